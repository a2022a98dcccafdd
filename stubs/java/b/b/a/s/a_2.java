package b.b.a.s;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Glide's BaseRequestOptions: each option keeps its value; a locked object is edited as a copy. */
public abstract class a_2<T extends a_2<T>> implements Cloneable {
    public static final int TRANSFORMATION = 2048;

    public int b_4;
    public boolean o = true;
    public boolean u;
    public Map<String, Object> values = new HashMap<>();

    /** isSet() */
    public static boolean b(int fields, int flag) {
        return (fields & flag) != 0;
    }

    private a_2 set(int flag, String key, Object value) {
        // Glide throws IllegalStateException on edits to a locked object without autoClone(); this
        // stub edits a copy instead.
        a_2 target = u ? clone() : this;
        target.b_4 |= flag;
        target.values.put(key, value);
        return target;
    }

    /** autoClone(): later edits go to a copy */
    public a_2 a() {
        return b();
    }

    /** lock() */
    public a_2 b() {
        u = true;
        return this;
    }

    /** optionalCenterCrop() */
    public a_2 c() {
        return set(TRANSFORMATION, "transformation", "centerCrop");
    }

    /** optionalCenterInside() */
    public a_2 d() {
        return set(TRANSFORMATION, "transformation", "centerInside");
    }

    /** optionalFitCenter() */
    public a_2 e() {
        return set(TRANSFORMATION, "transformation", "fitCenter");
    }

    @Override
    public a_2 clone() {
        try {
            a_2 copy = (a_2) super.clone();
            copy.u = false;
            copy.values = new HashMap<>(values);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** apply() */
    public a_2 a(a_2<?> other) {
        a_2 target = u ? clone() : this;
        target.b_4 |= other.b_4;
        target.values.putAll(other.values);
        return target;
    }

    /** decode() */
    public a_2 a(Class resourceClass) {
        // Flag 0 leaves b_4 unchanged, so only transformations show in b(int, int); Glide sets a
        // field bit for decode, disk cache, priority and override.
        return set(0, "decode", resourceClass);
    }

    public a_2 a(b.b.a.o.n.k diskCacheStrategy) {
        return set(0, "diskCacheStrategy", diskCacheStrategy);
    }

    public a_2 a(b.b.a.o.p.c.l downsampleStrategy) {
        return set(0, "downsample", downsampleStrategy);
    }

    /** override() */
    public a_2 a(int width, int height) {
        return set(0, "override", new int[] {width, height});
    }

    public a_2 a(b.b.a.g priority) {
        return set(0, "priority", priority);
    }

    public a_2 a(b.b.a.o.g option, Object value) {
        return set(0, option.key, value);
    }

    /** signature() */
    public a_2 a(b.b.a.o.f signature) {
        return set(0, "signature", signature);
    }

    public a_2 a(boolean flag) {
        return set(0, "switchA", flag);
    }

    public a_2 b(boolean flag) {
        return set(0, "switchB", flag);
    }
}
