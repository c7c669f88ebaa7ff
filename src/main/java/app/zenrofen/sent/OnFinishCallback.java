/*
 * Callback through which a contribution item reports that it has finished.
 */
package app.zenrofen.sent;

public interface OnFinishCallback {
    void onFinished(ContributionItemView item);
}
