// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Guava: listenable future); only what
// app.ads.internal.LevelLogger uses.
package aa;

public final class b_2 {
    public final Object value;

    public b_2(Object value) {
        this.value = value;
    }
}
