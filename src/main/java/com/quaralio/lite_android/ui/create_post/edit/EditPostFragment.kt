/*
 * Shows the media items held by the shared create-post view model in a vertical list, titled with
 * the edit string. It builds the list once the view exists, then keeps it in step with every new
 * mediaItems value. Any progress event from the shared model sends the screen back through this
 * fragment's own view model.
 */
package com.quaralio.lite_android.ui.create_post.edit

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.BindingAdapters.observe
import app.createpost.media.GalleryItemListener
import app.createpost.media.MediaViewModel
import app.createpost.media.picker.MediaAdapter
import com.quaralio.R
import com.quaralio.lite_android.ui.create_post.BaseCreatePostFragment

class EditPostFragment :
    BaseCreatePostFragment<MediaViewModel>(R.layout.lite_fragment_edit) {

    /**
     * Lazy, so the adapter is created on its first use in onViewCreated and then reused for the
     * fragment's lifetime.
     */
    private val adapter by lazy { MediaAdapter(GalleryItemListener(this)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createPostViewModel.setTitle(getString(R.string.lite_edit))
        view.findViewById<RecyclerView>(R.id.rvPostGalleryItems).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@EditPostFragment.adapter
        }
        // Marked active unconditionally here, whereas the photo/video screen ties this flag to its
        // empty-state value.
        createPostViewModel.setActive(true)
        observe(createPostViewModel.mediaItems) {
            adapter.submitList(it)
        }
        // The event's payload is ignored; any emission leads to goBack.
        observe(createPostViewModel.progressEvent) {
            viewModel.goBack()
        }
    }
}
