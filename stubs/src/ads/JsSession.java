// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent): a JavaScript-engine session with its registered event handlers.
package ads;

import java.util.AbstractMap;
import java.util.HashSet;

public class JsSession implements JsSessionRef {
    public final HashSet<AbstractMap.SimpleEntry<String, JsEventHandler>> handlers = new HashSet<>();
    public final JsBridge bridge = new JsBridge();
}
