// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: flag holder; the ad service is not
// rebuilt, its flags read false); only what app.async.ProviderAdapter and PdfBarcodeEncoder uses.
package y7;

import java.util.function.Supplier;

public final class FeatureFlagsHolder {
    public static final Supplier<FeatureFlags> SUPPLIER = () -> new FeatureFlags() {
        @Override
        public Object providerFlag() {
            return Boolean.FALSE;
        }

        @Override
        public Object encoderFlag() {
            return Boolean.FALSE;
        }
    };
}
