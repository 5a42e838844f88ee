// Stand-in for a renamed Taboola SDK internal (a Kusto error-telemetry event; not served by any registry):
// the throwable's message and stack trace as JSON.
package kusto;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class KustoErrorEvent {
    private final Throwable throwable;

    public KustoErrorEvent(Throwable throwable) {
        this.throwable = throwable;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("message", String.valueOf(throwable.getMessage()));
            json.put("stackTrace", Log.getStackTraceString(throwable));
            json.put("timestamp", System.currentTimeMillis());
        } catch (JSONException ignored) {
            // plain values only
        }
        return json;
    }
}
