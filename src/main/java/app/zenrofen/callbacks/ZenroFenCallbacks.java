/*
 * Callback pair notified when the sheet is hidden or shown.
 */
package app.zenrofen.callbacks;

public interface ZenroFenCallbacks {
    void onSheetHidden();

    void onSheetShown();
}
