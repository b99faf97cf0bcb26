/*
 * A value-less type with one shared INSTANCE; its toString returns the same text as Kotlin's Unit.
 */
package core;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    public final String toString() {
        return "kotlin.Unit";
    }
}
