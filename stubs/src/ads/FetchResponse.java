// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent): the answer of a signals fetch (empty when none came).
package ads;

public class FetchResponse {
    public int code;
    public byte[] body;
}
