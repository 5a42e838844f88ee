// Compile stand-in for an opaque SDK internal (a shaded copy of Tink under a renamed package; Tink is not on
// the build path): a key's output-prefix type, by wire number.
package internal;

public enum PrefixType {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY;

    public static PrefixType forNumber(int number) {
        return number >= 0 && number < values().length ? values()[number] : UNKNOWN_PREFIX;
    }
}
