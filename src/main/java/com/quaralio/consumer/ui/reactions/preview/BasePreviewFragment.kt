/*
 * Base class for a video preview screen where the user decorates a recorded draft before moving
 * on. A child VideoFragment plays the merged draft video, and the MediaPlayerHolder player plays
 * the added sound. A MotionView overlay shows the stickers. Sticker edits go to the view model
 * through addSticker and removeSticker, and they reach the screen only through the stickers
 * LiveData observer. That observer applies the difference to the overlay. Subclasses supply the
 * view model, the send mode, the draft source name, and what happens on exit and on moving
 * forward.
 */
package com.quaralio.consumer.ui.reactions.preview

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.analytics.events.AnalyticsTracker
import app.analytics.events.VideoCustomizationEvent
import app.chart.ui.player.MediaPlayerHolder
import app.ui.trimsong.TrimSongListener
import app.chart.ui.volume.VolumeChangeListener
import app.giphy.model.StickerSelectListener
import app.moderation.info.VideoInfoCallback
import app.preview.layer.GiphyOptions
import app.preview.layer.Layer
import app.preview.layer.LayerImageView
import app.preview.layer.LayerTextView
import app.preview.layer.MotionEntity
import app.preview.layer.StickerListener
import app.textedit.widgets.EditableStyles
import app.media.cache.GifUrlCache
import app.common.observeFragmentLiveData
import app.common.observeOnce
import app.prefs2.SurprisePreferences
import app.common.replaceFragment
import app.media.gone
import app.media.invisible
import app.media.setVisibility
import app.media.visible
import com.quaralio.R
import com.quaralio.consumer.ui.video.item.video.VideoFragment
import com.quaralio.consumer.ui.video.preview.BasePreviewViewModel
import com.quaralio.consumer.ui.video.preview.stickers.GiphyBottomSheetDialog
import com.quaralio.consumer.ui.video.preview.text_edit.TextEditorDialog
import com.quaralio.consumer.ui.video.preview.view.MotionView
import java.io.File
import kotlinx.android.synthetic.main.fragment_preview.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.doAsync
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

