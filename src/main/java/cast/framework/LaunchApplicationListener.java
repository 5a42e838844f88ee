package cast.framework;

import tasks.CompleteListener;
import tasks.PendingTask;

public final class LaunchApplicationListener implements CompleteListener {
    public final SessionControllerImpl owner;

    public LaunchApplicationListener(SessionControllerImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(PendingTask task) {
        // Passes the finished launch task to the session manager under the label
        // "launchApplication".
        SessionManager.handleConnectionResult(owner.manager, "launchApplication", task);
    }
}
