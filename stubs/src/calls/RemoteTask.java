// Compile stand-in for an opaque SDK internal (play-services-basement, shrunk: a remote call and its builder);
// only what cast.framework.CastConnectionControllerStub uses.
package calls;

public final class RemoteTask {
    public final Object execute;
    public final int methodKey;

    private RemoteTask(Object execute, int methodKey) {
        this.execute = execute;
        this.methodKey = methodKey;
    }

    public static final class Builder<A, R> {
        public Object execute;
        public int methodKey;

        public RemoteTask build() {
            return new RemoteTask(execute, methodKey);
        }
    }
}
