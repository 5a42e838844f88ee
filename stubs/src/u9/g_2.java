// Compile stand-in for an opaque SDK internal (User Messaging Platform, shrunk: form load-failure listener);
// only what app.ads.internal.AdSignalHelper uses.
package u9;

import com.google.android.ump.FormError;

public interface g_2 {
    void b(FormError formError);
}
