/*
 * Reads a boolean from a string map, with a fallback default.
 */
package app.util;

import android.text.TextUtils;

import java.util.Map;

public final class BoolConfigReader {
    public static final BoolConfigReader INSTANCE = new BoolConfigReader();

    public static boolean getBoolean(Map<String, String> map, String key, boolean defaultValue) {
        String result = String.valueOf(defaultValue);

        // The default is used when the map is null or empty or the key's value is missing or
        // empty; otherwise parsing ignores case, so "TRUE" gives true and "yes" gives false, not
        // the default.
        if (map != null && !map.isEmpty()) {
            String value = map.get(key);
            if (!TextUtils.isEmpty(value)) {
                result = value;
            }
        }

        return Boolean.parseBoolean(result);
    }
}
