// Stand-in for a renamed Taboola SDK internal (the index of the SDK's known extra-property names; not
// served by any registry). The code hides those names (TaboolaImpl switches on their index); they are not
// recovered here, so the table is empty and every key reads as unknown (-1).
package properties;

import java.util.Collections;
import java.util.List;

public final class PropertyKeys {
    private static final List<String> KEYS = Collections.emptyList();

    private PropertyKeys() {
    }

    public static int indexOf(String key) {
        return KEYS.indexOf(key);
    }
}
