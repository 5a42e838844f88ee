// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: flag reader; the ad service is not
// rebuilt, its flags read false); only what app.ads.internal.AdSignalHelper uses.
package q5;

public final class v_2 {
    public static final v_2 d = new v_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
