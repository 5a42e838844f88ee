// Compile stand-in for an opaque shrunk helper (obfuscated package e1; no public library class): the
// empty-text check NotificationPoster applies to the message key (true for null or "").
package e1;

public final class c_2 {
    private c_2() {
    }

    public static boolean a(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
