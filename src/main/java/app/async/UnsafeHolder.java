/*
 * Obtains the JVM's Unsafe singleton once, by reflection, when the class is first used.
 */
package app.async;

import java.lang.reflect.Field;

final class UnsafeHolder {
    static final sun.misc.Unsafe UNSAFE = load();

    private UnsafeHolder() {
    }

    private static sun.misc.Unsafe load() {
        try {
            Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (sun.misc.Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // If reflection fails, UNSAFE is null rather than the class failing to load.
            return null;
        }
    }
}
