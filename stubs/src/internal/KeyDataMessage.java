// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): a key's data: type URL (field 1), value (2), key material type (3).
package internal;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class KeyDataMessage {
    private String typeUrl = "";
    private ByteSequence value = new ByteSequence(new byte[0]);
    private int materialType;

    static KeyDataMessage parse(byte[] bytes) throws IOException {
        KeyDataMessage message = new KeyDataMessage();
        WireReader reader = new WireReader(bytes);
        while (!reader.atEnd()) {
            int tag = (int) reader.varint();
            switch (tag) {
                case (1 << 3) | 2: message.typeUrl = new String(reader.bytes(), StandardCharsets.UTF_8); break;
                case (2 << 3) | 2: message.value = new ByteSequence(reader.bytes()); break;
                case (3 << 3): message.materialType = (int) reader.varint(); break;
                default: reader.skip(tag & 7);
            }
        }
        return message;
    }

    public String getTypeUrl() {
        return typeUrl;
    }

    public ByteSequence getValue() {
        return value;
    }

    public int getMaterialType() {
        return materialType;
    }
}
