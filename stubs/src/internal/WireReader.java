// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): reads the protobuf wire format (varints and length-delimited fields) of keyset messages.
package internal;

import java.io.IOException;

final class WireReader {
    private final byte[] data;
    private int pos;

    WireReader(byte[] data) {
        this.data = data;
    }

    boolean atEnd() {
        return pos >= data.length;
    }

    long varint() throws IOException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos >= data.length) {
                throw new IOException("truncated message");
            }
            int b = data[pos++] & 0xff;
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IOException("malformed varint");
    }

    byte[] bytes() throws IOException {
        int length = (int) varint();
        if (length < 0 || pos + length > data.length) {
            throw new IOException("truncated message");
        }
        byte[] out = new byte[length];
        System.arraycopy(data, pos, out, 0, length);
        pos += length;
        return out;
    }

    void skip(int wireType) throws IOException {
        switch (wireType) {
            case 0: varint(); break;
            case 1: pos += 8; break;
            case 2: bytes(); break;
            case 5: pos += 4; break;
            default: throw new IOException("unsupported wire type " + wireType);
        }
    }
}
