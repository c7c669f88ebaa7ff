/*
 * Flips the reaction video's sound on each click. It checks whether the player's volume is
 * currently non-zero, sets the playback view's sound to the opposite, and switches the sound
 * button's icon to match the new setting.
 */
package app.surprise.embedded;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaralio.R;
import com.quaralio.consumer.ui.view.VideoPlaybackView;
import com.quaralio.consumer.ui.view_surprise.view.ViewEmbeddedReactionView;

import com.google.android.exoplayer2.SimpleExoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class SoundToggleClickListener implements View.OnClickListener {

    public final ViewEmbeddedReactionView view;

    public SoundToggleClickListener(ViewEmbeddedReactionView viewEmbeddedReactionView) {
        this.view = viewEmbeddedReactionView;
    }

    @Override
    public final void onClick(View view) {
        ViewEmbeddedReactionView viewEmbeddedReactionView = this.view;
        // The playback view is found by id and cast without a null check, so a missing view throws
        // NullPointerException.
        SimpleExoPlayer player = ((VideoPlaybackView) viewEmbeddedReactionView.findViewById(R.id.reactionPlaybackView)).getPlayer();
        // With no player, sound counts as off and the click turns it on. A null player or volume
        // 0.0 gives soundEnabled true and the sound-on icon; volume 0.5 gives false and sound-off.
        boolean isSoundEnabled = false;
        if (player != null) {
            Intrinsics.checkNotNullParameter(player, "$this$isSoundEnabled");
            // sound counts as enabled while the volume is non-zero
            if (player.getVolume() != 0.0f) {
                isSoundEnabled = true;
            }
        }
        VideoPlaybackView videoPlaybackView = (VideoPlaybackView) viewEmbeddedReactionView.findViewById(R.id.reactionPlaybackView);
        boolean soundEnabled = !isSoundEnabled;
        videoPlaybackView.setSoundEnabled(soundEnabled);
        ((AppCompatImageView) viewEmbeddedReactionView.findViewById(R.id.btnSound)).setImageResource(soundEnabled ? R.drawable.ic_sound_on : R.drawable.ic_sound_off);
    }
}
