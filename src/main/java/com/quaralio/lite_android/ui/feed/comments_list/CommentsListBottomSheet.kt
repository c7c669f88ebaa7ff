package com.quaralio.lite_android.ui.feed.comments_list

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.databinding.Observable
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.BindingAdapters.observe
import app.feed.commentsheet.CommentsListBottomSheetArgs
import app.feed.commentsheet.CommentsListScrollRunnable
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBottomSheet
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.viewmodel.HashtagsAndMentionsViewModel
import com.quaralio.lite_android.di.hashtagAndMentionsVmTeamMembersQualifier
import com.quaralio.lite_android.hideKeyboard
import com.quaralio.lite_android.ui.feed.CommentEditTextMode
import com.quaralio.lite_android.ui.feed.feed_details.adapter.FeedDetailsAdapter
import com.quaralio.lite_android.ui.social_text_view.mention_parser.LiteSocialAutoCompleteTextView
import com.quaralio.lite_android.ui.view.pop_up_profiles.CommentsMentionsPopUp
import feed.navigation.FeedEventsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf
import kotlin.coroutines.resume

/**
 * The comments of one feed event, attachment or winner reaction: the list (rows of the feed
 * details), a reply or like per row, and the input that sends a comment or a reply with its mentions.
 */
class CommentsListBottomSheet : BaseBottomSheet<CommentsListViewModel>() {

    private val feedViewModel: FeedEventsViewModel by sharedViewModel()
    private val hashtagsViewModel: HashtagsAndMentionsViewModel by viewModel(
        qualifier = hashtagAndMentionsVmTeamMembersQualifier
    )
    private val commentsAdapter: FeedDetailsAdapter = FeedDetailsAdapter()
    private var mentionsPopUp: CommentsMentionsPopUp? = null

    override fun getLayoutId(): Int = R.layout.lite_bottomsheet_comments_list

    override val parameters: () -> DefinitionParameters
        get() = { parametersOf(CommentsListBottomSheetArgs.fromBundle(requireArguments())) }

    private val etComment: LiteSocialAutoCompleteTextView
        get() = requireView().findViewById(R.id.etComment)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        commentsAdapter.onItemBound = viewModel.pageDataSource::loadAfter
        // A comment's reply action answers it; the like and more/hide rows go to the view model.
        commentsAdapter.onCommentClicked = {
            viewModel.replyTargetComment = it
            viewModel.editMode = CommentEditTextMode.REPLY
            etComment.requestFocus()
        }
        commentsAdapter.onCommentItemClicked = { item, position -> act { viewModel.commentLikeClicked(position, item) } }
        commentsAdapter.onCommentReplyClicked = { item, position -> act { viewModel.replyLikeClicked(position, item) } }
        commentsAdapter.onReactionClicked = { act { viewModel.commentReplyClicked(it) } }
        commentsAdapter.onLikeClicked = { act { viewModel.viewMoreRepliesClicked(it) } }
        commentsAdapter.onCommentsCountClicked = { act { viewModel.hideRepliesClicked(it) } }
        view.findViewById<RecyclerView>(R.id.rvComments).adapter = commentsAdapter

        mentionsPopUp = CommentsMentionsPopUp(requireContext(), ::onMentionClick)
        observe(
            hashtagsViewModel.connectQueries(etComment.hashtagsQueryFlow, etComment.mentionsQueryFlow).mentionsLiveData
        ) {
            if (it.isEmpty()) {
                mentionsPopUp?.dismiss()
            } else {
                mentionsPopUp?.adapter?.submitList(it)
                mentionsPopUp?.showAsDropDown(etComment)
            }
        }
        // An empty comment is not sent.
        etComment.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val text = etComment.text.toString()
                if (text.isNotBlank()) {
                    val mentions = hashtagsViewModel.getMentionSuggestions()
                    act { viewModel.createComment(text, mentions) }
                }
                etComment.text.clear()
                etComment.clearFocus()
                hideKeyboard(baseActivity)
            }
            false
        }
        view.findViewById<ImageView>(R.id.atSymbolIv).setOnClickListener { etComment.insertMentionSymbol() }
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.commentsLiveData) { (list, scrollToTop) ->
            commentsAdapter.submitList(list, CommentsListScrollRunnable(this, scrollToTop))
        }
        // The feed and the details show the new count, also one that a send gives after the sheet closed.
        val feed = feedViewModel
        if (!viewModel.commentItemUpdates.hasObservers()) viewModel.commentItemUpdates.observeForever { feed.onCommentSelected(it) }
        observe(viewModel.sheetState.positionEvent) { commentsAdapter.notifyItemChanged(it) }
    }

    override fun onDestroyView() {
        mentionsPopUp?.dismiss()
        super.onDestroyView()
    }

    private fun onMentionClick(mentionSuggest: MentionSuggest) {
        mentionsPopUp?.dismiss()
        val query = etComment.mentionsQueryFlow.valueOrNull ?: return
        hashtagsViewModel.addMentionSuggest(mentionSuggest)
        etComment.insertMention(mentionSuggest, query)
    }

    /**
     * Runs a sheet action after the ones before it and after the first page: each builds on the listed comments, and a
     * comment sent before the page came replaced the page's comments and counted itself alone. It runs in the feed's
     * scope, so a comment sent still reaches the server and the count when the sheet closes (its view model cleared)
     * first; that close cancels the sheet's first page, which the action then fetches itself.
     */
    private fun act(block: suspend () -> Unit) {
        feedViewModel.viewModelScope.launch(viewModel.exceptionHandler) {
            viewModel.actions.withLock {
                while (viewModel.isLoading.get()) suspendCancellableCoroutine<Unit> { loaded ->
                    viewModel.isLoading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                            sender.removeOnPropertyChangedCallback(this)
                            loaded.resume(Unit)
                        }
                    })
                }
                val page = viewModel.pageDataSource
                if (!viewModel.viewModelScope.isActive && page.items.isEmpty()) page.updateList(withContext(Dispatchers.IO) { page.fetchInitialPage() })
                block()
            }
        }
    }

    companion object {
        fun paramsFor(commentItem: CommentItem): CommentsListParams = CommentsListParams(commentItem)
    }
}
