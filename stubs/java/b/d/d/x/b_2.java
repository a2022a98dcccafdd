package b.d.d.x;

/** Stand-in for Gson's JsonToken. */
public enum b_2 { BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT }
