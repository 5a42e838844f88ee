// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent): AES-GCM-SIV key parameters, read from their wire form (field 1 version, field 2
// key size, both varints).
package ads;

public final class AesGcmSivParamsProto {
    private int version;
    private int keySize;

    public static AesGcmSivParamsProto parseFrom(byte[] bytes, ParseRegistry registry) throws InvalidProtocolException {
        AesGcmSivParamsProto proto = new AesGcmSivParamsProto();
        int i = 0;
        while (i < bytes.length) {
            int tag = bytes[i++] & 0xff;
            int value = 0;
            int shift = 0;
            while (true) {
                if (i >= bytes.length || shift > 28) {
                    throw new InvalidProtocolException("truncated varint");
                }
                int b = bytes[i++] & 0xff;
                value |= (b & 0x7f) << shift;
                shift += 7;
                if ((b & 0x80) == 0) {
                    break;
                }
            }
            if ((tag & 7) != 0) {
                throw new InvalidProtocolException("unexpected wire type");
            }
            if (tag >> 3 == 1) {
                proto.version = value;
            } else if (tag >> 3 == 2) {
                proto.keySize = value;
            }
        }
        return proto;
    }

    public int getVersion() {
        return version;
    }

    public int getKeySize() {
        return keySize;
    }
}
