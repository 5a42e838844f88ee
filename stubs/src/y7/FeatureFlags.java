// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: flag values); only what
// app.async.ProviderAdapter and PdfBarcodeEncoder uses.
package y7;

public interface FeatureFlags {
    Object providerFlag();

    Object encoderFlag();
}
