// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent): the extension registry parses run with.
package ads;

public final class ParseRegistry {
    public static final ParseRegistry defaultRegistry = new ParseRegistry();
}
