// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent): holds the session provider; no session is current until one is registered.
package store;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionRegistry {
    public static final AtomicReference<SessionProvider> supplier = new AtomicReference<SessionProvider>(new SessionProvider() {
        @Override
        public Object getSession() {
            return null;
        }
    });
}
