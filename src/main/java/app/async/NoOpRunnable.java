/*
 * Runnable whose run returns at once without doing anything.
 */
package app.async;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
