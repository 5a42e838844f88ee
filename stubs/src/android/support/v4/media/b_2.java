// Compile stand-in for an opaque SDK internal filed under the support-media package name in the tree
// (androidx.media has no such class). TaboolaImpl passes each extra-property key through c() before
// looking up its index; the SDK's transform is not known, so the key is passed on unchanged.
package android.support.v4.media;

public final class b_2 {
    private b_2() {
    }

    public static String c(String key) {
        return key;
    }
}
