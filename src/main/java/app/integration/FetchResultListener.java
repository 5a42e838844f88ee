package app.integration;

/**
 * Told how one managed fetch of a classic unit ended: 0 fetched, 1 failed, 2 timed out.
 */
public interface FetchResultListener {
    void onResult(int result);
}
