// Compile stand-in for an opaque SDK internal (shrunk kotlinx-coroutines: symbol); only what
// app.ads.internal.LevelLogger uses.
package n6;

public final class b0_2 {
    public final String symbol;
    public final int kind;

    public b0_2(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