abstract class BasePreviewFragment : Fragment(R.layout.fragment_preview), StickerSelectListener, TrimSongListener,
    VolumeChangeListener, VideoInfoCallback {
    abstract fun getViewModel(): BasePreviewViewModel

    /**
     * Chooses the forward button label (send or next) and whether viewReactionFor is shown.
     */
    abstract val isSendMode: Boolean

    /**
     * Passed to deleteDraft each time the view is created.
     */
    abstract val sourceName: String

    /**
     * Holds the added-sound player, which is released and set to null in onDestroyView.
     */
    val controller by inject<MediaPlayerHolder>()

    /**
     * Set only once the draft has a merged video path, so every use goes through a safe call.
     */
    var videoFragment: VideoFragment? = null
    private var textEditorDialog: TextEditorDialog? = null

    /**
     * While true, the button click handlers ignore taps. It is also reported in the exit analytics
     * event.
     */
    var isEditing: Boolean = false

    /**
     * The fraction last passed to seekTo. Zero means onVideoInfoReady seeks to the media's start
     * position instead.
     */
    var playbackOffset = 0f

    /**
     * Restarts the video and moves the added sound to the same fraction, storing it so
     * onVideoInfoReady can apply it again.
     */
    override fun seekTo(offset: Float) {
        playbackOffset = offset
        videoFragment?.resetPlayback()
        controller.seekToFraction(offset)
    }

    fun setPlayerVolume(volume: Float) {
        videoFragment?.player?.setVolume(volume)
    }

    /**
     * After seekTo(0.25f), this seeks the sound player to 0.25 of its length. With no offset
     * stored, it seeks to startPlayPosition.
     */
    override fun onVideoInfoReady() {
        if (playbackOffset == 0f) {
            controller.run {
                media?.let { controller.player?.seekTo(it.startPlayPosition) }
            }
        } else {
            controller.seekToFraction(playbackOffset)
        }
    }

    /**
     * Adds a square image layer sized by giphyOptions.size, then downloads the GIF into the cache
     * on a background thread.
     */
    override fun onStickerSelected(giphyOptions: GiphyOptions) {
        getViewModel().addSticker(
            LayerImageView(
                requireContext(), Layer(
                    giphyOptions.size,
                    giphyOptions.size, 1f, 0f, -1f, -1f
                ), giphyOptions.url,
                giphyOptions.searchQuery,
                giphyOptions.doSearchPressed
            )
        )
        doAsync {
            GifUrlCache.INSTANCE.downloadToCache(requireContext(), giphyOptions.url, null)
        }
    }

    /**
     * The original volume goes to the video player, while onAddedVolumeChanged targets the
     * added-sound player.
     */
    override fun onOriginalVolumeChanged(volume: Float) {
        videoFragment?.player?.setVolume(volume)
    }

    override fun onAddedVolumeChanged(volume: Float) {
        controller.run {
            player?.setVolume((volume))
        }
    }

    /**
     * Restarts the video and puts the added sound back at its start position.
     */
    override fun reset() {
        videoFragment?.resetPlayback()
        controller.run {
            media?.let { player?.seekTo(it.startPlayPosition) }
        }
    }

    /**
     * The sticker dialog is created with no arguments, so its listener is attached here, including
     * when the system recreates it.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is GiphyBottomSheetDialog) {
            childFragment.stickerListener = this
        }
    }

    /**
     * Stops and releases the sound player; nulling it turns later safe calls on it into no-ops.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        controller.run {
            player?.setPlayWhenReady(false)
            player?.release()
            player = null
        }
    }

    abstract fun onExitPreview()

    /**
     * Receives the sticker area's height divided by its width, for example 1920 / 1080 ≈ 1.78.
     */
    abstract fun navigateForward(parentContainerResolution: Float)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnTrim.setViewState(false)

        btnNext.setText(if (isSendMode) {
            R.string.send
        } else R.string.next)
        viewReactionFor.setVisibility(isSendMode)

        fun editTextSticker(sticker: LayerTextView?) = openTextEditor(sticker)

        stickerMotionView.run {
            // Tapping a text sticker reopens it in the editor, and deleting a sticker removes it
            // from the view model.
            findViewById<MotionView>(R.id.motionView)!!.setMotionViewCallback(
                StickerListener(this, { editTextSticker(it as LayerTextView) }, { getViewModel().removeSticker(it as MotionEntity) })
            )
        }

        btnNext.setOnClickListener {
            if (!isEditing) {
                // Hides the next button and shows progress before navigating, so the button cannot
                // be pressed twice.
                setLoading(true)
                navigateForward(stickerMotionView.height.toFloat() / stickerMotionView.width)
            }
        }
        btnBack.setOnClickListener { if (!isEditing) requireActivity().onBackPressed() }

        btnText.setOnClickListener { if (!isEditing) editTextSticker(null) }
        btnStickers.setOnClickListener { if (!isEditing) GiphyBottomSheetDialog().show(childFragmentManager, null) }
        // The sound, trim and volume buttons all hide every control through
        // setControlsVisible(false).
        btnSound.setOnClickListener { if (!isEditing) setControlsVisible(false) }

        // The flag defaults to true and is written false at the end of this method, so the hint
        // shows only on the first view creation.
        viewTapToAddSticker.setVisibility(
            get<SurprisePreferences>().preferences.getBoolean("show_add_sticker_view", true)
        )
        // The hint is hidden even when isEditing blocks opening the editor, because the statement
        // after the semicolon is outside the if.
        viewTapToAddSticker.setOnClickListener { if (!isEditing) editTextSticker(null); viewTapToAddSticker.setVisibility(false) }

        btnTrim.setOnClickListener { if (!isEditing) setControlsVisible(false) }
        btnVolume.setOnClickListener { if (!isEditing) setControlsVisible(false) }

        // Clears the stored draft for this source, then loads the sticker list before the
        // observers below attach.
        getViewModel().deleteDraft(sourceName)
        getViewModel().initStickerList()

        observeFragmentLiveData(getViewModel().stickers, this) { newStickerList ->
            stickerMotionView.run {
                // The list difference decides the changes: with old {A, B} and new {B, C}, C is
                // added and A is deleted.
                val oldStickersSet = findViewById<MotionView>(R.id.motionView)!!.entities

                // Add entities that appeared in the list, remove the ones that are gone
                (newStickerList - oldStickersSet).forEach { entity: MotionEntity ->
                    findViewById<MotionView>(R.id.motionView)?.post {
                        // Posting defers the change until the MotionView's next message loop pass.
                        // New entities are sent behind existing ones.
                        findViewById<MotionView>(R.id.motionView)?.addEntity(entity)
                        findViewById<MotionView>(R.id.motionView)?.moveEntityToBack(entity)
                    }
                }
                (oldStickersSet - newStickerList).forEach { entity: MotionEntity ->
                    findViewById<MotionView>(R.id.motionView)?.post {
                        findViewById<MotionView>(R.id.motionView)?.deletePickedEntity(entity)
                    }
                }
            }
        }

        // Only the first draft value is used. Without a merged path, no video fragment is created.
        observeOnce(getViewModel().recordDraftLiveData, this) { draft ->
            draft.videoDraft?.mergedVideoPath?.let {
                videoFragment = VideoFragment().apply {
                    // Builds the video fragment from the merged path's file URI and places it in
                    // the container without a back stack entry.
                    arguments = bundleOf("video_uri" to File(it).toUri())
                }
                videoFragment?.let { fragment ->
                    replaceFragment(fragment, R.id.videoPlaybackContainer, addToBackStack = false)
                }
            }
        }

        observeFragmentLiveData(getViewModel().currentUser, this) { currentUser ->
            stickerMotionView.setPlaceholderData(currentUser)
        }

        // Written after the read above, so the next view creation hides the hint.
        get<SurprisePreferences>().preferences.edit {
            putBoolean("show_add_sticker_view", false)
        }
    }

    /**
     * Shows or hides all eight controls together.
     */
    fun setControlsVisible(isVisible: Boolean) {
        btnBack.setVisibility(isVisible)
        btnTrim.setVisibility(isVisible)
        btnVolume.setVisibility(isVisible)
        background.setVisibility(isVisible)
        btnSound.setVisibility(isVisible)
        btnText.setVisibility(isVisible)
        btnStickers.setVisibility(isVisible)
        btnNext.setVisibility(isVisible)
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // Invisible keeps the button's layout space, while the progress view is removed
            // entirely with gone.
            btnNext.invisible()
            videoStickersProgress.visible()
        } else {
            btnNext.visible()
            videoStickersProgress.gone()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so it handles back only while the
        // fragment is started.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@BasePreviewFragment.context?.alert {
                    ctx.setTheme(R.style.CustomAlertDialog)
                    title = getString(R.string.return_to_shooting_page)
                    message = getString(R.string.returning_will_discard_all_edits)
                    positiveButton(getString(R.string.continue_text)) {
                        // On confirmation the exit is tracked before onExitPreview runs, while the
                        // draft and stickers are still readable.
                        trackPreviewExit(false)
                        onExitPreview()
                    }
                    negativeButton(getString(R.string.cancel)) {}
                }?.show()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private fun openTextEditor(stickerTextView: LayerTextView?) {
        // Only one editor dialog is open at a time.
        textEditorDialog?.dismiss()

        // An existing sticker leaves the view model while it is edited. If the text comes back
        // blank, it is not re-added.
        stickerTextView?.let { getViewModel().removeSticker(it) }
        val textStyles: EditableStyles? = stickerTextView?.styles
        textEditorDialog = TextEditorDialog(textStyles) { styles, newWidth, newHeight ->
            view?.findViewById<ImageView>(R.id.btnBack)?.visible()
            if (styles.text.isNotBlank()) {
                val viewModel = getViewModel()
                stickerTextView?.let {
                    it.applyEditableStyles(it.styles)
                    // Keeps the sticker centred when it resizes: width 200 to 300 moves positionX
                    // by (200 − 300) × 0.5 = −50.
                    if (newWidth != it.layer.width) {
                        it.layer.positionX += (it.layer.width - newWidth) * .5f
                    }
                    if (newHeight != it.layer.height) {
                        it.layer.positionY += (it.layer.height - newHeight) * .5f
                    }
                    it.layer.width = newWidth
                    it.layer.height = newHeight
                    getViewModel().addSticker(it)
                } ?: stickerTextView.let {
                    getViewModel().addSticker(
                        LayerTextView(
                            requireContext(), Layer(newWidth, newHeight, 1f, 0f, -1f, -1f),
                            styles
                        )
                    )
                }
            }
        }
        textEditorDialog?.show(childFragmentManager, "TextEditorDialog")
    }

    /**
     * Runs only when the draft has a video draft. It splits the stickers into text strings and GIF
     * layers for the event.
     */
    private fun trackPreviewExit(isInterrupted: Boolean) {
        getViewModel().recordDraftLiveData.value?.videoDraft?.run {
            val stickertexts = mutableListOf<String>()
            val giphylist = mutableListOf<LayerImageView>()
            getViewModel().stickers.value?.forEach {
                (it as? LayerTextView)?.styles?.text?.let { stickertexts.add(it) }
                (it as? LayerImageView)?.let { giphylist.add(it) }
            }
            AnalyticsTracker.trackEvent(
                VideoCustomizationEvent(
                    recordSessionId,
                    isEditing,
                    stickertexts,
                    giphylist.any { it.doSearchPressed },
                    giphylist.size,
                    giphylist.map { it.searchQuery },
                    isInterrupted,
                    soundDraftInfo.songId,
                    soundDraftInfo.author,
                    soundDraftInfo.songName,
                    soundDraftInfo.fromMusicSelected
                )
            )
        }
    }
}
