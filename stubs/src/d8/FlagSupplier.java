// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: flag supplier); only what
// app.async.ProviderAdapter and PdfBarcodeEncoder uses.
package d8;

public interface FlagSupplier {
    Object get();
}
