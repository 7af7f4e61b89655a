/*
 * Captures a generic type, either from the type argument of an anonymous subclass or from a given
 * Type, and canonicalizes it through Gson's internal helpers. Both constructors reject primitive
 * classes and cache the canonical type's hash, so equals compares types structurally while
 * hashCode returns the cached value.
 */
package app.reflect;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {

    /**
     * Canonical form of the captured type; equals and toString read it.
     */
    final Type type;

    final int hash;

    protected TypeToken() {
        // Works only when a subclass names its type argument: new TypeToken<List<String>>() {}
        // resolves to List<String>.
        this.type = resolveSuperTypeArgument(getClass());
        $Gson$Preconditions.checkArgument(!(type instanceof Class<?>) || !((Class<?>) type).isPrimitive());
        hash = type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof TypeToken && $Gson$Types.equals(type,
                ((TypeToken<?>) o).type));
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }

    TypeToken(Type paramType) {
        this.type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(paramType));
        $Gson$Preconditions.checkArgument(!(this.type instanceof Class<?>) || !((Class<?>) this.type).isPrimitive());
        this.hash = this.type.hashCode();
    }

    /**
     * Throws when the generic superclass is a plain Class, meaning the subclass gave no type
     * argument; otherwise the first actual argument is used.
     */
    static Type resolveSuperTypeArgument(Class<?> clazz) {
        Type type = clazz.getGenericSuperclass();
        if (type instanceof Class)
            throw new RuntimeException("Missing type parameter.");
        ParameterizedType parameterizedType = (ParameterizedType) type;
        return $Gson$Types.canonicalize(parameterizedType.getActualTypeArguments()[0]);
    }

    public static <T> TypeToken<T> of(Class<T> type) {
        return new TypeToken<T>(type);
    }
}
