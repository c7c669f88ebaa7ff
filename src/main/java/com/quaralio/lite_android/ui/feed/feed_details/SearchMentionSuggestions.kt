/*
 * Forwards the reply text, mentions and target comment to the search interactor; sendComment
 * inserts the returned CommentReply as the replies to the target.
 */
package com.quaralio.lite_android.ui.feed.feed_details

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import app.feed.comment.CommentReply
import app.feed.comment.FeedComment
import app.feed.usecase.MentionSuggestSearch

internal suspend inline fun searchMentionSuggestionsFor(mentionSuggestSearch: MentionSuggestSearch, text: String, mentions: Set<MentionSuggest>, comment: FeedComment): CommentReply? = mentionSuggestSearch.searchMentionSuggestions(text, mentions, comment)
