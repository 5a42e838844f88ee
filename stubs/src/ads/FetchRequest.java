// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent): one signals fetch; its answers arrive in responses, its events are logged.
package ads;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class FetchRequest {
    public final BlockingQueue<FetchResponse> responses = new LinkedBlockingQueue<>();
    public final Context context;
    public final int type;
    public final String requestId;
    public final String detail;
    public final FetchStats stats;

    public FetchRequest(Context context, int type, String requestId, String detail, FetchStats stats) {
        this.context = context;
        this.type = type;
        this.requestId = requestId;
        this.detail = detail;
        this.stats = stats;
    }

    public void report(int event, String requestId, Throwable error) {
        Log.d("FetchRequest", "event " + event + " for " + requestId + (error == null ? "" : ": " + error));
    }
}
