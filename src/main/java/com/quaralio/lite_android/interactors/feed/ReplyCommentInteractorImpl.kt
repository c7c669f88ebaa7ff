/*
 * Posts a reply to a feed comment. It reads the mention symbol from settings and builds a
 * MentionTextProcessor with it. That processor extracts the mention data and rewrites full names
 * in the text. Both results are sent in one request body through FeedRepository.
 */
package com.quaralio.lite_android.interactors.feed

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.io.model.MentionOutputDTO
import api.request.CreateCommentRequestBody
import app.feed.comment.CommentReply
import app.feed.comment.FeedComment
import app.feed.usecase.MentionSuggestSearch
import app.mention.text.MentionTextProcessor
import app.remote.FeedRepository
import app.remote.SettingsRepository

class ReplyCommentInteractorImpl constructor(
  private val feedDataSource: FeedRepository,
  private val appConfigDataSource: SettingsRepository
) : MentionSuggestSearch {

  override suspend fun searchMentionSuggestions(
    text: String,
    mentions: Set<MentionSuggest>,
    comment: FeedComment
  ): CommentReply {
    val appConfig = appConfigDataSource.fetchSettings(refresh = false)
    val mentionSymbol = appConfig.mentionSymbol
    val builder = MentionTextProcessor(mentionSymbol)
    // Both calls receive the same original text and mentions, so mention parsing sees the full
    // names before they are replaced.
    val mentionList: List<MentionOutputDTO> = builder.parseMentions(
      text,
      mentions
    )
    val bodyText = builder.replaceFullNamesWithMentions(
      text,
      mentions
    )
    val sentBody = CreateCommentRequestBody(
      body = bodyText,
      mentions = mentionList
    )
    // The reply is created against comment.id, and the returned CommentReply goes back to the
    // caller unchanged.
    return feedDataSource.addReaction(
      id = comment.id,
      createCommentRequestBody = sentBody
    )
  }
}
