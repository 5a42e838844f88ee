package cast.framework;

/**
 * Base whose callbacks do nothing until a subclass overrides them.
 */
public abstract class SessionStatusListener {

    public void onStateChanged(int state) {}

    public void onStatusChanged(int problem, int state) {}

    public void onError(int problem) {}
}
