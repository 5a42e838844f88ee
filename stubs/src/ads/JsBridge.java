// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent): the JavaScript engine's listener registry of one session.
package ads;

import java.util.HashMap;
import java.util.Map;

public class JsBridge {
    public final Map<String, JsEventHandler> listeners = new HashMap<>();

    public void removeListener(String event, JsEventHandler handler) {
        listeners.remove(event, handler);
    }
}
