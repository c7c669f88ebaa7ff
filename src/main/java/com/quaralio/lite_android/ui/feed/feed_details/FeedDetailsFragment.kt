/*
 * Shows one feed item and its comments in a full-height bottom sheet, and lets the user post
 * comments with @-mentions. The screen view model is built from the navigation arguments and
 * supplies the list, the loading state and one-off events; the fragment turns these into view
 * updates. Taps in the details list are passed back to that view model through the adapter
 * callbacks. Text typed in the comment field drives mention queries whose suggestions fill a
 * second list. The time the screen was open is reported to analytics when its view is destroyed.
 */
package com.quaralio.lite_android.ui.feed.feed_details

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quaralio.R
import app.analytics.event.FeedAnalyticItem
import com.quaralio.lite_android.attachHeader
import com.quaralio.lite_android.base.BaseBottomSheet
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.viewmodel.HashtagsAndMentionsViewModel
import com.quaralio.lite_android.di.hashtagAndMentionsVmTeamMembersQualifier
import com.quaralio.lite_android.findParentFragment
import com.quaralio.lite_android.hideKeyboard
import com.quaralio.lite_android.observe
import com.quaralio.lite_android.observeEvent
import app.BindingAdapters
import com.quaralio.lite_android.showKeyboard
import com.quaralio.lite_android.ui.auth.AuthFragment
import com.quaralio.lite_android.ui.feed.FeedDetailsSharedTransition
import feed.navigation.FeedEventsViewModel
import com.quaralio.lite_android.ui.feed.feed_details.adapter.FeedDetailsAdapter
import app.ui.tabs.mention.MentionAdapter
import app.notification.viewmodel.NotificationViewModel
import app.notification.viewmodel.VelreTiaState
import app.createpost.PostViewModel
import app.reaction.dialog.StartReactionDialog
import com.quaralio.lite_android.ui.social_text_view.mention_parser.LiteSocialAutoCompleteTextView
import com.quaralio.lite_android.ui.surprise_day.view.DownView
import com.quaralio.lite_android.ui.view.feed.FeedItemHeaderView
import app.ui.bindings.AvatarColors
import app.feed.details.FeedDetailsFragmentArgs
import app.feed.details.FeedDetailsViewModel
import app.feed.details.ProfilesVisibilityRunnable
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

/**
 * The viewModel and sharedViewModel used below are not declared here, so they come from
 * BaseBottomSheet typed with FeedDetailsViewModel.
 */
class FeedDetailsFragment : BaseBottomSheet<FeedDetailsViewModel>() {
    private val navArgs: FeedDetailsFragmentArgs by navArgs()
    private val feedViewModel: FeedEventsViewModel by sharedViewModel()
    private val postViewModel: PostViewModel by sharedViewModel()
    /**
     * A single instance lives as long as the fragment; onDestroyView sets its endWatchTime and
     * passes it to analytics with the current feed item.
     */
    private val viewDuration: FeedAnalyticItem = FeedAnalyticItem(0, 0, 0, 7)
    /**
     * Looked up in the scope of the parent AuthFragment, so it is the same instance that fragment
     * holds. Being lazy, the lookup waits until the close event first uses it.
     */
    private val authViewModel: NotificationViewModel by lazy {
        getKoin().getViewModel(findParentFragment(AuthFragment::class.java), NotificationViewModel::class)
    }
    private val feedDetailsAdapter: FeedDetailsAdapter = FeedDetailsAdapter()
    private val hashtagsViewModel: HashtagsAndMentionsViewModel by viewModel(
        qualifier = hashtagAndMentionsVmTeamMembersQualifier
    )
    /**
     * Lazy because the click handler refers to the adapter itself and reads the view, which exists
     * only after onViewCreated.
     */
    private val commentsMentionAdapter: MentionAdapter by lazy {
        // A chosen suggestion first empties the list. It is saved and inserted only while the
        // field reports an active mention query, and it replaces that query text; with no query
        // the tap just closes the list.
        MentionAdapter { suggest ->
            val newList = emptyList<MentionSuggest>()
            commentsMentionAdapter.submitList(
                newList,
                ProfilesVisibilityRunnable(this, newList)
            )
            val query = requireView().findViewById<LiteSocialAutoCompleteTextView>(R.id.etComment).mentionsQueryFlow.value as String?
            if (query != null) {
                hashtagsViewModel.addMentionSuggest(suggest)
                requireView().findViewById<LiteSocialAutoCompleteTextView>(R.id.etComment)
                    .insertMention(suggest, query)
            }
        }
    }

