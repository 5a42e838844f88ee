/*
 * Sends Message objects to a remote Messenger service, adding the app name to each bundle. Until
 * the ServiceConnection reports a connection, messages wait in pendingMessages. On connect they
 * are sent in FIFO order before connected turns true. After a disconnect, service is null and
 * later messages go back to the queue.
 */
package app.integration;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import app.util.AppLog;

import java.util.LinkedList;

public final class ServiceMessenger {

    public static ServiceMessenger sInstance;

    public String appName;

    public Messenger service = null;

    public LinkedList pendingMessages = new LinkedList<>();

    public boolean connected = false;

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName component, IBinder iBinder) {
            service = new Messenger(iBinder);
            ServiceMessenger sInstance = ServiceMessenger.sInstance;
            String log = "onServiceConnected";
            AppLog.debug("j", log);

                while (pendingMessages.size() > 0) {
                    try {
                        Messenger messenger = service;
                        // poll removes the message before sending, so a message that fails with
                        // RemoteException is logged and lost, not retried.
                        Object poll = pendingMessages.poll();
                        messenger.send((Message) poll);
                    } catch (RemoteException e) {
                        Log.e("j", "sendPendingMessages", e);
                    }
                }

                // The flag is set only after the queue is drained, so sendMessage keeps queuing
                // until the drain ends.
                connected = true;

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            ServiceMessenger sInstance = ServiceMessenger.sInstance;
            String log = "onServiceDisconnected";
            AppLog.debug("j", log);
            service = null;
            connected = false;
        }
    };

    public final void sendMessage(int messageId, Bundle data, Messenger replyTo) {
        String origin = "APPLICATION_NAME_BUNDLE_KEY";
        String appName1 = appName;
        // The caller's bundle is changed in place to carry the app name under this key.
        data.putString(origin, appName1);
        // what is the given messageId, arg1 and arg2 are both 0, and no target Handler is set.
        Message message = Message.obtain(null, messageId, 0, 0);
        message.replyTo = replyTo;
        message.setData(data);
        if (!connected) {
            pendingMessages.add(message);
        } else {
            try {
                Messenger messenger = service;
                messenger.send(message);
            } catch (RemoteException e) {
                Log.e("j", "sendMessage", e);
            }
        }
    }

    public ServiceMessenger(String appName) {
        super();
        this.appName = appName;
    }

    public final void sendSdkDetails(final Messenger context, final String sdkDetails) {

        String sdkDetailsKey = "SDK_DETAILS";
        Bundle result = new Bundle();

        // A null or empty detail string leaves the key out, but the message with id 232 is still
        // sent.
        if (!TextUtils.isEmpty(sdkDetails)) {
            result.putString(sdkDetailsKey, sdkDetails);
        }

        sendMessage(232, result, context);
    }

    public final void reportNetworkCall(final long timestamp, final String url) {

        Bundle callDetailsBundle = new Bundle();

        String URL_KEY = "NETWORK_CALL_URL";
        callDetailsBundle.putString(URL_KEY, url);

        String TIMESTAMP_KEY = "NETWORK_CALL_TIMESTAMP";
        callDetailsBundle.putLong(TIMESTAMP_KEY, timestamp);

        // No replyTo Messenger is attached to network-call reports.
        Messenger replyTo = null;
        sendMessage(233, callDetailsBundle, replyTo);
    }
}
