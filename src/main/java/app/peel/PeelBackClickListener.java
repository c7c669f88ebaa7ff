/*
 * Handles the back button on the peel surprise screen. When the prize view is in one of its two
 * base states, the click navigates up. Otherwise the click asks the view to restore its original
 * state. If the view is still outside a base state after that, the underlying video is brought
 * back: the player resumes, the playback view is shown, the action info reappears, and the titles,
 * the back icon and the prize background change to white or transparent. Each click reads the
 * fragment's current views afresh.
 */
package app.peel;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.item.actions.VideoActionFragment;
import com.quaralio.consumer.ui.video.item.video.VideoFragment;
import com.quaralio.consumer.ui.view.VideoActionsView;
import com.quaralio.consumer.ui.view.VideoPlaybackView;
import com.quaralio.consumer.ui.view_surprise.peel.PeelFragment;
import com.quaralio.consumer.ui.view_surprise.view.SurpriseReceiveView;

import app.common.AppExtensionsKt;
import app.media.ViewExtensionsKt;
import com.google.android.exoplayer2.SimpleExoPlayer;
import androidx.navigation.fragment.NavHostFragment;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class PeelBackClickListener implements View.OnClickListener {
    /**
     * Fragment whose views and child video fragments the click reads and updates, and whose nav
     * controller is used for going back.
     */
    public final PeelFragment fragment;
    public PeelBackClickListener(PeelFragment peelFragment) {
        this.fragment = peelFragment;
    }

    @Override
    public final void onClick(View view) {
        SurpriseReceiveView surprisePrizeView = (SurpriseReceiveView) fragment.requireView().findViewById(R.id.surprisePrizeView);
        // A missing prize view throws NullPointerException here, before any state is touched.
        Objects.requireNonNull(surprisePrizeView);
        // Only these two state ids count as base states; any other current state is treated as
        // peeled.
        List<Integer> baseStates = CollectionsKt.listOf(new Integer[]{R.id.base_without_sticker, R.id.base_with_sticker});
        if (!baseStates.contains(surprisePrizeView.getCurrentState())) {
            surprisePrizeView.restoreOriginalState();
        }
        // The state is read again after the restore. If it is still outside the base states, the
        // screen is returned to video playback instead of navigating.
        if (!baseStates.contains(surprisePrizeView.getCurrentState())) {
            VideoFragment videoFragment = fragment.getVideoFragment();
            // Each collaborator may be absent, so every step is null-guarded, and a missing
            // fragment, player or view skips only that step.
            if (videoFragment != null) {
                SimpleExoPlayer player = videoFragment.getPlayer();
                if (player != null) {
                    AppExtensionsKt.startPlayer(player);
                }
                VideoPlaybackView videoPlaybackView = (VideoPlaybackView) videoFragment.requireView().findViewById(R.id.videoPlaybackView);
                if (videoPlaybackView != null) {
                    ViewExtensionsKt.visible(videoPlaybackView);
                }
            }
            VideoActionFragment videoActionFragment = fragment.getVideoActionFragment();
            if (videoActionFragment != null) {
                videoActionFragment.setInfoVisible(true);
            }
            VideoActionFragment videoActionFragment2 = fragment.getVideoActionFragment();
            if (videoActionFragment2 != null) {
                VideoActionsView videoActionsView = (VideoActionsView) videoActionFragment2.requireView().findViewById(R.id.videoActionsView);
                if (videoActionsView != null) {
                    // The value -1 is the ARGB int 0xFFFFFFFF, opaque white.
                    videoActionsView.setTitlesColor(-1);
                }
            }
            // The back icon is tinted white with SRC_IN, which keeps only the icon's shape. After
            // that, the prize view's background is cleared to 0, fully transparent.
            ImageView imageView = (AppCompatImageView) fragment.requireView().findViewById(R.id.btnBack);
            if (imageView != null) {
                imageView.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
            }
            ((SurpriseReceiveView) fragment.requireView().findViewById(R.id.surprisePrizeView)).setBackgroundColor(0);
            return;
        }
        // Reached when the view is in a base state, either from the start or right after the
        // restore.
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
