package cast.framework;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Reports completion of a launch-application task to the owning SessionManager's
 * handleConnectionResult under the label launchApplication. This happens whether the task
 * succeeded or failed.
 */
public final class LaunchApplicationListener implements OnCompleteListener {
    public final SessionControllerImpl owner;

    public LaunchApplicationListener(SessionControllerImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task task) {
        SessionManager.handleConnectionResult(owner.manager, "launchApplication", task);
    }
}
