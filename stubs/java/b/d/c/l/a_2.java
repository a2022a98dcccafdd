package b.d.c.l;

/** Stand-in for Firebase's InstanceIdResult. */
public interface a_2 {
    /** getToken() */
    String a();
}
