/*
 * A full-screen dialog lets the user pick a range of a video and writes that range to a new file
 * with EpEditor. onViewCreated reads the uri from the arguments, installs a FileSaveCallback as
 * the trimmer's listener and loads the uri. It then gives both buttons a TrimClickListener, told
 * apart by a kind code. On "next" the picked content is copied into the cache, clipped, rotated if
 * needed, and written to a temp file; the result goes back through the trimmer's listener on the
 * main thread. setLoading swaps the buttons and trimmer for a progress bar, and onPause pauses
 * playback.
 */
package app.video.edit

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import app.video.gallery.StringCallback
import app.media.setVisibility
import app.common.pausePlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.quaralio.R
import com.quaralio.consumer.ui.view.VideoTrimmerView
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.concurrent.TimeUnit
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment

/**
 * Hosts a VideoTrimmerView for the uri passed under "content_uri"; the next button trims it and
 * the back button dismisses the dialog.
 */
class TrimVideoDialog : AppCompatDialogFragment() {
    var editCallback: StringCallback? = null

    /**
     * kind 0 runs the trim and kind 1 dismisses; any other value throws. dialog is typed Any but
     * is cast to TrimVideoDialog, so any other object fails with a ClassCastException.
     */
    class TrimClickListener(private val kind: Int, private val dialog: Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            when(kind) {
                0 -> {
                    val trimmerView = (dialog as TrimVideoDialog).requireView().findViewById<VideoTrimmerView>(R.id.trimmerView)
                    val inputUri = trimmerView.videoUri
                    // Clips shorter than one second are not trimmed
                    if (inputUri != null && trimmerView.endMs - trimmerView.startMs >= 1000L) {
                        trimmerView.player?.pausePlayer()
                        val context = trimmerView.context
                        val startMs = trimmerView.startMs
                        val endMs = trimmerView.endMs
                        val rotation = trimmerView.findViewById<PlayerView>(R.id.videoView).rotation
                        val trimListener = trimmerView.onTrimVideoListener
                        trimListener?.onStarted()
                        val unit = TimeUnit.MILLISECONDS
                        // toSeconds drops the fraction, so the editor works in whole seconds:
                        // startMs 2500 and endMs 4300 give start 2.0 and duration 1.0, not 2.5 and
                        // 1.8.
                        val start = unit.toSeconds(startMs).toFloat()
                        val duration = unit.toSeconds(endMs - startMs).toFloat()
                        // The timestamp in the name keeps copies from separate trims from
                        // overwriting each other.
                        val inputFile = File(context.cacheDir, "video_to_edit_" + Date().time + ".mp4")
                        // Copy the picked content into the cache so the editor can read it from a path
                        context.contentResolver.openInputStream(inputUri)?.use { input ->
                            FileOutputStream(inputFile).use { output -> input.copyTo(output) }
                        }
                        // createTempFile adds its own unique part to the name, so each trim writes
                        // a fresh output file in the cache.
                        val outputFile = File.createTempFile("trimmedVideo_" + Date().time, ".mp4", context.cacheDir)
                        val video = EpVideo(inputFile.absolutePath)
                        video.clip(start, duration)
                        // The float view rotation is truncated to whole degrees. Only 90 and 270
                        // are swapped, so for example a view at 90 is passed on as 270, while 180
                        // is passed through unchanged.
                        var degrees = rotation.toInt()
                        if (degrees != 0) {
                            // The view rotation runs the opposite way to the editor's rotation
                            if (degrees == 90) {
                                degrees = 270
                            } else if (degrees == 270) {
                                degrees = 90
                            }
                            video.rotation(degrees, false)
                        }
                        // On success the listener gets a file uri for the output. On failure it
                        // gets onCancel. Progress updates are ignored. The editor reports on its own
                        // thread; the listener updates the dialog, so it is called on the main thread.
                        EpEditor.exec(video, EpEditor.OutputOption(outputFile.absolutePath), object : OnEditorListener {
                            override fun onSuccess() {
                                trimmerView.post { trimListener?.onSaved(outputFile) }
                            }

                            override fun onFailure() {
                                trimmerView.post { trimListener?.onFailure() }
                            }

                            override fun onProgress(progress: Float) {
                            }
                        })
                    }
                }
                1 -> {
                    (dialog as TrimVideoDialog).dismiss()
                }
                else -> throw NullPointerException()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments hold no uri, the trimmer gets neither a listener nor a video, but both
        // buttons are still wired below.
        val uri: Uri? = arguments?.getParcelable("content_uri")
        if (uri != null) {
            requireView().findViewById<VideoTrimmerView>(R.id.trimmerView).onTrimVideoListener = FileSaveCallback(this)
            requireView().findViewById<VideoTrimmerView>(R.id.trimmerView).setVideoUri(uri)
        }

        requireView().findViewById<Button>(R.id.btnNext).setOnClickListener(TrimClickListener(0, this))
        requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener(TrimClickListener(1, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame around the dialog, styled with the app theme, so the trimmer fills the dialog
        // window.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_edit_video, container, false)
    }

    override fun onPause() {
        super.onPause()
        // The view still exists in onPause, so requireView does not throw here; playback stops and
        // the trimmer is flagged to restore its state when shown again.
        requireView().findViewById<VideoTrimmerView>(R.id.trimmerView).player?.pausePlayer()
        requireView().findViewById<VideoTrimmerView>(R.id.trimmerView).isRestoreState = true
    }
companion object {
        @JvmStatic
        fun setLoading(dialog: TrimVideoDialog, loading: Boolean) {
            dialog.requireView().findViewById<ProgressBar>(R.id.videoEditProgress).setVisibility(loading)
            dialog.requireView().findViewById<Button>(R.id.btnNext).setVisibility(!loading)
            dialog.requireView().findViewById<ImageView>(R.id.btnBack).setVisibility(!loading)
            dialog.requireView().findViewById<VideoTrimmerView>(R.id.trimmerView).isEnabled = !loading
        }
    }
}
