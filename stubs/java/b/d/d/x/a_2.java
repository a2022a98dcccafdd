package b.d.d.x;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.util.stream.Collectors;

/** Stand-in for Gson's JsonReader over org.json's tokener; field c is lenient. */
public class a_2 {
    public boolean c;
    private final JSONTokener tokener;
    private boolean started;

    public a_2(Reader in) {
        tokener = new JSONTokener(new BufferedReader(in).lines().collect(Collectors.joining("\n")));
    }

    /** peek(): EOFException on an empty document, END_DOCUMENT after the last value. */
    public b_2 t() throws IOException {
        char next;
        try {
            next = tokener.nextClean();
        } catch (JSONException e) {
            throw new d_2(e.getMessage());
        }
        if (next == 0) {
            if (!started) {
                throw new EOFException("End of input");
            }
            return b_2.END_DOCUMENT;
        }
        tokener.back();
        switch (next) {
            case '[': return b_2.BEGIN_ARRAY;
            case ']': return b_2.END_ARRAY;
            case '{': return b_2.BEGIN_OBJECT;
            case '}': return b_2.END_OBJECT;
            case 't': case 'f': return b_2.BOOLEAN;
            case 'n': return b_2.NULL;
            default: return Character.isDigit(next) || next == '-' ? b_2.NUMBER : b_2.STRING;
        }
    }

    /** Reads the next whole value: a JSONArray, JSONObject, String, Number, Boolean or JSONObject.NULL. */
    public Object nextValue() throws IOException {
        started = true;
        try {
            return tokener.nextValue();
        } catch (JSONException e) {
            throw new d_2(e.getMessage());
        }
    }
}
