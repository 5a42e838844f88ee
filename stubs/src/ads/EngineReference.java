// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: JS engine reference); only what
// cast.framework.CallbackAdapter uses.
package ads;

public class EngineReference {
    public Throwable failure;
    public boolean rejected;

    public void fail(Throwable failure, String source) {
        this.failure = failure;
    }

    public void reject() {
        rejected = true;
    }
}
