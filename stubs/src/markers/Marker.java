// Compile stand-in for an opaque SDK internal (shrunk kotlinx-coroutines: symbol); only what
// app.ads.internal.AdsServiceAdapter uses.
package markers;

public final class Marker {
    public final String symbol;
    public final int kind;

    public Marker(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
