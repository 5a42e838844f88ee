// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: one logged ad request and its
// response); only what app.ads.internal.AdSignalHelper uses.
package m7;

import java.util.Map;

public final class mg1 {
    public final Response a;
    public final Object b;
    public final Request c;

    public mg1(Response a, Object b, Request c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static final class Request {
        public String b;
        public String c;
        public String f;
        public Object h;
    }

    public static final class Response {
        public int a;
        public Map<String, ?> b;
        public String c;
        public long d;
    }
}
