/*
 * Supplies one feature flag's current value as signals and logs a JSON object of ad request
 * signals; the two static fields are created once, when the class loads.
 */
package app.ads.internal;

import java.util.List;

import adscore.SignalsHandler;
import adscore.SignalsPipeline;
import adscore.ThrowingFunction;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

import flags.SignalFlagHolder;
import flags.SignalFlagValues;

public class AdRequestSignalsProvider implements ThrowingFunction, measurement.FlagSupplier {
    public static final SignalsPipeline signalSource;
    public static final SignalsHandler signalFactory;

    @Override
    public Object getSignals() {
        List definitions = measurement.FlagDefinitions.ALL;
        return ((SignalFlagValues) SignalFlagHolder.SUPPLIER.get()).getValue();
    }

    @Override
    public Object logSignals(Object object) throws JSONException {
        // An argument that is not a JSONObject throws ClassCastException; otherwise the same
        // object is returned after two log lines, the second printing the JSON indented by two
        // spaces.
        JSONObject json = (JSONObject) object;
        Logger.log("GMS AdRequest Signals: ");
        Logger.log(json.toString(2));
        return json;
    }

    static {
        signalFactory = new SignalsHandler(1);
        signalSource = new SignalsPipeline();
    }
}
