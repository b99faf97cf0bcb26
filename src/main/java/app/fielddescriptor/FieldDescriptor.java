/*
 * Pairs a field name with a map of properties keyed by class, and compares, hashes and prints
 * instances by those two parts.
 */
package app.fielddescriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;

    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Two descriptors are equal when both their names and their property maps are equal under
     * Map.equals. A null name throws NullPointerException here and in hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FieldDescriptor)) return false;

        FieldDescriptor that = (FieldDescriptor) o;

        if (!name.equals(that.name)) return false;
        if (!properties.equals(that.properties)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same two parts that equals compares, so equal descriptors always hash
        // alike.
        int result = name.hashCode();
        result = 31 * result + properties.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Prints only the property values, not their class keys.
        return "FieldDescriptor{" +
                "name=" + name +
                ", properties=" + properties.values() +
                '}';
    }

    /**
     * Builds a descriptor with an immutable empty property map, so it equals any same-named
     * descriptor whose map is also empty.
     */
    public static FieldDescriptor of(String s) {
        return new FieldDescriptor(s, Collections.<Class<?>, Object>emptyMap());
    }

}
