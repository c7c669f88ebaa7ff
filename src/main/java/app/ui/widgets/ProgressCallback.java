/*
 * Single-method callback signalling that a progress operation has finished.
 */
package app.ui.widgets;

public interface ProgressCallback {
        void onProgressDone();
}
