/*
 * Forwards a click to the profile follow view's listener, passing whether the clicked view is
 * selected as the follow state.
 */
package app.ui.widgets;

import android.view.View;

import com.quaralio.consumer.ui.view.ProfileFollowView;

import kotlin.jvm.internal.Intrinsics;

public final class FollowClickListener implements View.OnClickListener {
    public final ProfileFollowView profileFollow;
    public FollowClickListener(ProfileFollowView profileFollow) {
        this.profileFollow = profileFollow;
    }
    @Override
    public final void onClick(View it) {
        // With no listener attached, the click is ignored.
        ProfileFollowView.ProfileFollowListener listener = profileFollow.listener;
        if (listener != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            listener.onFollowToggled(it.isSelected());
        }
    }
}
