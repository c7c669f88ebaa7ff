/*
 * Full-screen dialog that loads the video from the content_uri argument into a trimmer and a
 * player. On Next, it trims the selected range with VideoTrimmerUtil and reports to the trimmer's
 * listener. The static setLoading swaps the Next and Back buttons for a progress bar and disables
 * the trimmer. On pause, trimmer playback stops and restoreState is set. viewModel is lateinit and
 * must be assigned before anything reads it.
 */
package app.video.picker.edit

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import app.video.picker.list.PathSelectionListener
import app.ui.util.setVisibility
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.VideoTrimmerUtil
import com.quaralio.lite_android.ui.view.VideoTrimmerView
import com.warnyul.android.widget.FastVideoView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment

class VideoEditDialog : AppCompatDialogFragment() {
    lateinit var viewModel: PathSelectionListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it comes here in onCreate.
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.LiteTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.lite_dialog_edit_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = arguments
        // Without this argument, the listener, trimmer and player are all left untouched.
        val uri: Uri? = params?.getParcelable("content_uri")
        if (uri != null) {
            // The UploadCallback wraps this dialog. Next later passes this same listener to
            // trimVideo.
            requireView().findViewById<VideoTrimmerView>(R.id.trimmerView).mOnTrimVideoListener =
                UploadCallback(this@VideoEditDialog)
            requireView().findViewById<VideoTrimmerView>(R.id.trimmerView).videoUri = uri
            requireView().findViewById<FastVideoView>(R.id.videoView).setVideoURI(uri)
            requireView().findViewById<FastVideoView>(R.id.videoView).requestFocus()
        }
        requireView().findViewById<Button>(R.id.btnNext).setOnClickListener {
            val trimmerView = requireView().findViewById<VideoTrimmerView>(R.id.trimmerView)
            val uri = trimmerView.videoUri
            // This is the selection length in ms. For example, start 2000 and end 2800 give 800,
            // so Next does nothing.
            val diff = trimmerView.selectedEndMs - trimmerView.selectedStartMs
            if (uri != null) {
                // only trim when the selection is at least one second long
                if (diff >= 1000) {
                    // The player is paused first. Its rotation is also passed to the trim.
                    requireView().findViewById<FastVideoView>(R.id.videoView).pause()
                    VideoTrimmerUtil.trimVideo(
                        trimmerView.context,
                        uri,
                        trimmerView.selectedStartMs,
                        trimmerView.selectedEndMs,
                        requireView().findViewById<FastVideoView>(R.id.videoView).rotation,
                        trimmerView.mOnTrimVideoListener
                    )
                }
            }
        }
        requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        // requireView throws if the view is gone. This is safe here because onPause always
        // precedes onDestroyView.
        requireView().findViewById<VideoTrimmerView>(R.id.trimmerView).pausePlayback()
        requireView().findViewById<VideoTrimmerView>(R.id.trimmerView).restoreState = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun setLoading(dialog: VideoEditDialog, loading: Boolean) {
            dialog.requireView().findViewById<ProgressBar>(R.id.videoEditProgress).setVisibility(
                loading
            )
            dialog.requireView().findViewById<Button>(R.id.btnNext).setVisibility(
                !loading
            )
            dialog.requireView().findViewById<ImageView>(R.id.btnBack).setVisibility(
                !loading
            )
            dialog.requireView().findViewById<VideoTrimmerView>(R.id.trimmerView).isEnabled =
                !loading
        }
    }

}
