/*
 * Plays one video in a bottom sheet using an ExoPlayer whose lifetime follows the fragment's
 * visible state. The player is built in onCreate, released and cleared in onStop, and rebuilt in
 * onResume if it is missing, so each return to the foreground gets a fresh player. In onResume the
 * source is bound to the VideoPlaybackView and playback starts, and onPause pauses it. The URI
 * argument from newInstance is a fallback for callers that do not use navigation arguments.
 */
package com.quaralio.lite_android.ui.video.playback

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBottomSheet
import com.quaralio.lite_android.commonToMainProject.domainmodels.feed.Attachment
import com.quaralio.lite_android.ui.view.core.VideoPlaybackView
import app.dialog.confirm.ConfirmDangerViewModel
import app.common.pause
import app.common.play
import app.releasePlayer
import app.playback.args.VideoPlaybackFragmentArgs

/**
 * A full-screen viewer for videos.
 *
 * The video is either an [Attachment] or a URI from the navigation arguments, or a URI passed in the "video_uri" argument.
 */
class VideoPlaybackFragment : BaseBottomSheet<ConfirmDangerViewModel>() {

    companion object {
        fun newInstance(uri: Uri): VideoPlaybackFragment {
            return VideoPlaybackFragment().also {
                it.arguments = bundleOf("video_uri" to uri)
            }
        }
    }

    private var playbackView: VideoPlaybackView? = null

    private val navArgs: VideoPlaybackFragmentArgs by navArgs()

    private val attachment: Attachment? by lazy {
        navArgs.attachment
    }

    /**
     * A navigation URI takes precedence; the "video_uri" bundle entry set by newInstance is used
     * only when that URI is null.
     */
    private val videoUri: Uri? by lazy {
        navArgs.uri ?: arguments?.getParcelable("video_uri")
    }

    private var player: SimpleExoPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        // Replaces any layout params from inflation so the sheet content fills its parent in both
        // directions.
        rootView?.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)

        playbackView = binding.root.findViewById(R.id.videoPlaybackView)

        return rootView
    }

    override fun onResume() {
        super.onResume()

        // After onStop the player is null, so resuming builds a new one before binding a source.
        if (player == null) {
            createPlayer()
        }

        val player = this.player
        val playbackView = this.playbackView

        if (player != null && playbackView != null) {
            val attachment = this.attachment
            val videoUri = this.videoUri
            // An attachment wins over a URI. With neither, no source is bound, but play() is still
            // called.
            when {
                attachment != null -> {
                    playbackView.playAttachment(player, attachment, null, false)
                }
                videoUri != null -> {
                    playbackView.playUri(player, videoUri)
                }
                else -> {}
            }
        }

        this.player?.play()
    }

    override fun getLayoutId(): Int {
        return R.layout.lite_fragment_video
    }

    override fun onViewUnbound() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createPlayer()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onPause() {
        player?.pause()
        super.onPause()
    }

    override fun onStop() {
        // Releasing the player and nulling the field frees it while the fragment is not visible
        // and makes onResume rebuild it.
        player?.releasePlayer()
        player = null
        super.onStop()
    }

    private fun createPlayer(): SimpleExoPlayer {
        return SimpleExoPlayer.Builder(requireContext())
            .build()
            .also { player ->
                player.repeatMode = Player.REPEAT_MODE_ONE

                this.player = player
            }
    }
}
