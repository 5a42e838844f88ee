package app.taboola;

/**
 * Told how one managed fetch of a native unit ended: 0 fetched, 1 failed, 2 timed out.
 */
public interface FetchResultCallback {
    void onResult(int result);
}
