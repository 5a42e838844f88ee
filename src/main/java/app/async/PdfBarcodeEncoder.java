/*
 * Implements the zxing Writer interface alongside a flag supplier. The encode overloads throw
 * IllegalArgumentException for every input, whatever format is passed.
 */
package app.async;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;

import java.util.List;
import java.util.Map;

public final class PdfBarcodeEncoder implements d8.FlagSupplier, Writer {
    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        // Forwards with null hints, so both overloads end in the same throw.
        return encode(contents, format, width, height, null);
    }

    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) {
        throw new IllegalArgumentException("Can only encode PDF_417, but got ".concat(String.valueOf(BarcodeFormat.QR_CODE)));
    }

    @Override
    public final Object get() {
        List flags = d8.FlagRegistry.REGISTERED;
        return ((y7.FeatureFlags) y7.FeatureFlagsHolder.SUPPLIER.get()).encoderFlag();
    }
}
