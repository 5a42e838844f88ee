package app.async;

import java.util.List;
import java.util.Map;

public final class PdfBarcodeEncoder implements d8.FlagSupplier, wc.CodeWriter {
    @Override
    public final xc.BitGrid encode(String contents, wc.CodeFormat format, Map hints) {
        throw new IllegalArgumentException("Can only encode PDF_417, but got ".concat(String.valueOf(wc.CodeFormat.QR_CODE)));
    }

    @Override
    public final Object get() {
        List flags = d8.FlagRegistry.REGISTERED;
        return ((y7.FeatureFlags) y7.FeatureFlagsHolder.SUPPLIER.get()).encoderFlag();
    }
}