    /**
     * Called by the base sheet with its container and behavior, so the size and callback here
     * apply to this sheet only.
     */
    override fun configureBottomSheet(
        bottomSheet: FrameLayout,
        bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    ) {
        // Clears the sheet container's own background so only the layout's background is drawn.
        bottomSheet.setBackgroundResource(android.R.color.transparent)
        // The sheet fills the screen (its list takes the height left by the header and the comment
        // field) and opens fully expanded rather than at its peek height.
        bottomSheet.layoutParams = bottomSheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Shows the DownView only while the user is dragging the sheet. Any other state hides it,
        // stops its arrow animation and realigns the arrows, so a drag that ends leaves no
        // animation running.
        val listener = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                val isDraggingOut = newState == BottomSheetBehavior.STATE_DRAGGING
                requireView().findViewById<DownView>(R.id.surprise_main_down)
                    .setVisibility(if (isDraggingOut) View.VISIBLE else View.GONE)

                val surpriseMainDown = requireView().findViewById<DownView>(R.id.surprise_main_down)
                if (isDraggingOut) {
                    surpriseMainDown?.startArrowAnimation()
                } else {
                    surpriseMainDown?.run {
                        arrowAnimator?.cancel()
                        alignArrows()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

        bottomSheetBehavior.addBottomSheetCallback(listener)
    }

    override fun getLayoutId(): Int = R.layout.lite_fragment_feed_details
    /**
     * Passes the navigation arguments as Koin parameters when the screen view model is created.
     */
    override val parameters: ParametersDefinition get() = { parametersOf(navArgs) }

    /**
     * Analytics are sent only if the view model still holds a value when the view goes away; with
     * null nothing is tracked and no end time is set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val feedItem = viewModel.observeNotifications().value
        if (feedItem != null) {
            viewDuration.endWatchTime = System.currentTimeMillis()
            feedViewModel.trackAnalytics(feedItem, viewDuration)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This list shows mention suggestions for the comment field. The item animator is off so
        // each new suggestion list replaces the old one without animation.
        requireView().findViewById<RecyclerView>(R.id.rvPofiles).adapter = commentsMentionAdapter

        requireView().findViewById<RecyclerView>(R.id.rvPofiles).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvPofiles).itemAnimator = null

        attachHeader(requireView().findViewById<RecyclerView>(R.id.rvDetails), requireView().findViewById<FeedItemHeaderView>(R.id.vHeader))

        observe(viewModel.observeFeedItems()) {
            feedDetailsAdapter.submitList(it)
        }

        // A details screen opened by its link has no shared transition.
        observe(viewModel.observeSharedTransitions()) { transition: FeedDetailsSharedTransition? ->
            requireView().findViewById<FrameLayout>(R.id.cvContainer).transitionName = transition?.cvContainer
        }
        observe(viewModel.observeFeedEvent(
        )) {
            feedViewModel.onFeedClicked(it)
        }
        // distinctUntilChanged makes this react only when the value changes. A change from true to
        // false empties the suggestions, while a repeated false does nothing.
        observe(sharedViewModel.progressVisible.distinctUntilChanged()) {
            if (!it) {
                val newList = emptyList<MentionSuggest>()
                commentsMentionAdapter.submitList(
                    newList,
                    ProfilesVisibilityRunnable(this, newList)
                )
            }
        }


        // Both query flows of the comment field are connected, but this screen only reads the
        // mention results; each new result replaces the suggestion list.
        val mentionSuggestions = hashtagsViewModel.connectQueries(
            requireView().findViewById<LiteSocialAutoCompleteTextView>(R.id.etComment).hashtagsQueryFlow,
            requireView().findViewById<LiteSocialAutoCompleteTextView>(R.id.etComment).mentionsQueryFlow
        ).mentionsLiveData
        observe(mentionSuggestions) {
            commentsMentionAdapter.submitList(
                it,
                ProfilesVisibilityRunnable(this, it)
            )
        }


        // A comment chosen from either stream opens the comment list with the same id, count and
        // model type.
        observe(feedViewModel.observeComment()) {
            viewModel.openCommentsList(
                it.id,
                it.commentsCount,
                it.modelType
            )
        }
        observe(feedViewModel.observeSelectedComment()) {
            viewModel.openCommentsList(
                it.id,
                it.commentsCount,
                it.modelType
            )
        }

        // A true value shows the whole comment input row (at-sign button, text field, divider);
        // false hides all three together.
        observe(viewModel.navigator.loadingEvent) {
            requireView().findViewById<ImageView>(R.id.atSymbolIv).setVisibility(if (it) View.VISIBLE else View.GONE)
            requireView().findViewById<LiteSocialAutoCompleteTextView>(R.id.etComment)
                .setVisibility(if (it) View.VISIBLE else View.GONE)
            requireView().findViewById<View>(R.id.vDivider)
                .setVisibility(if (it) View.VISIBLE else View.GONE)
        }
        // Null values are ignored. The author's name is formatted once for the title and once for
        // the prompt, and the dialog's dismiss callback hands control back to the view model.
        observe(viewModel.navigator.feedEventSelected) {
            if (it != null) {
                val text = getString(R.string.lite_share_your_reaction_to,
                    AvatarColors.formatName(it.author.fullName)
                )
                StartReactionDialog.show(
                    childFragmentManager,
                    getString(R.string.lite_say_thanks_to, AvatarColors.formatName(it.author.fullName)),
                    it.author,
                    null,
                    null,
                    text,
                    {
                        viewModel.dismissEvent(it)
                    }
                )
            }
        }

        // The post is published before loading is hidden, so the loading state lasts until the
        // publish call returns.
        observe(viewModel.navigator.attachmentEvent) { postSharedEntity ->
            postViewModel.publishPost(postSharedEntity)
            postViewModel.hideLoading()
        }

        // The feed is refreshed only once a final video path is present; states without one change
        // nothing.
        observe(viewModel.loadState()) {
            if (it.finalVideoPath != null) {
                viewModel.refreshFeed()
            }
        }

        // Uses observeEvent, unlike the observers above. It resets the parent's shared state to
        // Empty and its dismiss flag to false.
        observeEvent(viewModel.navigator.closeEvent) {
            authViewModel.velreTiaEvents.value = VelreTiaState.Empty.INSTANCE
            authViewModel.dismissEvent.value = false
        }

        observe(viewModel.navigator.positionEvent) {
            // The "liked" payload makes the adapter do a partial bind of that row instead of
            // rebinding the whole item.
            feedDetailsAdapter.notifyItemChanged(it, BindingAdapters.payload("liked"))
        }

        // Each bound row is reported so the view model can decide whether to load the next page.
        feedDetailsAdapter.onItemBound = viewModel::checkItemForNextLoading
        feedDetailsAdapter.onItemAction = viewModel::onLikeClicked
        feedDetailsAdapter.onItemClicked = viewModel::onCommentClicked

        // The keyboard opens only when progressVisible is exactly false; a null value counts as
        // not false, so the keyboard stays closed.
        feedDetailsAdapter.onEventAction = {
            if (sharedViewModel.progressVisible.getValue() == false) {
                showKeyboard(baseActivity, requireView().findViewById(R.id.etComment))
            }
        }
        feedDetailsAdapter.onReactionClicked = viewModel::onCommentRepliesClicked
        feedDetailsAdapter.onAttachmentClicked = viewModel::onAttachmentClick
        feedDetailsAdapter.onCommentsCountClicked = viewModel::hideReplies
        feedDetailsAdapter.onLikeClicked = viewModel::viewMoreReplies
        feedDetailsAdapter.onCommentReplyClicked = viewModel::onReplyLikeClicked
        feedDetailsAdapter.onCommentItemClicked = viewModel::onCommentLikeClicked
        feedDetailsAdapter.onCommentClicked = {
            viewModel.editComment(it)
            if (sharedViewModel.progressVisible.getValue() == false) {
                showKeyboard(baseActivity, requireView().findViewById(R.id.etComment))
            }
        }
        feedDetailsAdapter.onEventClicked = viewModel::onEventLikesCountClicked
        feedDetailsAdapter.onItemLongClicked = viewModel::onShareFeedEvent
        feedDetailsAdapter.onUserMentionClicked = {
            viewModel.openUserProfile(
                it.userId,
                it.userFullName
            )
        }
        feedDetailsAdapter.onAvatarClicked =
            { id, userName -> viewModel.openUserProfile(id, userName) }

        // The adapter is attached after all callbacks are set, so the first rows bound already
        // have them.
        requireView().findViewById<RecyclerView>(R.id.rvDetails).adapter = feedDetailsAdapter

        // Done posts the text only if it is non-empty, so a whitespace-only comment is still sent.
        // The field is cleared, unfocused and the keyboard hidden even when nothing was posted.
        requireView().findViewById<LiteSocialAutoCompleteTextView>(R.id.etComment)
            .setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val commentText: String =
                        requireView().findViewById<LiteSocialAutoCompleteTextView>(R.id.etComment).text.toString()
                    if (commentText.length > 0) {
                        viewModel.postComment(
                            commentText,
                            hashtagsViewModel.getMentionSuggestions()
                        )
                    }

                    requireView().findViewById<LiteSocialAutoCompleteTextView>(R.id.etComment).getText().clear()
                    requireView().findViewById<LiteSocialAutoCompleteTextView>(R.id.etComment).clearFocus()
                    hideKeyboard(baseActivity)
                }
                // Returning false means the action is not consumed, so the default editor handling
                // for it still runs.
                false
            }
        // The mention symbol is inserted even while progress is shown; only the keyboard depends
        // on progressVisible being false.
        requireView().findViewById<ImageView>(R.id.atSymbolIv).setOnClickListener {
            requireView().findViewById<LiteSocialAutoCompleteTextView>(R.id.etComment).insertMentionSymbol()
            if (sharedViewModel.progressVisible.getValue() == false) {
                showKeyboard(baseActivity, requireView().findViewById(R.id.etComment))
            }
        }
    }


    companion object {
        /**
         * Wraps the start options and the optional shared transition into the params object; a
         * null transition gives no shared element name on the container.
         */
        fun makeParams(
            bootstrapOptions: FeedDetailsBootstrapOptions,
            transition: FeedDetailsSharedTransition?
        ): FeedDetailsParams {
            return FeedDetailsParams(bootstrapOptions, transition)
        }

        const val DEFAULT_POSITION: Int = 0
    }
}
