/*
 * Shows a near-full-height bottom sheet with a grid of videos from a shared UploadVideoViewModel,
 * where the user picks one, can preview it, and opens an edit dialog for it. Taps in the adapter
 * and callbacks from child dialogs all go through viewModel.selectVideo, and the selectedVideo
 * stream turns the Next button on or off. Child dialogs get this sheet attached in
 * onAttachFragment, so a path that reaches onPathSelected is passed on to the outside listener.
 * After that the selection is cleared and the sheet is hidden.
 */
package com.quaralio.lite_android.ui.video.upload

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader
import com.quaralio.lite_android.ui.video.upload.preview.UploadPreviewDialog
import app.core.common.getScreenHeight
import app.BindingAdapters.observe
import app.video.picker.list.PathSelectionListener
import app.video.picker.list.VideoPickerAdapter
import app.video.picker.list.VideoFrameSpacingDecoration
import app.video.picker.edit.VideoEditDialog
import app.playback.listener.PlaybackPositionListener
import app.ui.bindings.BottomSheetCollapseCallback
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class VideoUploadBottomSheet :
    BottomSheetDialogFragment(), PlaybackPositionListener, PathSelectionListener {

    companion object {
        private const val DEFAULT_CODE = 0
    }

    /**
     * The view model is shared through Koin with the host activity's scope, so the selection state
     * outlives this sheet and is seen by other users of the same view model.
     */
    private val viewModel: UploadVideoViewModel by sharedViewModel()
    /**
     * Stays null until the dialog's show listener runs, so any hide request before that is
     * silently skipped by the safe calls.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * The first callback opens a preview for the tapped item, and the second records the tapped
     * position as the selection.
     */
    private val videoAdapter = VideoPickerAdapter(
        { item ->

            val dialog = UploadPreviewDialog()
            // These keys must match the ones UploadPreviewDialog reads. Renaming one here without
            // the other loses that value.
            dialog.arguments = Bundle().apply {
                putParcelable("content_uri_key", item.contentUri)
                putBoolean("is_selected", item.selected)
                putLong("item_id", item.id.toLong())
            }
            dialog.show(childFragmentManager, "UploadPreview")

        },
        { position ->
            viewModel.selectVideo(position)
        }
    )
    var listener: PathSelectionListener? = null
    /**
     * The path is forwarded first, then the selection is cleared with -1 and the sheet hidden, so
     * the listener still sees the current state.
     */
    override fun onPathSelected(filePath: String) {
        listener?.onPathSelected(filePath)
        viewModel.selectVideo(-1)


        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

     /**
      * Runs for each child attached through childFragmentManager, including dialogs recreated
      * after a configuration change, so their references to this sheet are restored.
      */
     override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        when (childFragment) {
            is UploadPreviewDialog -> {
                childFragment.selectionListener = this
            }
            is VideoEditDialog -> {
                childFragment.viewModel = this
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handle close button click
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            // Clears the selection before hiding, so reopening the sheet starts with Next
            // disabled.
            viewModel.selectVideo(-1)

            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

        }

        // Handle next button click
        requireView().findViewById<Button>(R.id.btnNext).setOnClickListener {
            // Does nothing when nothing is selected, which matches the disabled Next button.
            viewModel.selectedVideo.value?.let {
                val dialog = VideoEditDialog()
                dialog.arguments = Bundle().apply {
                    putParcelable("content_uri", it.contentUri)
                }
                dialog.show(childFragmentManager, "EditVideoDialog")
            }
        }

        // Setup RecyclerView
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvVideos)
        recyclerView.adapter = videoAdapter
        // The grid and the spacing decoration both use 4 columns. Change them together, or the
        // gaps will not line up.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        recyclerView.addItemDecoration(
            VideoFrameSpacingDecoration(recyclerView.context, 4)
        )

        // Observe videos list in the ViewModel
        observe(viewModel.videos) { videos ->
            requireView().findViewById<SurpriseLoader>(R.id.videoLoader).stopAnimation()

            // The loader stops on every emission, even a null one. A null list keeps whatever the
            // adapter already shows.
            videos?.let { videoAdapter.submitList(it) }
        }

        // Observe selected video
        observe(viewModel.selectedVideo) { selectedVideo ->
            val nextButton = requireView().findViewById<Button>(R.id.btnNext)
            nextButton.isEnabled = selectedVideo != null
        }
    }

    override fun onSeek(itemId: Long) {
        // Passes the item id straight to selectVideo, which the adapter callback calls with a
        // position instead.
        viewModel.selectVideo(itemId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.lite_video_upload_bottom_sheet, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) // Call the parent method
        dialog.setOnShowListener { it ->

            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.setBackgroundResource(R.drawable.lite_rounded_top_corners_bottom_sheet)
            // Set a top margin
            activity?.let {
                // Example: a 2000 px screen and a 100 px top margin give a 1900 px sheet.
                val newHeight = it.getScreenHeight() - bottomSheet.resources.getDimensionPixelSize(R.dimen.bottom_sheet_top_margin)
                bottomSheet.layoutParams.height = newHeight
                // Assigning the same params back is what makes the view apply the new height.
                bottomSheet.layoutParams = bottomSheet.layoutParams
            }
            val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet).apply {
                // With collapsing skipped, dragging down hides the sheet rather than leaving it at
                // peek height.
                skipCollapsed = true
            }

            val callback = BottomSheetCollapseCallback(behavior)
            behavior.addBottomSheetCallback(callback)
            // Opens the sheet fully at once, and the behavior is only kept for onPathSelected and
            // the close button after this point.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior = behavior


        }

        return dialog
    }

}
