/*
 * Hosts the shared video preview screen, where text and GIF stickers are laid over a playing video
 * before it is posted or finished. The view model's sticker list drives the overlay: stickers are
 * added to and removed from that list, and an observer changes the motion view to match.
 * Subclasses supply three hooks: whether the screen posts, what discarding does, and what a post
 * request does. The companion's text editor and exit alert functions are called from here, from
 * ButtonClickListener and from the back-press callback.
 */
package com.quaralio.lite_android.ui.video.preview

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.dialog.confirm.ConfirmDangerDialog
import app.downloadGif as download
import app.BindingAdapters.observe
import app.model.video.edit.PreviewDialogShowListener
import app.video.motion.model.GiphyOptions
import app.video.motion.model.Layer
import app.video.motion.model.MotionEntity
import app.data.dto.RecordVideoDraft
import app.video.motion.model.StickerEntityListener
import app.video.motion.model.StickerImageView2
import app.video.motion.model.StickerTextView
import app.preview.stickers.GiphySelectionListener
import app.ui.util.ObserveOnce
import app.cache.gif.HashedGifCache
import app.ui.bindings.gone
import app.ui.bindings.invisible
import app.ui.bindings.visible
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.ui.video.playback.VideoPlaybackFragment
import com.quaralio.lite_android.ui.video.preview.stickers.GiphyBottomSheetDialog
import com.quaralio.lite_android.ui.video.preview.text_edit.TextEditorDialog
import com.quaralio.lite_android.ui.video.preview.view.MotionView
import kotlinx.android.synthetic.main.lite_fragment_preview.*
import kotlinx.android.synthetic.main.lite_fragment_preview.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.MotionStickerUpdateRunnable
import java.io.File

