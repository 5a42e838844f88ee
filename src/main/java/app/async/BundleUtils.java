package app.async;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class BundleUtils {

    private BundleUtils() {
    }

    /**
     * Reads the bundle stored under key as a map of its int values; a missing bundle gives an empty map.
     */
    public static Map<String, Integer> read(Bundle bundle, String key) {
        Map<String, Integer> map = new HashMap<>();
        Bundle values = bundle == null ? null : bundle.getBundle(key);
        if (values != null) {
            for (String name : values.keySet()) {
                map.put(name, values.getInt(name));
            }
        }
        return map;
    }
}
