/*
 * Shows the like, comment and title controls for one winner reaction taken from the fragment
 * arguments. The reaction is passed to the view model as a Koin parameter, and the view model's
 * reaction stream fills the actions view. Likes go to the view model, and comment taps open a
 * comments bottom sheet for the reaction. Click callbacks are set in onViewCreated and cleared in
 * onDestroyView.
 */
package com.quaralio.lite_android.ui.surprise_day.winners_feed.actions

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.feed.commentsheet.CommentsListBottomSheetArgs
import app.BindingAdapters.observe
import app.surprise.winners.callback.WinnersFeedVideoItemCallback
import app.surprise.winners.item.WinnerReactionViewModel
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.io.model.surprise_day.WinnerReaction
import com.quaralio.lite_android.ui.feed.comments_list.CommentItem
import com.quaralio.lite_android.ui.feed.comments_list.CommentsListBottomSheet
import com.quaralio.lite_android.ui.feed.comments_list.CommentsListParams
import java.io.Serializable
import kotlinx.android.synthetic.main.lite_fragment_winners_feed_actions.*
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

class WinnersFeedActionsFragment :
    BaseBindingFragment<WinnerReactionViewModel>(R.layout.lite_fragment_winners_feed_actions) {

    companion object {
        private const val ARG_WINNERS_FEED_WINNER_REACTION = "winners_feed_actions_winner_reaction"
        private const val ARG_SHOW_TITLE = "winners_feed_actions_show_title"
    }

    /**
     * If the reaction argument is missing, first access throws IllegalArgumentException, so the
     * fragment must be created with this key set.
     */
    private val winnerReaction: WinnerReaction by lazy {
        requireArguments().getParcelable<WinnerReaction>(ARG_WINNERS_FEED_WINNER_REACTION)
            ?: throw IllegalArgumentException("require feed instance param")
    }
    private val showTitle: Boolean by lazy {
        // When the argument is absent, the titles are shown.
        requireArguments().getBoolean(ARG_SHOW_TITLE, true)
    }

    var actionsListener: WinnersFeedVideoItemCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        actionsView.onLikeClickCallback = {
            viewModel.like()
        }

        actionsView.onCommentClickCallback = {
            val model = CommentItem(
                winnerReaction.id,
                winnerReaction.commentsCount,
                CommentItem.ModelType.WINNER_REACTION
            )

            val args = CommentsListBottomSheetArgs(CommentsListParams(model))
            // Params go in as Parcelable when possible, otherwise as Serializable
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(CommentsListParams::class.java)) {
                bundle.putParcelable("params", args.params as Parcelable)
            } else {
                // The check looks at the declared class, not the instance, so every tap takes the
                // same branch; either way the value goes under the key "params".
                if (!Serializable::class.java.isAssignableFrom(CommentsListParams::class.java)) {
                    throw UnsupportedOperationException(
                        CommentsListParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("params", args.params as Serializable)
            }

            CommentsListBottomSheet()
                .apply {
                    // Arguments are set before the sheet is added to the child fragment manager,
                    // since they cannot change once it is attached.
                    arguments = bundle
                }
                .show(childFragmentManager, null)
        }

        // Mention taps are accepted but do nothing.
        actionsView.onUserMentionClick = { }

        observe(viewModel.reactionAdapter.reaction) { reaction ->
            actionsView?.setData(reaction)
        }
        actionsView.findViewById<TextView>(R.id.tvTitle1).isVisible = showTitle
        actionsView.findViewById<TextView>(R.id.tvTitle2).isVisible = showTitle
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the lambdas drops their references to this fragment and its view model once the
        // view is gone.
        actionsView.onLikeClickCallback = null
        actionsView.onCommentClickCallback = null
        actionsView.onUserMentionClick = null
    }

    /**
     * Reading the parameters forces the argument lookup above, so a missing reaction fails here.
     */
    override val parameters: ParametersDefinition get() = {
        parametersOf(winnerReaction)
    }
}
