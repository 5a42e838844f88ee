// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: ad-request JSON writer); only what
// app.ads.internal.AdSignalHelper uses.
package m7;

import org.json.JSONException;
import org.json.JSONObject;

public interface q00 {
    JSONObject zzb(Object obj) throws JSONException;
}
