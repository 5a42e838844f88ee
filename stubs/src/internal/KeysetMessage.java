// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): a keyset: primary key id (field 1) and keys (2).
package internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KeysetMessage {
    private int primaryKeyId;
    private final List<KeyMessage> keys = new ArrayList<>();

    public static KeysetMessage parseFrom(InputStream in, ExtensionRegistry registry) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        KeysetMessage message = new KeysetMessage();
        WireReader reader = new WireReader(out.toByteArray());
        while (!reader.atEnd()) {
            int tag = (int) reader.varint();
            switch (tag) {
                case (1 << 3): message.primaryKeyId = (int) reader.varint(); break;
                case (2 << 3) | 2: message.keys.add(KeyMessage.parse(reader.bytes())); break;
                default: reader.skip(tag & 7);
            }
        }
        return message;
    }

    public int getPrimaryKeyId() {
        return primaryKeyId;
    }

    public int getKeyCount() {
        return keys.size();
    }

    public List<KeyMessage> getKeyList() {
        return Collections.unmodifiableList(keys);
    }
}
