// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: header map writer); only what
// app.ads.internal.AdSignalHelper uses.
package q5;

import java.util.Map;

import org.json.JSONObject;

public final class t_2 {
    public static final t_2 f = new t_2();
    public final Headers a = new Headers();

    public static final class Headers {
        public JSONObject j(Map<String, ?> headers) {
            return headers == null ? new JSONObject() : new JSONObject(headers);
        }
    }
}
