/*
 * Callbacks for a session's lifecycle, grouped into start, resume and end phases and typed by the
 * CastSession subclass they report. Failure and end callbacks carry an int reason.
 * onSessionStarted carries a suspension flag, while the resumed and started-with-id callbacks
 * carry a session id.
 */
package cast.framework;

import androidx.annotation.NonNull;

public interface SessionLifecycleListener<T extends CastSession> {

    /*
     * On Session Start
     */

    void onSessionStarting(@NonNull T session);

    void onSessionStarted(@NonNull T session, boolean wasSuspended);

    void onSessionStartedWithId(@NonNull T session, @NonNull String sessionId);

    void onSessionStartFailed(@NonNull T session, int reason);

    /*
     * On Session Resume
     */

    void onSessionResuming(@NonNull T session);

    void onSessionResumed(@NonNull T session, @NonNull String sessionId);

    void onSessionResumeFailed(@NonNull T session, int reason);

    /*
     * On Session End
     */

    void onSessionEnding(@NonNull T session, int reason);

    void onSessionEnded(@NonNull T session, int reason);
}
