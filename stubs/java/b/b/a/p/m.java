package b.b.a.p;

/** Stand-in for Glide's RequestManagerTreeNode. */
public interface m {
}
