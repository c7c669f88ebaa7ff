package app.surprise.embedded;

/**
 * Argument-free lifecycle-style events for the peel flow.
 */
public interface PeelCallbacks {

    void onStart();
    void onStop();
    void onPause();
    void onResume();
    void onRetry();
    void onClose();

    /** The view-my-code and say-thanks buttons of the revealed prize; screens without them ignore the taps. */
    default void onViewMyCode() {
    }

    default void onSayThanks() {
    }
}
