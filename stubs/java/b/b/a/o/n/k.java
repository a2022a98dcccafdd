package b.b.a.o.n;

/** Stand-in for Glide's DiskCacheStrategy. */
public enum k { ALL, NONE, DATA, RESOURCE, AUTOMATIC }
