// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: signals function); only what
// app.ads.internal.AdRequestSignalsProvider uses.
package adscore;

import org.json.JSONException;

public interface ThrowingFunction {
    Object logSignals(Object object) throws JSONException;
}
