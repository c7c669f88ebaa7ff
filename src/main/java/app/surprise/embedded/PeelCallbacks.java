/*
 * Declares six lifecycle and control callbacks for a peel surprise.
 */
package app.surprise.embedded;

public interface PeelCallbacks {

    void onStart();
    void onStop();
    void onPause();
    void onResume();
    void onRetry();
    void onClose();
}
