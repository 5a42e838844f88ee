package cast.framework;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Reports completion of a join-application task to the owning SessionManager's
 * handleConnectionResult under the label joinApplication. This happens whether the task succeeded
 * or failed.
 */
public final class JoinApplicationListener implements OnCompleteListener {
    public final SessionControllerImpl owner;

    public JoinApplicationListener(SessionControllerImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task task) {
        SessionManager.handleConnectionResult(owner.manager, "joinApplication", task);
    }
}
