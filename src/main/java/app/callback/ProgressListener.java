/*
 * Callback interface that receives progress updates as a single float value.
 */
package app.callback;

public interface ProgressListener {
    void onProgress(float progress);
}
