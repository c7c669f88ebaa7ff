/*
 * Shows a full-screen bottom sheet with a four-column grid of gallery videos and lets the user
 * pick one for upload. Tapping a grid item opens UploadPreviewDialog, and the adapter's second
 * callback and onProgress both call selectVideo on a view model shared with the host activity. The
 * Next button is enabled only while selectedVideo holds a value, and it opens TrimVideoDialog for
 * that video's URI. Each child dialog gets this fragment as its callback in onAttachFragment. When
 * a path comes back through onPicked, it goes to listener, selectVideo(-1) is called and the sheet
 * hides.
 */
package com.quaralio.consumer.ui.video.upload

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.setupFullScreenBottomSheet
import app.common.observeFragmentLiveData
import app.video.gallery.GalleryVideoListItem
import app.video.gallery.GridSpacingDecoration
import app.video.gallery.StringCallback
import app.video.gallery.VideoPickerAdapter
import app.video.edit.TrimVideoDialog
import d.a.b.a.a.a.progress.ProgressCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaralio.R
import com.quaralio.consumer.ui.video.upload.preview.UploadPreviewDialog
import com.quaralio.consumer.ui.view.SurpriseLoader
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class VideoUploadBottomSheet : BottomSheetDialogFragment(), ProgressCallback, StringCallback {

    /**
     * Set only once the dialog is shown, so it is null before then; the close and pick handlers
     * use a safe call and skip hiding in that case.
     */
    private var bottomSheet: BottomSheetBehavior<*>? = null
    /**
     * Koin's sharedViewModel takes the instance from the host activity, so the video list and
     * selection outlive this sheet.
     */
    private val viewModel: UploadVideoViewModel by sharedViewModel()
    /**
     * The first lambda opens a preview for an item, and the second passes an item id straight to
     * selectVideo; VideoPickerAdapter decides which of its events triggers each one.
     */
    private val videoAdapter = VideoPickerAdapter(
        { model: GalleryVideoListItem ->
            val dialogFragment = UploadPreviewDialog()
            // The preview gets the URI, the item's current selection flag and its id under plain
            // string keys, so a renamed key here must match wherever the dialog reads it.
            dialogFragment.arguments = Bundle().apply {
                putParcelable("content_uri_key", model.contentUri)
                putBoolean("is_selected", model.isSelected)
                putLong("item_id", model.id)
            }
            dialogFragment.show(childFragmentManager, "UploadPreview")
        },
        { id: Long ->
            viewModel.selectVideo(id)
        }
    )
    var listener: StringCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.video_upload_bottom_sheet, container, false)
    }

    /**
     * This runs each time a child fragment attaches, including dialogs restored after a
     * configuration change, so their callbacks are wired again without being set at show time.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)

        when (childFragment) {
            is UploadPreviewDialog -> childFragment.selectionListener = this
            is TrimVideoDialog -> childFragment.editCallback = this
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogInstance = super.onCreateDialog(savedInstanceState)
        // setupFullScreenBottomSheet runs from the show listener, and the behavior it returns is
        // kept so the sheet can be hidden later.
        dialogInstance.setOnShowListener { dialog ->
            bottomSheet = setupFullScreenBottomSheet(dialog as BottomSheetDialog)
        }
        return dialogInstance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireView()) {

            findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                // Passes -1 to selectVideo, the same call onPicked makes, before hiding the sheet.
                viewModel.selectVideo(-1)
                bottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
            }

            findViewById<Button>(R.id.btnNext).setOnClickListener {
                // Does nothing while no video is selected, which the observer below also reflects
                // by disabling the button.
                viewModel.selectedVideo.value?.let { model ->
                    val dialogFragment = TrimVideoDialog()
                    dialogFragment.arguments = Bundle().apply {
                        putParcelable("content_uri", model.contentUri)
                    }
                    dialogFragment.show(childFragmentManager, "EditVideoDialog")
                }
            }

            findViewById<RecyclerView>(R.id.rvVideos).apply {
                adapter = videoAdapter
                layoutManager = GridLayoutManager(context, 4)
                addItemDecoration(GridSpacingDecoration(context, 4))
            }

            viewModel.videos.observeFragmentLiveData(this@VideoUploadBottomSheet) { videos ->
                findViewById<SurpriseLoader>(R.id.videoLoader).stopLoading()
                videos?.let {
                    videoAdapter.submitList(it)
                }
            }

            viewModel.selectedVideo.observeFragmentLiveData(this@VideoUploadBottomSheet) {
                findViewById<Button>(R.id.btnNext).isEnabled = it != null
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The item id reported by a child dialog becomes the current selection.
     */
    override fun onProgress(itemId: Long) {
        viewModel.selectVideo(itemId)
    }

    /**
     * The path goes to the outer listener first, and then the selection is reset and the sheet
     * hidden, so a null listener still closes it.
     */
    override fun onPicked(filePath: String) {
        listener?.onPicked(filePath)

        viewModel.selectVideo(-1)
        bottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
