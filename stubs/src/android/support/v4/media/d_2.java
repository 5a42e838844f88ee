// Compile stand-in for an opaque SDK internal (shrunk string helper filed under the support-media package name
// in the tree (androidx.media has no such class)); only what app.async.InterruptibleFutureTask and
// SingletonImmutableList uses.
package android.support.v4.media;

public final class d_2 {
    public static String c(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }
}
