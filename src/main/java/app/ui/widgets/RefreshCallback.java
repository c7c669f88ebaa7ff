package app.ui.widgets;

/**
 * Refresh notification with no data; receivers must reload any state themselves.
 */
public interface RefreshCallback {
    void onRefresh();
}
