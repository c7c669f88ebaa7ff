/*
 * Plays a bundled, muted tutorial video once and reports the tutorial as finished when the video
 * ends or the user presses back. Both triggers offer Unit into backPressChannel. observeViewModel
 * turns that channel into a debounced LiveData tied to the view lifecycle, which hides the
 * keyboard and calls sharedViewModel.onTutorialFinished. The channel is created in onViewCreated,
 * so the back callback, the player listener and observeViewModel all need the view to have been
 * created first. The player is paused and resumed with the fragment and released only in
 * onDestroy.
 */
package com.quaralio.lite_android.ui.surprise_day.tutorial

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.asLiveData
import app.common.pausePlayer as pausePlayback
import app.releasePlayer
import app.lite.common.safeOffer
import app.common.startPlayer as startPlayback
import app.lite.common.viewmodel.DorvoRaViewModel
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.material.transition.MaterialSharedAxis
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.ui.view.core.VideoPlaybackView
import kotlinx.android.synthetic.main.lite_fragment_surprise_day_tutorial.*
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow

class DorvoRaTutorialFragment :
    BaseBindingFragment<DorvoRaViewModel>(R.layout.lite_fragment_surprise_day_tutorial),
    Player.EventListener {

    companion object {
        private const val ASSET_VIDEO_URI = "file:///android_asset/dorvora_tutorial.mp4"
    }

    private lateinit var backPressChannel: Channel<Unit>
    private lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * Built on first access, which happens in onViewCreated. With repeat off, the video reaches
     * STATE_ENDED after one pass, and that is what ends the tutorial.
     */
    private val videoPlayer by lazy {
        SimpleExoPlayer.Builder(requireContext()).build().apply {
            repeatMode = Player.REPEAT_MODE_OFF
            volume = 0f
            addListener(this@DorvoRaTutorialFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply {
            duration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        }

        // Enabled from the start, so it consumes every back press while it is registered and turns
        // it into a finish signal instead of the default navigation.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressChannel.safeOffer(Unit)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // The 500 ms debounce merges signals that arrive close together: if the video ends and
        // back is pressed 200 ms later, onTutorialFinished runs once, 500 ms after the press.
        backPressChannel.receiveAsFlow().debounce(500).asLiveData()
            .observe(viewLifecycleOwner) {
                viewModel.hideKeyboard()

                sharedViewModel.onTutorialFinished()
            }
    }
    //region Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backPressChannel = Channel()
        tutorialVideoPlayback.setResizeMode(VideoPlaybackView.ResizeMode.FILL)
        tutorialVideoPlayback.playUri(
            videoPlayer,
            Uri.parse(ASSET_VIDEO_URI)
        )

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        baseActivity.onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                backPressedCallback
            )
    }

    override fun onResume() {
        super.onResume()

        if (!videoPlayer.isPlaying) videoPlayer.startPlayback()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.pausePlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayer.releasePlayer()
    }
    //endregion

    //region Player.EventListener
    // Both the screen base and the player listener declare it; neither's loading changes anything here.
    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) backPressChannel.safeOffer(Unit)
    }
    //endregion
}
