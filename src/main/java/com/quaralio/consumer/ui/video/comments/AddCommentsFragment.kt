/*
 * Shows a bottom sheet for writing a comment or a reply, keeping the draft in a view model shared
 * with the host so the text outlives the sheet. On creation it sets the hint from the reply target
 * and binds the input both ways with commentText. It also wires mention suggestions from a second
 * view model fed by the input's hashtag and mention query flows. Picking a suggestion inserts its
 * username and records it, and any action event dismisses the sheet.
 */
package com.quaralio.consumer.ui.video.comments

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.asLiveData
import app.common.adapter.BaseBottomSheetFragment
import app.common.observeFragmentLiveData
import app.common.observeTextChanges
import app.common.showKeyboard
import d.a.b.a.a.comments.CommentEditorActionListener
import app.hashtag.Mention2
import com.quaralio.R
import com.quaralio.consumer.ui.social_text_view.SocialAdapter
import com.quaralio.consumer.ui.social_text_view.viewmodel.HashtagsAndMentionsViewModel
import kotlinx.android.synthetic.main.add_comments_fragment.*
import kotlinx.android.synthetic.main.add_comments_fragment.view.*
import kotlinx.android.synthetic.main.view_add_comment.*
import kotlinx.android.synthetic.main.view_add_comment.view.*
import kotlinx.coroutines.flow.asFlow
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddCommentsFragment : BaseBottomSheetFragment() {
    override fun getLayoutResId(): Int = R.layout.add_comments_fragment
    val hasMainLayout: Boolean = true

    override fun useResizeTheme(): Boolean = true

    val usesInputBar: Boolean = true

    override fun isMatchParentHeight(): Boolean {
        return false
    }

    override fun isRoundedBackground(): Boolean {
        return false
    }

    val commentsViewModel by sharedViewModel<CommentsViewModel>()

    /**
     * This is created lazily and its parameters read inputEt, so it must not be touched before the
     * view exists; its first use here is in onViewCreated.
     */
    val mentionsViewModel by viewModel<HashtagsAndMentionsViewModel> {
        parametersOf(
            inputEt.hashtagsQueryFlow.asFlow().asLiveData(),
            inputEt.mentionsQueryFlow.asFlow().asLiveData()
        )
    }

    private val mentionsAdapter = SocialAdapter(onMentionClick = ::onMentionClicked)

    override fun onDetach() {
        with(commentsViewModel) {
            // The reply target is kept only while a draft exists, so a sheet reopened with text
            // resumes the same reply, while an empty draft falls back to a plain comment.
            if (commentText.value.isNullOrBlank())
                replyTarget = null
        }
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        with(commentsViewModel) {
            val target = replyTarget
            // With a target, the author's full name is the format argument; an empty string is
            // used when there is no target, author or name.
            val resId = if (null == target) R.string.write_a_comment else R.string.reply_to_comment
            addCommentView.input.hint = getApplication<Application>().getString(resId, target?.author?.fullName ?: "")
        }
        observeFragmentLiveData(commentsViewModel.commentText, this) {

            addCommentView.setInputText(it)
        }
        // The sheet closes once its comment is posted (onLoading: `from` sets LOADING when its
        // block is done). Closed as the post starts, it left that result to the next sheet.
        commentsViewModel.actionEvents.observe(this, {
            dismiss()
        })
        addCommentView.inputEt.also { commentEditText ->
            commentEditText.isFocusable = true
            commentEditText.isFocusableInTouchMode = true
            commentEditText.requestFocus()
            commentEditText.observeTextChanges {
                // Every edit is copied into the shared commentText, which onDetach checks and
                // which carries the draft to the next sheet.
                commentsViewModel.commentText.value = commentEditText.text.toString()
            }
            commentEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            commentEditText.setOnEditorActionListener(CommentEditorActionListener(commentEditText, this))
        }


        observeFragmentLiveData(mentionsViewModel.mentions, this) {

            mentionsAdapter.submitList(it)
        }

        rvMentions.layoutManager = CommentMentionsLayoutManager(view.context, 4)
        rvMentions.adapter = mentionsAdapter

        tagBtn.setOnClickListener {
            inputEt.insertSymbol('@')

            // After the '@' is placed, the keyboard is shown so the name can be typed straight
            // away.
            showKeyboard(inputEt)
        }
    }

    private fun onMentionClicked(position: Int) {
        // Any item that is not a Mention2 is ignored, so such a click changes nothing.
        val mention = mentionsAdapter.currentList[position] as? Mention2 ?: return
        inputEt.insertSuggestion(mention.username)
        mentionsViewModel.selectedMentions.add(mention)
    }

    companion object {
        const val defaultId = 0
    }
}
