/*
 * Runs the video recording page inside the record bottom sheet, feeding view model data into the
 * camera view, the time picker and the upload button. Recorded clips go to the view model to be
 * merged, along with MergeSuccessCallback and MergeErrorCallback, which point back to this
 * fragment. A successful merge and every action event both send a preview navigation action.
 * Recording is bound only once a draft exists, and a null draft makes the view model create one.
 * View lookups go through an id cache that is emptied when the view is destroyed.
 */
package com.quaralio.lite_android.ui.video.record

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import app.ToPreviewAction
import app.BindingAdapters.observe
import app.core.common.observeEvent as subscribe
import app.ui.util.DrawableLoadListener
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.ui.reactions.record.BaseRecordVideoFragment
import com.quaralio.lite_android.ui.video.record.view.CameraRecordingView
import com.quaralio.lite_android.ui.video.record.view.RecordTimePickerView
import com.quaralio.lite_android.ui.view.core.ImageWithText
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import video.clip.VideoClip
import java.util.HashMap

class RecordVideoFragment : BaseRecordVideoFragment<VideoRecordViewModel>(R.layout.lite_record_video_fragment) {


    companion object {
        /**
         * Sends ToPreviewAction with true only when reactionHints holds a non-empty list. A null
         * or empty list sends false.
         */
        fun updateUploadEnabled(fragment: RecordVideoFragment) {
            fragment.viewModel.navigateUi(
                ToPreviewAction(
                    !fragment.viewModel.reactionHints.value
                        .isNullOrEmpty()
                )
            )
        }
    }

    /**
     * Names VideoRecordBottomSheetFragment as the parent scope that the base fragment resolves.
     */
    override val parentScope: BaseBindingFragment.ParentScope
        get() = BaseBindingFragment.ParentScope.Parent(VideoRecordBottomSheetFragment::class.java)

    fun onVideoRecorded(videoClips: List<VideoClip>, duration: Long, withMusic: Boolean) {
        // Both callbacks hold this fragment and use it to stop the merge loader, then either
        // navigate or show an error.
        viewModel.processVideo(videoClips, duration, withMusic, MergeSuccessCallback(this), MergeErrorCallback(this))
    }

    override fun onPathSelected(filePath: String) {
        viewModel.saveUploadedVideo(filePath)
    }


    /**
     * Maps ids to views for findViewById below. It is created on first use and cleared in
     * onViewUnbound.
     */
    private var viewIdCache: HashMap<Int, View?>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.recordDraftLiveData) { draft ->
            if (draft == null) {
                // With no draft, nothing is bound to the camera view or the time picker on this
                // emission.
                viewModel.createDraft()
            } else {
                (findViewById(R.id.recordVideoView) as CameraRecordingView?)?.let { CameraRecordingView.bindRecording(
                    it,
                    viewLifecycleOwner,
                    draft.maxTime,
                    draft.videoClips
                ) }
                (findViewById(R.id.recordTimePicker) as RecordTimePickerView?)?.selectTime(
                    draft.maxTime,
                    true
                )
            }
        }
        // Any action event resends the preview navigation action.
        viewModel.actionLiveData.observe(this, {
            updateUploadEnabled(this)
        })
        // Requests the first video's thumbnail, which the thumbnail subscription below renders.
        viewModel.loadThumbnailOfFirstVideo(requireContext())

        subscribe(viewModel.thumbnail) { bitmap: Bitmap? ->
            val recordVideoView = findViewById(R.id.recordVideoView) as CameraRecordingView
            val image = (recordVideoView.findCachedViewById(R.id.btnUpload) as ImageWithText).image
            if (image != null) {
                // The launcher icon is shown while the bitmap loads.
                val placeholder: Int? = R.mipmap.lite_ic_launcher_round
                // Glide ties the load to the image view and uses the ALL disk cache strategy.
                var request = Glide.with(image).load(bitmap)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                if (placeholder != null) {
                    request = request.placeholder(placeholder)
                }
                // once the thumbnail is ready, show it framed with a white border
                request.listener(DrawableLoadListener { drawable: Any? ->
                    image.setImageDrawable(drawable as Drawable)
                    image.setBackgroundResource(R.drawable.lite_ic_white_border)
                } as RequestListener<Drawable>)
                request.into(image)
            }
        }
        // An empty hint list switches the recording view out of reactions mode.
        subscribe(viewModel.reactionHints) { reactionHints ->
            (findViewById(R.id.recordVideoView) as CameraRecordingView?)?.let {
                it.setReactionHints(
                    reactionHints = reactionHints,
                    isReactions = reactionHints.isNotEmpty()
                )
            }
        }
    }


    /**
     * Returns null without caching while the fragment has no view. A missing id is cached as null
     * and searched again on the next call.
     */
    fun findViewById(int: Int): View? {
        if (viewIdCache == null) viewIdCache = hashMapOf()
        var view = viewIdCache!![int]
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById<View>(int)
            viewIdCache!![int] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache here stops lookups from returning views of the destroyed hierarchy.
        onViewUnbound()
    }

    override fun onViewUnbound() {
        viewIdCache?.clear()
    }

    /**
     * This and the next two lifecycle overrides only defer to the base class.
     */
    override fun onPause() {

        super.onPause()
    }

    override fun onResume() {

        super.onResume()
    }

    override fun onStop() {

        super.onStop()
    }
}
