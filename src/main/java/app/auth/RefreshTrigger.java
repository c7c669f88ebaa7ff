/*
 * Callback with one no-argument method, requestRefresh, that returns nothing.
 */
package app.auth;

public interface RefreshTrigger {
    void requestRefresh();
}
