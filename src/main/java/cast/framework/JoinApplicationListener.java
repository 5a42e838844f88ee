package cast.framework;

import tasks.CompleteListener;
import tasks.PendingTask;

public final class JoinApplicationListener implements CompleteListener {
    public final SessionControllerImpl owner;

    public JoinApplicationListener(SessionControllerImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(PendingTask task) {
        // Passes the finished join task to the session manager under the label "joinApplication".
        SessionManager.handleConnectionResult(owner.manager, "joinApplication", task);
    }
}
