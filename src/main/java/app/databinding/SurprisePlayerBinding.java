/*
 * Abstract data-binding holder for a video playback dialog; it keeps the loader, the player view
 * and a frame layout, plus a plain field for the playback dialog view model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.ui.video.playback.dialog.VideoPlaybackDialogViewModel;

import com.google.android.exoplayer2.ui.PlayerView;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.view.util.MoveToDismissLayout;

public abstract class SurprisePlayerBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final SurpriseLoader loader;

    public final PlayerView playerView;

    public VideoPlaybackDialogViewModel mViewModel;

    public final FrameLayout rootFrame;


    public SurprisePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SurpriseLoader loaderView, PlayerView player, MoveToDismissLayout dismisser,
        FrameLayout controlsFragment, FrameLayout exoControls) {
        super(_bindingComponent, _root, _localFieldCount);
        // rootFrame and container both hold the controlsFragment argument, so they name the same
        // frame.
        this.rootFrame = controlsFragment;
        this.loader = loaderView;
        this.playerView = player;
        this.container = controlsFragment;
    }
}
