/*
 * Declares four callbacks a page implementation receives: shown, hidden, retry and destroyed.
 */
package app.model.feed;

public interface PageCallbacks {
    void onShown();

    void onHidden();

    void onRetry();

    void onDestroyed();
}
