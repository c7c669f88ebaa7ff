/*
 * Produces a CommentReply locally, following the same steps as the comment builder. The profile
 * and mention symbol are read, and every suggested full name in the text is swapped for the
 * symbol. A Mention is logged at its position in the rewritten text, and the result is packed with
 * placeholder values.
 */
package com.quaralio.lite_android.interactors.feed

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.io.model.feed.FeedMessage
import com.quaralio.lite_android.io.model.feed.Mention
import app.feed.comment.CommentReply
import app.feed.usecase.ReplyCreator
import app.remote.ProfileRepository
import app.remote.SettingsRepository

class CreateDummyReplyInteractorImpl(
    val profileDataSource: ProfileRepository,
    val appConfigDataSource: SettingsRepository,
) : ReplyCreator {

    override suspend fun createReply(text: String, suggestions: Set<MentionSuggest>): CommentReply {
        val myProfile = profileDataSource.getProfile(false)
        val appConfig = appConfigDataSource.fetchSettings(false)
        val shortSymbol = appConfig.mentionSymbol

        val stringBuilder = StringBuilder(text)
        val mentionsModel = mutableListOf<Mention>()

        // Replace every occurrence of each suggested full name with the mention symbol
        for (mentionSuggest in suggestions.toList()) {
            do {
                val index = stringBuilder.indexOf(mentionSuggest.fullName)
                if (index >= 0) {
                    stringBuilder.replace(index, index + mentionSuggest.fullName.length, shortSymbol)
                    mentionsModel.add(mentionSuggest.toMentionDummyModel(index))
                }
            } while (index >= 0)
        }

        // A single timestamp serves both time arguments, so they match exactly.
        val now = System.currentTimeMillis()

        // The argument order differs from FeedComment: a leading -1 comes before the message, and
        // the profile fields close the list.
        return CommentReply(
            -1,
            FeedMessage.MentionableMessage(stringBuilder.toString(), mentionsModel),
            -1,
            "",
            now,
            false,
            0,
            mentionsModel,
            now,
            "",
            myProfile.fullName,
            myProfile.id.toInt(),
            myProfile.profileImageUrl
        )
    }

}
