package com.ralnenor.superhttp.utils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the type argument that a subclass gives to a generic base class, e.g. for
 * {@code new Foo<BaseBean<List<X>>>(){}} whose base is {@code Bar<T>} it returns
 * {@code BaseBean<List<X>>}. Type variables of the classes in between are followed.
 */
public class TypeUtil {

    private TypeUtil() {
    }

    /**
     * @param cls    the runtime class, usually an anonymous subclass
     * @param target the generic base class with a single type parameter
     * @return the resolved argument; an unbound variable gives its first bound
     */
    public static Type findTypeArgument(Class<?> cls, Class<?> target) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Type type = cls;
        while (type != null) {
            Class<?> raw;
            if (type instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) type;
                raw = (Class<?>) p.getRawType();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                Type[] args = p.getActualTypeArguments();
                // Arguments refer to the variables of the subclass, which are bound already.
                Map<TypeVariable<?>, Type> next = new HashMap<>();
                for (int i = 0; i < vars.length; i++) {
                    next.put(vars[i], resolve(args[i], bound));
                }
                bound = next;
            } else {
                raw = (Class<?>) type;
                bound = new HashMap<>();
            }
            if (raw == target) {
                return resolve(target.getTypeParameters()[0], bound);
            }
            type = raw.getGenericSuperclass();
        }
        return Object.class;
    }

    private static Type resolve(Type type, Map<TypeVariable<?>, Type> bound) {
        if (type instanceof TypeVariable) {
            Type value = bound.get(type);
            if (value != null) {
                return value;
            }
            // Raw use of a generic class: fall back to the erasure of the declared bound.
            Type first = ((TypeVariable<?>) type).getBounds()[0];
            if (first instanceof ParameterizedType) {
                return ((ParameterizedType) first).getRawType();
            }
            return first instanceof Class ? first : Object.class;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Type[] args = p.getActualTypeArguments();
            Type[] resolved = new Type[args.length];
            boolean changed = false;
            for (int i = 0; i < args.length; i++) {
                resolved[i] = resolve(args[i], bound);
                changed |= resolved[i] != args[i];
            }
            return changed ? TypeToken.getParameterized(p.getRawType(), resolved).getType() : type;
        }
        if (type instanceof GenericArrayType) {
            Type component = ((GenericArrayType) type).getGenericComponentType();
            Type resolved = resolve(component, bound);
            return resolved != component ? TypeToken.getArray(resolved).getType() : type;
        }
        return type;
    }
}
