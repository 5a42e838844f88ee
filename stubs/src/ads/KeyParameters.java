// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent): parameters of a key, as built by crypto.FeaturePreferenceProvider.
package ads;

public class KeyParameters {
    public final int keySizeBytes;
    public final String variant;

    public KeyParameters(int keySizeBytes, String variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }
}
