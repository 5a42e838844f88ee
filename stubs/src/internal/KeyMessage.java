// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): one key of a keyset: key data (field 1), status (2), key id (3), output prefix (4).
package internal;

import java.io.IOException;

public final class KeyMessage {
    private KeyDataMessage keyData = new KeyDataMessage();
    private int statusValue;
    private int keyId;
    private PrefixType prefixType = PrefixType.UNKNOWN_PREFIX;

    static KeyMessage parse(byte[] bytes) throws IOException {
        KeyMessage message = new KeyMessage();
        WireReader reader = new WireReader(bytes);
        while (!reader.atEnd()) {
            int tag = (int) reader.varint();
            switch (tag) {
                case (1 << 3) | 2: message.keyData = KeyDataMessage.parse(reader.bytes()); break;
                case (2 << 3): message.statusValue = (int) reader.varint(); break;
                case (3 << 3): message.keyId = (int) reader.varint(); break;
                case (4 << 3): message.prefixType = PrefixType.forNumber((int) reader.varint()); break;
                default: reader.skip(tag & 7);
            }
        }
        return message;
    }

    public KeyDataMessage getKeyData() {
        return keyData;
    }

    public int getStatusValue() {
        return statusValue;
    }

    public int getKeyId() {
        return keyId;
    }

    public PrefixType getPrefixType() {
        return prefixType;
    }
}
