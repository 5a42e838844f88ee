package app.async;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated messages. dynamicMethod(method, arg) answers by method: 1 whether the
 * message is initialized, 3 its schema info, 4 a new instance, 5 a new builder, 6 the default
 * instance.
 */
public abstract class MessageBase implements MessageSchemaLite {
    private static final ConcurrentHashMap<Class<?>, MessageBase> defaultInstances = new ConcurrentHashMap<>();
    public boolean immutable;

    public abstract Object dynamicMethod(int method, Object arg);

    public static <T extends MessageBase> void registerDefaultInstance(Class<T> cls, T defaultInstance) {
        defaultInstances.put(cls, defaultInstance);
    }

    public static MessageBase getRegisteredDefaultInstance(Class<?> cls) {
        return defaultInstances.get(cls);
    }

    public final MessageBuilderBase createBuilder() {
        return (MessageBuilderBase) dynamicMethod(5, null);
    }

    public final MessageBase newMutableInstance() {
        return (MessageBase) dynamicMethod(4, null);
    }

    public final void markImmutable() {
        immutable = true;
    }

    /**
     * Copies every field set in other (not null, not 0, not false) into this message.
     */
    public final void mergeFieldsFrom(MessageBase other) {
        for (Class<?> cls = other.getClass(); cls != MessageBase.class && cls != null; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(other);
                    boolean unset = value == null || Boolean.FALSE.equals(value)
                            || (value instanceof Number && ((Number) value).doubleValue() == 0);
                    if (!unset) {
                        field.set(this, value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
