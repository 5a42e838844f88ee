// Compile stand-in for an opaque SDK internal: a shrunk lambda holder (target, kind) that
// app.ads.internal.PlaybackControlsAnimator posts as a Runnable; nothing in the app starts it.
package v3;

public final class g_2 implements Runnable {
    public final Object target;
    public final int kind;

    public g_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
