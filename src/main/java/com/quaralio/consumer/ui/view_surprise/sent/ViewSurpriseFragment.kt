/*
 * Shows one sent surprise. The feed instance from the arguments is handed to a child
 * VideoItemFragment placed in the video container, and the note view and back button are wired in
 * onViewCreated. The moderation and page-state callbacks either navigate to another screen with a
 * bundle of arguments or report that there are no more pages. The feed instance is read lazily, so
 * it must be in the arguments under "feed_instance" before first use, and newInstance puts it
 * there.
 */
package com.quaralio.consumer.ui.view_surprise.sent

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.common.replaceFragment
import app.common.syncNavigationHost
import app.moderation.ModerationCallbacks
import app.zenrofen.callbacks.ZenroFenPageState
import com.quaralio.R
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.explore.ExploreType
import com.quaralio.consumer.ui.reactions.view.ViewReactionDialogFragment
import com.quaralio.consumer.ui.video.item.VideoItemFragment
import com.quaralio.consumer.ui.view.ReactionCommentTextView
import java.io.Serializable

class ViewSurpriseFragment : Fragment(R.layout.view_surprise_fragment), ModerationCallbacks, ZenroFenPageState {

    private var videoFragment: VideoItemFragment? = null
    /**
     * The feedInstance delegate below reads through this Lazy. First access throws
     * IllegalArgumentException when the argument is missing or null.
     */
    private val feedInstanceLazy = lazy {
        requireArguments().getParcelable<FeedInstance>("feed_instance") ?: throw IllegalArgumentException("require feed instance param")
    }
    private val feedInstance: FeedInstance by feedInstanceLazy

    override fun openExploreType(exploreType: ExploreType) {
        val findNavController = NavHostFragment.findNavController(this)
        val bundle = Bundle()
        // Pack the argument the way its type allows
        if (Parcelable::class.java.isAssignableFrom(ExploreType::class.java)) {
            bundle.putParcelable("exploreType", exploreType as Parcelable)
        } else {
            // This branch runs only when ExploreType is not Parcelable. Unless it is Serializable,
            // navigation is refused with an exception.
            if (!Serializable::class.java.isAssignableFrom(ExploreType::class.java)) {
                throw UnsupportedOperationException(
                    ExploreType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("exploreType", exploreType as Serializable)
        }
        findNavController.navigate(R.id.toExploreScreen, bundle, null, null)
    }

    override fun showError(forwardDraftId: String) {
        NavHostFragment.findNavController(this).navigate(
            R.id.toCustomizeSurpriseFlow,
            Bundle().apply { putString("draftId", forwardDraftId) },
            null,
            null
        )
    }

    override fun selectTab(userId: Int) {
        NavHostFragment.findNavController(this).navigate(
            R.id.toProfileFlow,
            Bundle().apply {
                putInt("userId", userId)
                putBoolean("showBack", true)
            },
            null,
            null
        )
    }

    /**
     * This screen shows a single surprise, so paging never has more to load.
     */
    override fun hasMore(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The superclass inflates view_surprise_fragment, the layout passed to the constructor.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val feedInstance = feedInstance
        // A new VideoItemFragment is created each time the view is created, and it receives the
        // same feed instance under the same key.
        val fragment = VideoItemFragment().apply {
            arguments = bundleOf("feed_instance" to feedInstance)
        }
        replaceFragment(
            fragment = fragment,
            frameId = R.id.videoFragmentContainer,
            addToBackStack = false
        )
        // This reference lets the note view's comment callback reach the action fragment. It stays
        // null until onCreateView runs.
        videoFragment = fragment
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        syncNavigationHost(requireActivity())

        // findViewById can return null, in which case the note view wiring is skipped.
        requireView().findViewById<ReactionCommentTextView>(R.id.noteView)?.apply {
            setType(feedInstance)
            onOpenCommentClicked = {
                videoFragment?.actionFragment?.showComments(false)
            }
            onViewReactionClicked = onViewReactionClicked@{
                // If there is no reaction, the click does nothing.
                val reaction = feedInstance.surprise?.reaction ?: return@onViewReactionClicked
                val childFragmentManager = childFragmentManager
                val sender = feedInstance.sender

                val attachment = reaction.attachment
                // The dialog is shown on the child fragment manager, with the sender and the
                // reaction's attachment as its arguments.
                ViewReactionDialogFragment().apply {
                    arguments = bundleOf(
                        "user" to sender,
                        "attachment" to attachment
                    )
                }.show(childFragmentManager, "ViewReactionDialogFragment")
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.btnBack)?.setOnClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    companion object {
        const val defaultValue = 0

        /**
         * Puts the feed instance under the same key that the lazy reader expects.
         */
        @JvmStatic
        fun newInstance(feedInstance: FeedInstance): ViewSurpriseFragment = ViewSurpriseFragment().apply {
            arguments = bundleOf(
                "feed_instance" to feedInstance
            )
        }
    }
}
