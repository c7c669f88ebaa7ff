/*
 * Stores and loads CreatedPost objects through a reminder repository, exposed as a ReactionStore.
 * Reads also go through the profile repository, so each returned post carries the current user's
 * full name and profile image URL. Saves and deletes hand the post to the reminder repository.
 * Before a delete, mention data is built from the post's message and mention inputs, using the
 * mention symbol from fetched settings.
 */
package com.quaralio.lite_android.interactors

import app.feed.model.CreatedPost
import app.mention.text.MentionTextProcessor
import app.lite.core.repository.ReactionStore
import app.profile.data.ProfileRepository
import app.remote.ReminderRepository
import app.remote.SettingsRepository

class CreatePostInteractorImpl(
    private val appConfigDataSource: SettingsRepository,
    private val createdPostsDataSource: ReminderRepository,
    private val getMyProfileInteractor: ProfileRepository
) : ReactionStore {

    /**
     * Mutates the given post in place and fetches settings on every call.
     */
    private suspend fun tagProfiles(createdPost: CreatedPost) {
        val config = appConfigDataSource.fetchSettings()
        val mtp = MentionTextProcessor(config.mentionSymbol)
        createdPost.mentions = mtp.parseMentions(createdPost.messageInput, createdPost.mentionsInput)
        // Both calls read messageInput and mentionsInput, not the already-updated message, so the
        // order of these two lines does not matter.
        createdPost.message = mtp.replaceFullNamesWithMentions(createdPost.messageInput, createdPost.mentionsInput)
    }

    /**
     * Only delegates to the reminder repository's sync; this class removes nothing itself.
     */
    override suspend fun clearReactions() {
        createdPostsDataSource.sync()
    }

    override suspend fun getReactions(): List<CreatedPost> {
        // The profile is fetched once and shared by every mapped post.
        val myProfile = getMyProfileInteractor.fetchProfile()
        val currentReminders = createdPostsDataSource.getReminders()
        return currentReminders.map {
            // The positional arguments after the stored reminder match the non-new branch of
            // findReaction except for the last one.
            CreatedPost.copy(it, 0, null,
                myProfile.fullName,
                myProfile.profileImageUrl,
                null, null, 0, 0, false, null, false, null, null, 0.0, 0.0, null, false, 0b11111111111110011
            )
        }
    }

    override suspend fun saveReaction(createdPost: CreatedPost) {
        createdPostsDataSource.saveReminder(createdPost)
    }

    override suspend fun deleteReaction(createdPost: CreatedPost) {
        // tagProfiles runs first, so the post passed to deleteReminder already has mentions and
        // message set.
        tagProfiles(createdPost)
        createdPostsDataSource.deleteReminder(createdPost)
    }

    /**
     * Only when isNewPost is true are id and createdTime used, and the second-to-last argument is
     * true. For example, findReaction(42, 1000, false) yields id 0 and time 0.
     */
    override suspend fun findReaction(id: Long, createdTime: Long, isNewPost: Boolean): CreatedPost {
        val myProfile = getMyProfileInteractor.fetchProfile()
        return if (isNewPost) {
            CreatedPost(
                id, null,
                myProfile.fullName,
                myProfile.profileImageUrl,
                null, null, createdTime, 0, false, null,
                isNewPost, null, null, 0.0, 0.0, null,
                true, 0b1111101110110010
            )
        } else {
            // A new post is not editable: the send creates it (an editable post updates its id)
            CreatedPost(0, null,
                myProfile.fullName,
                myProfile.profileImageUrl,
                null, null, 0, 0, false, null, false, null, null, 0.0, 0.0, null,
                false, 0b1111111111110011
            )
        }
    }

}
