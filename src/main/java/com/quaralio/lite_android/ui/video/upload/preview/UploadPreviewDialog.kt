/*
 * Shows a full-screen, looping preview of one video taken from the fragment arguments, and lets
 * the user toggle whether it is selected. onViewCreated plays the content URI, sets the check from
 * the arguments and wires three click handlers. onResume and onPause resume and pause the one
 * lazily created player, and onDismiss releases it. Tapping the check reports the item id to
 * selectionListener and then dismisses.
 */
package com.quaralio.lite_android.ui.video.upload.preview

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import app.playback.listener.PlaybackPositionListener
import app.common.pausePlayer
import app.releasePlayer
import app.common.startPlayer as resumePlayer
import com.quaralio.R
import com.quaralio.lite_android.ui.view.core.SelectVideoCheck
import com.quaralio.lite_android.ui.view.core.VideoPlaybackView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

class UploadPreviewDialog : AppCompatDialogFragment() {
    // 0: toggles the selection and closes, 1 and 2: close the dialog
    class ClickHandler(
        private val index: Int,
        private val owner: UploadPreviewDialog,
    ) : View.OnClickListener {

        override fun onClick(v: View) {

            // Any index other than 0, 1 or 2 throws, so only the three values passed in
            // onViewCreated are valid.
            when (index) {
                0 -> {
                    // view!! throws if a click arrives after the fragment's view has been
                    // destroyed.
                    owner.view!!.findViewById<SelectVideoCheck>(R.id.vCheck).apply {
                        checked = !checked
                    }
                    (owner.selectionListener)?.apply {
                        // Bundle.getLong returns 0 for a missing key, so -1 is sent only when the
                        // fragment has no arguments at all.
                        onSeek(owner.itemId ?: -1L)
                    }
                    owner.dismiss()
                }
                1 -> {
                    owner.dismiss()
                }
                2 -> {
                    owner.dismiss()
                }
                else -> throw NullPointerException()
            }

        }

    }

    private val contentUri: Uri? by lazy { arguments?.getParcelable("content_uri_key") }

    /**
     * This is null only when there are no arguments, because a missing key reads as false.
     */
    private val selected by lazy { arguments?.getBoolean("is_selected") }

    private val itemId: Long? by lazy { arguments?.getLong("item_id") }

    var selectionListener: PlaybackPositionListener? = null

    /**
     * The player is built on first access, from onViewCreated or onResume, so it needs an attached
     * context; REPEAT_MODE_ONE replays the single video endlessly.
     */
    private val videoPlayer by lazy {
        SimpleExoPlayer.Builder(requireContext()).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.LiteTheme)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The player is released before super runs; if it was never accessed, this line creates it
        // first.
        videoPlayer.releasePlayer()
        super.onDismiss(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.lite_dialog_upload_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a URI nothing is played, but the check and the handlers are still set up.
        contentUri?.apply {
            view.findViewById<VideoPlaybackView>(R.id.videoPlaybackView).playUri(videoPlayer, this)
        }

        view.findViewById<SelectVideoCheck>(R.id.vCheck).checked = selected ?: false

        view.findViewById<SelectVideoCheck>(R.id.vCheck).setOnClickListener(ClickHandler(0, this))
        view.findViewById<ConstraintLayout>(R.id.rootLayout).setOnClickListener(ClickHandler(1, this))
        view.findViewById<ImageView>(R.id.btnBack).setOnClickListener(ClickHandler(2, this))
    }

    override fun onResume() {
        super.onResume()
        // This pairs with onPause, so the looping video plays only while the dialog is in the
        // foreground.
        videoPlayer.resumePlayer()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.pausePlayer()
    }

}
