/*
 * Shows a full-screen preview of one video from the fragment arguments and loops it in an
 * ExoPlayer tied to the lifecycle. onViewCreated loads the uri, onResume and onPause start and
 * pause playback, and onDismiss stops and releases the player. A check control mirrors the passed
 * selection state. Tapping the check flips it and reports the item id through selectionListener,
 * while the root layout and the back button close the dialog. Views are looked up once and kept in
 * viewCache until the view is destroyed.
 */
package com.quaralio.consumer.ui.video.upload.preview

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.pausePlayer
import app.common.startPlayer
import app.common.stopAndRelease
import d.a.b.a.a.a.progress.ProgressCallback
import com.quaralio.R
import com.quaralio.lite_android.ui.view.core.SelectVideoCheck
import com.quaralio.consumer.ui.view.VideoPlaybackView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

class UploadPreviewDialog : AppCompatDialogFragment() {
    /**
     * When an argument is missing its value is null, so selected shows as unchecked and itemId is
     * reported as -1.
     */
    private val contentUri by lazy { arguments?.getParcelable<Uri>("content_uri_key") }
    private val selected by lazy { arguments?.getBoolean("is_selected") }
    private val itemId by lazy { arguments?.getLong("item_id") }
    var selectionListener: ProgressCallback? = null
    /**
     * The player is built on first use, so a dialog without a content uri first creates it in
     * onResume; REPEAT_MODE_ONE loops the single clip.
     */
    private val videoPlayer by lazy {
        SimpleExoPlayer.Builder(requireContext()).build()
            .also { it.repeatMode = Player.REPEAT_MODE_ONE }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect before the dialog is created, so it has to run here.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentUri?.let { contentUri ->
            findCachedView<VideoPlaybackView>(R.id.videoPlaybackView).loadUri(videoPlayer, contentUri)
        }

        findCachedView<SelectVideoCheck>(R.id.vCheck).setChecked(selected ?: false)
        findCachedView<SelectVideoCheck>(R.id.vCheck).setOnClickListener(ClickHandler(0, this))
        findCachedView<ConstraintLayout>(R.id.rootLayout).setOnClickListener(ClickHandler(1, this))
        findCachedView<ImageView>(R.id.btnBack).setOnClickListener(ClickHandler(2, this))
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.pausePlayer()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer.startPlayer()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_upload_preview, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy, so clearing them makes later lookups
        // search the new view.
        viewCache.clear()
    }

    override fun onDismiss(dialog: DialogInterface) {
        videoPlayer.stopAndRelease()
        super.onDismiss(dialog)
    }

    // 0 toggles the selection check, 1 and 2 close the dialog
    class ClickHandler(val which: Int, val owner: UploadPreviewDialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            when (which) {
                0 -> {
                    owner.findCachedView<SelectVideoCheck>(R.id.vCheck).apply {
                        setChecked(!checked)
                        // For example, tapping a checked box unchecks it and calls
                        // onProgress(itemId); the listener gets only the id, not the new check
                        // state.
                        owner.selectionListener?.onProgress(owner.itemId ?: -1L)
                    }
                }
                2, 1 -> owner.dismiss()
            }
        }
    }

    val viewCache = hashMapOf<Int, View?>()
    inline fun <reified T : View> findCachedView(id: Int): T =
        viewCache.getOrPut(id) { (view?.findViewById<View>(id)) }.let { it as T }
}
