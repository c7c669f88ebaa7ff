/*
 * Single-method listener that is handed a progress value as a long.
 */
package d.a.b.a.a.a.progress;

public interface ProgressCallback {
    void onProgress(long progress);
}
