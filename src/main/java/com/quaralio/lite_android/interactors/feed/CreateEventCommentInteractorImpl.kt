/*
 * Posts a reply on a feed instance and records an analytics event for it. The profile is fetched
 * once per instance and cached. Each call reads the mention symbol and lets MentionTextProcessor
 * extract mentions and rewrite full names. It sends both in a CreateCommentRequestBody through the
 * feed repository, logs CommentCreatedEvent, and returns the repository's comment.
 */
package com.quaralio.lite_android.interactors.feed

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.database.entity.Profile
import api.request.CreateCommentRequestBody
import app.analytics.event.AnalyticsLogger
import app.analytics.event.CommentCreatedEvent
import app.feed.comment.FeedComment
import app.feed.usecase.ReplyPoster
import app.mention.text.MentionTextProcessor
import app.profile.data.ProfileRepository
import app.remote.FeedRepository
import app.remote.SettingsRepository

class CreateEventCommentInteractorImpl(
    private val feedDataSource: FeedRepository,
    private val appConfigDataSource: SettingsRepository,
    private val getMyProfileInteractor: ProfileRepository,
) : ReplyPoster {

    /**
     * This stays null until the first postReply and is then reused by later calls on this
     * instance.
     */
    private var myProfile: Profile? = null

    override suspend fun postReply(text: String, suggestions: Set<MentionSuggest>, feedInstanceId: Long): FeedComment {
        if (myProfile == null)
            myProfile = getMyProfileInteractor.fetchProfile()

        val appConfig = appConfigDataSource.fetchSettings(false)
        val shortSymbol = appConfig.mentionSymbol
        val textHelper = MentionTextProcessor(shortSymbol)

        // Both calls take the original text, so mention parsing never sees the rewritten version.
        val mentions = textHelper.parseMentions(text, suggestions)
        val formattedText = textHelper.replaceFullNamesWithMentions(text, suggestions)

        val requestBody = CreateCommentRequestBody(formattedText, mentions)

        val comment = feedDataSource.createPost(feedInstanceId, requestBody)

        // log event
        val commentId = comment.id
        val commentMessage = comment.feedMessage.message
        // The length comes from the comment the repository returned, not from the text that was
        // sent.
        val commentLength = commentMessage.length
        val sportId = myProfile!!.id
        val postId = feedInstanceId
        val taggedUserIds: MutableList<Long> = mutableListOf()
        // Every suggestion counts as tagged, whether or not its name occurs in the text.
        suggestions.forEach { taggedUserIds.add(it.id) }

        AnalyticsLogger.instance.logEvent(
            CommentCreatedEvent(
                commentId,
                commentLength,
                sportId,
                postId,
                "",
                taggedUserIds,
            )
        )

        return comment
    }

}
