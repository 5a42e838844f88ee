package app.miretix.push;

/**
 * Told whether an FCM token could be fetched.
 */
public interface TokenRequestCallback {
    void onSuccess(String token);

    void onFailure(String message);
}
