/*
 * Builds a FeedComment locally from typed text and chosen mention suggestions. It reads the
 * current profile and the settings' mention symbol. It rewrites the text so each suggested full
 * name becomes that symbol, recording a Mention at each rewrite position. It then fills the
 * comment with the rewritten message, placeholder identifiers and the profile's name, id and image
 * URL.
 */
package com.quaralio.lite_android.interactors.feed

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.io.model.feed.FeedMessage
import com.quaralio.lite_android.io.model.feed.Mention
import app.feed.comment.FeedComment
import app.feed.usecase.CommentCreator
import app.remote.ProfileRepository
import app.remote.SettingsRepository

class CreateDummyCommentInteractorImpl(
    val profileDataSource: ProfileRepository,
    val appConfigDataSource: SettingsRepository,
) : CommentCreator {

    override suspend fun createComment(text: String, suggestions: Set<MentionSuggest>): FeedComment {
        val myProfile = profileDataSource.getProfile(false)
        val appConfig = appConfigDataSource.fetchSettings(false)
        val shortSymbol = appConfig.mentionSymbol

        val stringBuilder = StringBuilder(text)
        val mentionsModel = mutableListOf<Mention>()

        // Replace every occurrence of each suggested full name with the mention symbol
        for (mentionSuggest in suggestions.toList()) {
            do {
                // The search restarts from the beginning of the already rewritten text, so each
                // recorded index reflects earlier shortening: with symbol "@", "Hi Ann Lee and Ann
                // Lee" yields indices 3 and then 9.
                val index = stringBuilder.indexOf(mentionSuggest.fullName)
                if (index >= 0) {
                    stringBuilder.replace(index, index + mentionSuggest.fullName.length, shortSymbol)
                    mentionsModel.add(mentionSuggest.toMentionDummyModel(index))
                }
            } while (index >= 0)
        }

        val now = System.currentTimeMillis()

        return FeedComment(
            FeedMessage.MentionableMessage(stringBuilder.toString(), mentionsModel),
            -1,
            "",
            now,
            -1,
            false,
            0,
            mentionsModel,
            0,
            now,
            "",
            myProfile.fullName,
            myProfile.id.toInt(),
            myProfile.profileImageUrl
        )
    }

}
