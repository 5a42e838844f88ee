/*
 * Supplies message info per class and tells which classes it supports.
 */
package app.async;

public interface MessageInfoFactory {
    MessageInfoHolder getMessageInfo(Class<?> cls);
    boolean isSupported(Class<?> cls);
}
