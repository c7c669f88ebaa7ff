/*
 * Hosts one feed instance's video and its action controls in two child containers. The feed
 * instance comes from the arguments that newInstance sets. onAttach requires the parent fragment
 * to provide the moderation callbacks. onCreate runs after onAttach in the fragment lifecycle, so
 * by then the listener is set and onCreate passes it on to the action fragment. The video fragment
 * receives the attachment and an optional instance id, and onVideoAction shows the loader.
 */
package com.quaralio.consumer.ui.video.item

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.common.replaceFragment
import app.moderation.ModerationCallbacks
import app.core.common.ui.video.share.actions.VideoActionListener
import com.quaralio.R
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.video.item.actions.VideoActionFragment
import com.quaralio.consumer.ui.video.item.video.VideoFragment
import com.quaralio.consumer.ui.view.SurpriseLoader

/**
 * Video item fragment
 * Container for a feed instance's video and its actions
 */
class VideoItemFragment : Fragment(R.layout.video_item_fragment), VideoActionListener {

    /**
     * Resolved on first access and then cached. It throws if the "feed_instance" argument is
     * missing or null.
     */
    private val feedInstance: FeedInstance by lazy {
        requireArguments().getParcelable<FeedInstance>("feed_instance")
            ?: throw IllegalArgumentException("must pass feed instance")
    }

    /**
     * Listener handed to the actions fragment, supplied by the parent fragment
     */
    var actionListener: ModerationCallbacks? = null


    var actionFragment: VideoActionFragment? = null

    override fun onVideoAction() {
        // requireView throws if the action arrives before this fragment's view is created or after
        // it is destroyed.
        requireView().findViewById<SurpriseLoader>(R.id.viewLoader).startLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val attachment = feedInstance.attachment
        val id = feedInstance.id
        val videoFragment = VideoFragment().apply {
            arguments = bundleOf(
                "attachment" to attachment,
                "do_show_video_progress_bar" to true
            ).apply {
                // The id key is added only when the instance has an id, so the video fragment must
                // cope with its absence.
                if (id != null) {
                    putInt("feed_instance_id", id.toInt())
                }
            }
        }
        // The listener is copied once, so a later change to actionListener does not reach this
        // action fragment.
        actionFragment = VideoActionFragment().also {
            it.listener = actionListener
            it.arguments = bundleOf("feed_instance" to feedInstance)
        }

        replaceFragment(
                videoFragment,
                R.id.videoContainer
        )
        replaceFragment(
                actionFragment!!,
                R.id.videoActionsContainer
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This fails fast when the fragment is not hosted by a parent fragment that implements
        // ModerationCallbacks.
        actionListener = (parentFragment as? ModerationCallbacks)
            ?: throw IllegalStateException("$parentFragment must implement VideoItemActionListener")
    }
    companion object {
        @JvmStatic
        fun newInstance(feedInstance: FeedInstance): VideoItemFragment {
            return VideoItemFragment().apply {
                // The key must match the one read in feedInstance.
                arguments = bundleOf("feed_instance" to feedInstance)
            }
        }
    }
}
