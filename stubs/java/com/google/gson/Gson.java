package com.google.gson;

import b.d.d.u.b_2;
import b.d.d.w.a_2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for Gson: reads JSON arrays into Lists and JSON objects into classes, fields named by @b_2. */
public class Gson {
    public boolean g;

    public interface Adapter {
        Object a(b.d.d.x.a_2 in) throws IOException;
    }

    /** getAdapter() */
    public Adapter a(a_2 typeToken) {
        return in -> convert(typeToken.b_4, in.nextValue());
    }

    private static Object convert(Type type, Object json) {
        if (json == JSONObject.NULL) {
            return null;
        }
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == List.class) {
            if (!(json instanceof JSONArray)) {
                throw new IllegalStateException("Expected BEGIN_ARRAY but was " + json);
            }
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int n = 0; n < array.length(); n++) {
                list.add(convert(((ParameterizedType) type).getActualTypeArguments()[0], array.opt(n)));
            }
            return list;
        }
        if (type == String.class) {
            return String.valueOf(json);
        }
        if (!(json instanceof JSONObject)) {
            throw new IllegalStateException("Expected BEGIN_OBJECT but was " + json);
        }
        try {
            Object object = ((Class<?>) type).getDeclaredConstructor().newInstance();
            for (Field field : ((Class<?>) type).getDeclaredFields()) {
                b_2 name = field.getAnnotation(b_2.class);
                Object value = ((JSONObject) json).opt(name != null ? name.value() : field.getName());
                if (value != null) {
                    field.set(object, convert(field.getGenericType(), value));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new b.d.d.j(e);
        }
    }
}
