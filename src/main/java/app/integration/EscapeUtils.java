package app.integration;

import codec.ByteSequence;
import codec.CodecDefaults;

public final class EscapeUtils {

    public static final int[] resourceIds = {
        2130968653, 2130968660, 2130969243, 2130969271, 2130969597, 2130969598, 2130969599,
        2130969642, 2130969643, 2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833
    };

    public static final EscapeUtils INSTANCE = new EscapeUtils();

    public static final CodecDefaults helper = new CodecDefaults();

    public static String escapeBytes(ByteSequence bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int offset = 0; offset < bytes.size(); ++offset) {
            int charAt = bytes.byteAt(offset);
            String replacement;

            switch (charAt) {
                case '\u0007':
                    replacement = "\\a";
                    break;
                case '\b':
                    replacement = "\\b";
                    break;
                case '\t':
                    replacement = "\\t";
                    break;
                case '\n':
                    replacement = "\\n";
                    break;
                case '\u000b':
                    replacement = "\\v";
                    break;
                case '\f':
                    replacement = "\\f";
                    break;
                case '\r':
                    replacement = "\\r";
                    break;
                case '\"':
                    replacement = "\\\"";
                    break;
                case '\'':
                    replacement = "\\'";
                    break;
                case '\\':
                    replacement = "\\\\";
                    break;
                default:
                    if (charAt >= 32 && charAt <= 126) {
                        replacement = null;
                    } else {
                        // non-printable bytes are written as a three-digit octal escape
                        replacement = null;
                        builder.append('\\');
                        builder.append((char) (48 + (charAt >>> 6 & 3)));
                        builder.append((char) (48 + (charAt >>> 3 & 7)));
                        charAt = 48 + (charAt & 7);
                    }
                    break;
            }

            if (replacement != null) {
                builder.append(replacement);
            } else {
                builder.append((char) charAt);
            }
        }
        String result;
        result = builder.toString();
        return result;
    }
}
