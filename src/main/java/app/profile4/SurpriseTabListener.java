/*
 * Callbacks from the surprise tab UI: an item click with its list type, index, id and
 * shared-element view, a tab change, and a retry request.
 */
package app.profile4;

import android.view.View;

import com.quaralio.consumer.ui.profile.surprises.ProfileVideoListType;

public interface SurpriseTabListener {
    void onSurpriseClick(ProfileVideoListType type, int index, int itemId, View transitionView);

    void onTabSelected(ProfileVideoListType type);

    void onRetry();
}
