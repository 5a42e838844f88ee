/*
 * Gathers several small, unrelated callbacks behind the interfaces this class implements: a
 * relative-time formatter, a JSON builder for a request/response record, a consent-form error
 * logger and a builder for a key object tagged with an XChaCha20Poly1305 type URL. The class holds
 * no instance state, both constructors ignore their arguments, and most of the other overrides
 * return fixed values or do nothing.
 */
package app.ads.internal;

import android.util.Log;

import java.security.GeneralSecurityException;
import java.util.List;

import m7.am2;
import m7.c1_2;
import m7.gq;
import m7.lr2;
import m7.m7_2;
import m7.mg1;
import m7.np2;
import m7.or2;
import m7.q00;
import m7.r52;
import m7.ro2;
import m7.rq;
import m7.u1_2;
import m7.v1_2;
import m7.wq2;
import m7.xq2;
import m7.xu2;
import m7.yu2;
import m7.zv2;

import org.json.JSONException;
import org.json.JSONObject;

import y7.s9_2;
import y7.w9_2;

public final class AdSignalHelper implements u9.g_2, d8.m0_2, m7_2, q00, xq2 {
    public static final r52 DEFAULT_INSTANCE = new r52();

    public AdSignalHelper() {
    }

    public AdSignalHelper(v1.c_2 source) {
    }

    /**
     * Returns null for a zero, negative or future timestamp. The buckets are under 1 minute, under
     * 2 minutes, under 50 minutes (whole minutes), under 90 minutes, under 24 hours (whole hours),
     * under 48 hours, and then whole days.
     */
    public static String formatTimeAgo(long timestamp) {
        // Values below 10^12 are taken as seconds rather than milliseconds.
        if (timestamp < 1000000000000L) {
            timestamp *= 1000;
        }
        long now = System.currentTimeMillis();
        if (timestamp <= now && timestamp > 0) {
            // Example: an elapsed 7,200,000 ms passes every check up to the 24-hour one, and
            // 7,200,000 / 3,600,000 gives "2 hours ago".
            long elapsed = now - timestamp;
            if (elapsed < 60000) {
                return "just now";
            }
            if (elapsed < 120000) {
                return "a minute ago";
            }
            if (elapsed < 3000000) {
                return (elapsed / 60000) + " minutes ago";
            }
            if (elapsed < 5400000) {
                return "an hour ago";
            }
            if (elapsed < 86400000) {
                return (elapsed / 3600000) + " hours ago";
            }
            if (elapsed < 172800000) {
                return "yesterday";
            }
            return (elapsed / 86400000) + " days ago";
        }
        return null;
    }

    @Override
    public long d(c1_2 input) {
        return -1L;
    }

    @Override
    public v1_2 zze() {
        return new u1_2(-9223372036854775807L, 0L);
    }

    @Override
    public Object zza_5() {
        List list = d8.c0_2.a;
        return ((w9_2) s9_2.B.get()).zzd();
    }

    @Override
    public JSONObject zzb(Object obj) throws JSONException {
        mg1 data = (mg1) obj;
        JSONObject result = new JSONObject();
        JSONObject request = new JSONObject();
        JSONObject response = new JSONObject();
        gq flag = rq.t8;
        // The request URL and post body are added only when the Boolean read for rq.t8 is true;
        // base_url and signals are always added.
        if (((Boolean) q5.v_2.d.c.a(flag)).booleanValue()) {
            request.put("ad_request_url", data.c.f);
            request.put("ad_request_post_body", data.c.c);
        }
        request.put("base_url", data.c.b);
        request.put("signals", data.b);
        response.put("body", data.a.c);
        response.put("headers", q5.t_2.f.a.j(data.a.b));
        response.put("response_code", data.a.a);
        response.put("latency", data.a.d);
        result.put("request", request);
        result.put("response", response);
        result.put("flags", data.c.h);
        return result;
    }

    @Override
    public void b(com.google.android.ump.FormError consentFormError) {
        // Only logs the failure; nothing is retried or rethrown.
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=" + consentFormError.getMessage());
    }

    @Override
    public or2 c(am2 key) throws GeneralSecurityException {
        // Casts the key to ro2 and fills a builder with the fixed type URL, a value built from
        // zv2.F() and a value derived by np2.b from the parameters. It then hands the built yu2 to
        // lr2.a.
        ro2 parameters = (ro2) key;
        wq2 reference = np2.a;
        xu2 builder = yu2.D();
        builder.o("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        builder.p(zv2.F().b());
        builder.n(np2.b(parameters.a));
        return lr2.a((yu2) builder.k());
    }

    @Override
    public void a(long position) {
    }
}
