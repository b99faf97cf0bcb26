/*
 * Keeps a generic type at runtime. The type comes either from a subclass's type argument, as with
 * an anonymous subclass, or from an explicit Type. Either way it passes through eb.a_2.a, and its
 * raw class comes from eb.a_2.e. The hash is computed once. Two tokens are equal when eb.a_2.c
 * matches their types.
 */
package util.typeref;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {

    public final Class<? super T> rawType;
    public final Type type;
    public final int hash;

    public TypeToken() {
        // The generic superclass is found on the runtime subclass. A plain new TypeToken() or a
        // raw subclass gives a Class here and is rejected.
        Type superclass = TypeToken.this.getClass().getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        // Index 0 is the argument given for T by the subclass.
        this.type = eb.a_2.a(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) eb.a_2.e(this.type);
        this.hash = this.type.hashCode();
    }

    public TypeToken(Type type) {
        // The type argument value is checked here for null explicitly
        if (type == null) {
            throw new NullPointerException();
        }

        this.type = eb.a_2.a(type);
        this.rawType = (Class<? super T>) eb.a_2.e(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken<?>
                && eb.a_2.c(type, ((TypeToken<?>) o).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return eb.a_2.h(type);
    }
}
