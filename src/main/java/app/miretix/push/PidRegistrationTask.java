/*
 * Saves a pid under the preference key add, reads the stored encryptedPid, and posts a
 * LockSyncRunnableB carrying both to i_2.e.
 */
package app.miretix.push;

public final class PidRegistrationTask implements Runnable {
    public final ConnectionManager manager;
    public final ConnectionManager.Payload entry;

    public PidRegistrationTask(ConnectionManager manager, ConnectionManager.Payload entry) {
        this.manager = manager;
        this.entry = entry;
    }

    @Override
    public final void run() {
        ConnectionManager connection = manager;
        ConnectionManager.Payload payload = entry;
        PrefsHolder holder = connection.session;
        // session stays null until ConnectionManager.start2 has run, and until then this task does
        // nothing.
        if (holder != null) {
            String pid = payload.pid;
            holder.preferenceUtil.setString("add", pid);
            String encryptedPid = holder.preferenceUtil.getString("encryptedPid");
            com.miretix.i_2.e.post(new LockSyncRunnableB(pid, encryptedPid));
        }
    }
}
