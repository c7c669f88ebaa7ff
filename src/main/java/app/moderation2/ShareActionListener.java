/*
 * Callback contract for a share target being selected or removed, each identified by an int.
 */
package app.moderation2;

public interface ShareActionListener {
    void onTargetRemoved(int i);

    void onTargetSelected(int i);
}
