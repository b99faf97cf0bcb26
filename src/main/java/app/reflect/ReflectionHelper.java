package app.reflect;

import app.platform.RuntimeVersion;

import java.lang.reflect.AccessibleObject;

/**
 * The accessor is chosen once, when the class loads. Callers share instance rather than creating
 * their own.
 */
public abstract class ReflectionHelper {
    public static final ReflectionHelper instance;

    public abstract void makeAccessible(AccessibleObject accessibleObject);

    // The accessor depends on whether the runtime is older than Java 9.
    static {
        instance = RuntimeVersion.javaMajorVersion < 9 ? new LegacyAccessibilityHelper() : new ModernAccessibilityHelper();
    }
}
