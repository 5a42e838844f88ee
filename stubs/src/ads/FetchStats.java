// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent): status of the last signals fetch, and the source of its answers.
package ads;

public class FetchStats {
    public static int status;
}
