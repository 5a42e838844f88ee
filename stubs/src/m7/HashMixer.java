// Compile stand-in for an opaque SDK internal (shrunk Guava in play-services-cast: hash smearing (package-
// private in the served Guava)); only what app.async.ImmutableSetBase and RegularSet uses.
package m7;

public final class HashMixer {
    public static int smear(int hashCode) {
        return (int) (0x1b873593 * (long) Integer.rotateLeft((int) (hashCode * 0xcc9e2d51L), 15));
    }
}
