/*
 * Shows a video trimmer in the create-post flow and turns the shared create-post progress event
 * into a trim of the selected range. Arguments arrive as a parcelable array under "videos" and are
 * wrapped in CropVideoFragmentArgs for the injected view model. A FileDownloadCallback bound to
 * the layout reports when the trim starts, succeeds or fails back to that view model. Each current
 * video the view model emits is passed to createPostViewModel as the post's media.
 */
package com.quaralio.lite_android.ui.create_post.crop_video

import android.os.Bundle
import android.view.View
import com.quaralio.lite_android.observe
import app.common.showToast
import app.createpost.edit.CropVideoFragmentArgs
import app.createpost.edit.CropVideoViewModel
import app.ui.util.FileDownloadCallback
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.VideoTrimmerUtil
import com.quaralio.lite_android.io.model.gallery_items.VideoItem
import com.quaralio.lite_android.ui.create_post.BaseCreatePostFragment
import com.warnyul.android.widget.FastVideoView
import kotlinx.android.synthetic.main.lite_fragment_crop_video.*
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import java.io.File

class CropVideoFragment :
    BaseCreatePostFragment<CropVideoViewModel>(R.layout.lite_fragment_crop_video) {

    companion object {
        const val initialPosition = 0
    }

    /**
     * Builds the injection parameters from the arguments bundle. The class loader is set first so
     * the parcelable items can be unmarshalled. Each element is cast to VideoItem, and a missing
     * key or a null array throws IllegalArgumentException.
     */
    override val parameters: ParametersDefinition get() = {
        val bundle = requireArguments()
        bundle.classLoader = CropVideoFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("videos")) {
            throw IllegalArgumentException("Required argument \"videos\" is missing and does not have an android:defaultValue")
        }
        val items = bundle.getParcelableArray("videos")?.map { it as VideoItem }?.toTypedArray()
            ?: throw IllegalArgumentException("Argument \"videos\" is marked as non-null but was passed a null value.")
        parametersOf(CropVideoFragmentArgs(items))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops playback while the fragment is not in the foreground and sets restoreState on the
        // trimmer view.
        trimmerView.pausePlayback()
        trimmerView.restoreState = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the trim outcome callback to the layout binding. On failure it cancels the view
        // model's work and shows a generic error toast.
        binding.setVariable(58, object : FileDownloadCallback {
            override fun onSuccess(file: File) = viewModel.onVideoCropped(file)

            override fun onStart() = viewModel.startLoading()

            override fun onFailure() {
                viewModel.cancel()
                val message = getString(R.string.lite_unexpected_error)
                showToast(message)
            }
        })
        binding.executePendingBindings()

        observe(createPostViewModel.progressEvent) {
            val trimmer = trimmerView
            val videoUri = trimmer.videoUri
            // Only clips of at least three seconds are trimmed
            if (videoUri != null && trimmer.selectedEndMs - trimmer.selectedStartMs >= 3000L) {
                trimmer.findViewById<FastVideoView>(R.id.videoView).pause()
                val videoView = trimmer.findViewById<FastVideoView>(R.id.videoView)
                VideoTrimmerUtil.trimVideo(
                    trimmer.context,
                    videoUri,
                    trimmer.selectedStartMs,
                    trimmer.selectedEndMs,
                    videoView.rotation,
                    trimmer.mOnTrimVideoListener
                )
            }
        }

        observe(viewModel.currentVideo) { currentVideo ->
            createPostViewModel.updateMedia(currentVideo)
        }
    }
}
