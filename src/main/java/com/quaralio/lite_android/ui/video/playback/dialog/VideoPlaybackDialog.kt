/*
 * Shows a frameless dialog with a transparent window that plays a video on a repeating ExoPlayer.
 * onViewCreated first observes the view model's fileResult and then hands it the fileUrl from
 * Params. Each File that arrives is wrapped in a progressive media source, prepared on one player
 * that is built on first use, bound to the PlayerView, sought to Params.position and started.
 * Dragging the video container fades the root view, and the container's dismiss callback closes
 * the dialog. onDestroyView releases the player and nulls it, so a recreated view builds a fresh
 * one.
 */
package com.quaralio.lite_android.ui.video.playback.dialog

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.quaralio.R
import com.quaralio.lite_android.base.fragment_dialog.BaseDialogFragment
import com.quaralio.lite_android.observe
import app.releasePlayer
import app.common.pausePlayer as resetPlayback
import app.common.startPlayer as startPlayback
import app.export.viewmodel.VideoPlaybackDialogArgs
import com.quaralio.lite_android.ui.view.util.MoveToDismissLayout
import kotlinx.android.parcel.Parcelize

class VideoPlaybackDialog
    : BaseDialogFragment<VideoPlaybackDialogViewModel>(R.layout.lite_dialog_video_playback) {

    // Navigation arguments for the dialog. fileUrl goes to the view model unchanged. position is
    // the start offset in milliseconds, as ExoPlayer's seekTo expects, and it is reapplied after
    // every prepare.
    @Parcelize
    data class Params(
        val fileUrl: String,
        val position: Long = 0L,
    ) : Parcelable

    // Null until the first file arrives and again after onDestroyView; later emissions reuse the
    // same instance.
    private var player: SimpleExoPlayer? = null

    // requireArguments throws when no arguments were set, so this must only be read once the
    // fragment has its arguments.
    private val paramsLazy by lazy {
        VideoPlaybackDialogArgs.fromBundle(requireArguments()).params
    }

    override fun getTheme(): Int {
        return R.style.LiteVideoPlaybackDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A custom Dialog so that the window background can be made transparent in onCreate,
        // letting the fading videoRoot reveal what lies behind it.
        return object : Dialog(requireContext(), R.style.LiteVideoPlaybackDialog) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                window?.setBackgroundDrawableResource(R.color.transparent)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.releasePlayer()
        player = null
    }

    override fun setupDialogStyle() {
        setStyle(STYLE_NO_FRAME, R.style.LiteVideoPlaybackDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the move callback below; both are looked up on the same container
        // view.
        view.findViewById<MoveToDismissLayout>(R.id.videoContainer)
            .onDismissCallback = { dismiss() }

        // Fade the background out while the video is dragged away
        view.findViewById<MoveToDismissLayout>(R.id.videoContainer)
            .onMoveProgressCallback = {
                view.findViewById<FrameLayout>(R.id.videoRoot).alpha = 1f - it
            }

        // Runs once per emitted file. A second emission re-prepares the existing player instead of
        // building another one.
        observe(viewModel.fileResult) { file ->
            if (player == null) player = SimpleExoPlayer.Builder(requireContext())
                .build()
                .apply {
                    repeatMode = Player.REPEAT_MODE_ONE
                }

            player?.apply {
                // Called before prepare so that any earlier media stops before the new source
                // replaces it.
                resetPlayback()
                val videoUri = Uri.fromFile(file)
                val dataSourceFactory = DefaultDataSourceFactory(
                    requireContext(),
                    Util.getUserAgent(
                        requireContext(),
                        "player.example"
                    )
                )
                val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(videoUri)
                prepare(mediaSource)

                val playerView = requireView().findViewById<PlayerView>(R.id.playerView)
                playerView.player = this
                // The seek comes after prepare and binding, so every new file starts at the same
                // Params.position.
                seekTo(paramsLazy.position)
                startPlayback()
            }
        }
        // Called after observe is registered, so the file this request produces reaches the
        // observer above.
        viewModel.setFileUrl(paramsLazy.fileUrl)
    }
}
