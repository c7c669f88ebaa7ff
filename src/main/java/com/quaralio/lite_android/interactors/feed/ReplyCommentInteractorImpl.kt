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

  override suspend fun execute(
    text: String,
    mentions: Set<MentionSuggest>,
    comment: FeedComment
  ): CommentReply {
    val appConfig = appConfigDataSource.fetchSettings(shouldReload = false)
    val mentionSymbol = appConfig.getMentionSymbol()
    val builder = MentionTextProcessor(mentionSymbol)
    val mentionList: List<MentionOutputDTO> = builder.parseMentions(
      input = text,
      suggestions = mentions
    )
    val bodyText = builder.replaceFullNamesWithMentions(
      text = text,
      suggestions = mentions
    )
    val sentBody = CreateCommentRequestBody(
      description = bodyText,
      mentions = mentionList
    )
    return feedDataSource.addReaction(
      reactionableId = comment.id,
      requestBody = sentBody
    )
  }
}
