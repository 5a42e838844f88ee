// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent): maps a key's output-prefix type to its variant name.
package ads;

public final class SerializationRegistry {
    private SerializationRegistry() {
    }

    public static String toVariant(int outputPrefix) {
        switch (outputPrefix) {
            case 1:
                return "TINK";
            case 2:
                return "CRUNCHY";
            case 3:
                return "NO_PREFIX";
            default:
                return "UNKNOWN";
        }
    }
}
