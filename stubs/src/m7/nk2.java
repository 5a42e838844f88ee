// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk Guava: immediate future); only what
// app.ads.internal.LevelLogger uses.
package m7;

public final class nk2 {
    public static aa.b_2 o(Object value) {
        return new aa.b_2(value);
    }
}
