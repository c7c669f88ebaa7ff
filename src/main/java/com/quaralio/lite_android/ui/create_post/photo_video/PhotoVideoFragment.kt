/*
 * Lets the user pick photos and videos from a three-column grid. After asking for storage read
 * permission, it loads the grid seeded with the shared model's current media. Taps go to this
 * fragment's view model, and its selectedItems flow back into the shared model through setMedia.
 * Its emptyState value drives the shared model's active flag. Any error event shows a toast saying
 * only one video can be selected.
 */
package com.quaralio.lite_android.ui.create_post.photo_video

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.BindingAdapters.observe
import app.lite.core.observeError
import app.lite.core.requestPermissions
import app.lite.core.toast
import app.createpost.navargs.PostViewModel
import app.createpost.selectmedia.SelectMediaAdapter
import com.quaralio.R
import com.quaralio.lite_android.io.model.gallery_items.MediaItem
import com.quaralio.lite_android.ui.create_post.BaseCreatePostFragment

class PhotoVideoFragment :
    BaseCreatePostFragment<PostViewModel>(R.layout.lite_fragment_photo_video) {

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // 382 is the request code of the storage permission request in onViewCreated
        when (requestCode) {
            382 -> {
                // grantResults is not checked, so the items load whether permission was granted or
                // denied.
                viewModel.setPostItems(createPostViewModel.mediaItems.value)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createPostViewModel.setTitle(getString(R.string.lite_photo_video))

        // Each tap passes the tapped MediaItem to selectMedia; the resulting selection reaches the
        // shared model only through the selectedItems observer below.
        val adapter = SelectMediaAdapter(object : SelectMediaAdapter.SelectMediaClickListener {
            override fun onMediaClicked(item: MediaItem) {
                viewModel.selectMedia(
                    item
                )
            }
        })

        view.findViewById<RecyclerView>(R.id.rvPhotoVideo).apply {
            // Three columns.
            layoutManager = GridLayoutManager(this@PhotoVideoFragment.context, 3)
            this.adapter = adapter
        }

        // This call's request code must stay equal to the 382 in onRequestPermissionsResult; this
        // callback and that override both call setPostItems with the same shared value.
        requestPermissions(arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE), 382) {
            viewModel.setPostItems(createPostViewModel.mediaItems.value)
        }

        observe(viewModel.items) {
            // toList copies the items into a new list, so later changes to the source collection
            // do not alter what was submitted.
            adapter.submitList(it.toList())
        }
        observe(viewModel.emptyState) { selected ->
            createPostViewModel.setActive(selected)
        }
        // Here a progress event refreshes the grid in place rather than leaving the screen.
        observe(createPostViewModel.progressEvent) {
            viewModel.refresh()
        }
        observe(viewModel.selectedItems) {
            createPostViewModel.setMedia(it)
        }
        // The error's content is not read; every error shows the same single-video message.
        observeError(viewModel.errorEvent) {
            val activity = requireActivity()
            activity.toast(activity.getString(R.string.lite_you_can_select_only_one_video), Toast.LENGTH_SHORT)
        }
    }
}
