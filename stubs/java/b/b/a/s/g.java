package b.b.a.s;

/** Stand-in for Glide's RequestOptions. */
public class g extends a_2<g> {
}
