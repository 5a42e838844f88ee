// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): a read keyset with its entries.
package internal;

import java.util.List;

public final class KeysetHolder {
    public final KeysetMessage keyset;
    public final List entries;

    public KeysetHolder(KeysetMessage keyset, List entries) {
        this.keyset = keyset;
        this.entries = entries;
    }
}