abstract class BasePreviewFragment<VM : BasePreviewViewModel> :
    BaseBindingFragment<VM>(R.layout.lite_fragment_preview),
    GiphySelectionListener {

    /**
     * Holds the open editor so a second open request can see it is still showing.
     */
    var textEditorDialog: TextEditorDialog? = null

    companion object {

        /**
         * An existing sticker is taken out of the view model while it is edited, and is added back
         * only if the confirmed text is not blank, so clearing its text deletes it. A null
         * entityIniti creates a new StickerTextView.
         */
        fun openTextEditingDialog(fragment: BasePreviewFragment<*>, entityIniti: StickerTextView? = null) {
            // Null when no editor has been created yet, which is treated as not editing.
            val isCurrentlyEditing = fragment.textEditorDialog?.isShowing
            if (isCurrentlyEditing == true) return
            entityIniti?.run(fragment.viewModel::removeSticker)
            fragment.textEditorDialog =
                TextEditorDialog(fragment.requireContext(), entityIniti?.styles) { editableStyles, w, h ->
                    fragment.view?.btnBack?.visible()
                    if (editableStyles.text.isNotBlank()) {
                        val entity = entityIniti?.apply {
                            applyStyles(styles)
                            // keep the sticker centered on its old position after resizing
                            if (w != layer.width) layer.x += (layer.width - w) * .5f
                            if (h != layer.height) layer.y += (layer.height - h) * .5f
                            layer.width = w
                            layer.height = h
                        } ?: StickerTextView(
                            fragment.requireContext(),
                            Layer(w, h),
                            editableStyles
                        )
                        fragment.viewModel.addSticker(entity)
                    }
                }
            fragment.textEditorDialog?.setOnShowListener(PreviewDialogShowListener(fragment))
            fragment.textEditorDialog?.show()
        }

        fun showExitAlert(fragment: BasePreviewFragment<*>) {
            val manager: FragmentManager? = fragment.childFragmentManager
            val successAction = { fragment.onDiscardConfirmed() }
            if (manager != null) {
                val transaction = manager.beginTransaction()
                // Any earlier alert with the same tag is removed in the same transaction, so only
                // one stays attached.
                val previous = manager.findFragmentByTag("dialog_error_tag")
                if (previous != null) {
                    transaction.remove(previous)
                }
                val dialog = ConfirmDangerDialog().apply {
                    title = R.string.lite_return_to_shooting_page
                    subtitle = R.string.lite_returning_will_discard_all_edits
                    positive = R.string.lite_continue_text
                    negative = R.string.lite_cancel
                    onPositive = successAction
                    onNegative = null
                }
                transaction.add(dialog, "dialog_error_tag")
                // Committing after the state is saved throws; the exception is printed and the
                // alert is simply not shown.
                try {
                    transaction.commit()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Chooses the next button's label in onViewCreated.
     */
    abstract fun isPosting(): Boolean
    /**
     * Runs when the exit alert's positive button is pressed.
     */
    abstract fun onDiscardConfirmed()
    /**
     * Called by the next button after loading has been turned on.
     */
    abstract fun onPostRequested()

    /**
     * Swaps the next button for the progress indicator. invisible rather than gone keeps the
     * button's space in the layout.
     */
    fun setLoading(enabled: Boolean) {
        if (enabled) {
            btnNext?.invisible()
            videoStickersProgress?.visible()
        } else {
            btnNext?.visible()
            videoStickersProgress?.gone()
        }
    }

    /**
     * The sticker is added at once as a square of giphyOptions.size, while the GIF is cached on
     * the IO dispatcher in the fragment's lifecycleScope.
     */
    override fun onGifSelected(giphyOptions: GiphyOptions) {
        viewModel.addSticker(
            StickerImageView2(
                requireContext(),
                Layer(giphyOptions.size, giphyOptions.size),
                giphyOptions.url
            )
        )
        lifecycleScope.launch(Dispatchers.IO) {
            HashedGifCache.download(requireContext(), giphyOptions.url)
        }
    }

    /**
     * Wires the selection listener into the sticker sheet whenever it is attached as a child,
     * including after it is recreated.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is GiphyBottomSheetDialog) {
            childFragment.stickerListener = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnNext.setText(if (isPosting()) R.string.lite_post else R.string.lite_finish)
        stickerMotionView.run {
            // The first lambda opens the editor for the given entity, and the second removes the
            // entity from the view model.
            findViewById<MotionView>(R.id.motionView).setMotionViewCallback(StickerEntityListener(this, {
                openTextEditingDialog(this@BasePreviewFragment, it as StickerTextView?)
            }, {
                viewModel.removeSticker(it as MotionEntity)
            }))
        }
        // Each emission is compared with what the motion view holds. Changes are posted to the
        // view rather than applied inside the observer.
        observe(viewModel.stickers) { entities ->
            val view = stickerMotionView
            // check if we have new stickers to add
            val entitiesInView = view.findViewById<MotionView>(R.id.motionView).entities
            (entities - entitiesInView).forEach { entity ->
                view.findViewById<MotionView>(R.id.motionView)
                    ?.post(MotionStickerUpdateRunnable(0, entity, view))
            }
            // and stickers that are no longer in the list
            (entitiesInView - entities).forEach { entity ->
                view.findViewById<MotionView>(R.id.motionView)
                    ?.post(MotionStickerUpdateRunnable(1, entity, view))
            }
        }
        // The index selects the action in ButtonClickListener: 0 next, 1 back, 2 text, 3 stickers.
        btnNext.setOnClickListener(ButtonClickListener(0, this))
        btnBack.setOnClickListener(ButtonClickListener(1, this))
        btnText.setOnClickListener(ButtonClickListener(2, this))
        btnStickers.setOnClickListener(ButtonClickListener(3, this))
        val recordDraft = viewModel.recordDraftLiveData
        val owner = viewLifecycleOwner ?: this
        recordDraft.observe(owner, ObserveOnce(recordDraft) {
            // When no merged path is set, no playback is shown. Otherwise a fade-in playback
            // fragment replaces the container, and the commit is allowed to lose state.
            val mergedPath = (it as RecordVideoDraft).mergedVideoPath
            if (mergedPath != null) {
                val playbackFragment = VideoPlaybackFragment.newInstance(File(mergedPath).toUri())
                val transaction = childFragmentManager.beginTransaction()
                transaction.setCustomAnimations(R.anim.lite_fragment_fade_in, R.anim.lite_fragment_fade_out)
                transaction.replace(R.id.videoPlaybackContainer, playbackFragment, null)
                transaction.commitAllowingStateLoss()
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitAlert(this@BasePreviewFragment)
            }
        }
        // With this fragment as owner, the callback intercepts back presses only while the
        // fragment is started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
