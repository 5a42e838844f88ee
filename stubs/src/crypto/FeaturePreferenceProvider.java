// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent): builder of key parameters used by app.miretix.push.SdkUtils.
package crypto;

import ads.KeyParameters;

public final class FeaturePreferenceProvider {
    public String variant;
    private int keySizeBytes;

    public void setKeySizeBytes(int keySizeBytes) {
        this.keySizeBytes = keySizeBytes;
    }

    public KeyParameters build() {
        return new KeyParameters(keySizeBytes, variant);
    }
}
