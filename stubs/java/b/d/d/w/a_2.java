package b.d.d.w;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Stand-in for Gson's TypeToken: field b_4 is the type. */
public class a_2<T> {
    public final Type b_4;

    protected a_2() {
        b_4 = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public a_2(Type type) {
        b_4 = type;
    }
}
