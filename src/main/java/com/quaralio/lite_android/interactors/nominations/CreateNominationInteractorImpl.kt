/*
 * Implements the nomination data source on top of a sync repository. Pending items are read back
 * carrying the current user's name and image. Before an item is saved, its message goes through
 * mention processing with the mention symbol from settings. Clearing calls the repository's sync,
 * and deletion goes straight to deleteItem.
 */
package com.quaralio.lite_android.interactors.nominations

import app.feed.model.CreatedNomination
import app.mention.text.MentionTextProcessor
import app.nomination.usecase.NominationDataSource
import app.profile.data.ProfileRepository
import app.remote.SettingsRepository
import app.remote.SyncRepository

class CreateNominationInteractorImpl(
    private val appConfigDataSource: SettingsRepository,
    private val createdNominationDataSource: SyncRepository,
    private val getMyProfileInteractor: ProfileRepository
) : NominationDataSource {

    override suspend fun clearNominations() {
        createdNominationDataSource.sync()
    }

    override suspend fun getNominationTeamMembers(): List<CreatedNomination> {
        // The profile is fetched once, even when there are no pending items, and the same name and
        // image go onto every returned copy.
        val myUser = getMyProfileInteractor.fetchProfile()
        val createdNominations = createdNominationDataSource.getPendingItems()
        // The mask is 0xFFFF xor 12 = 0xFFF3. Each set bit makes its argument ignored and that
        // field copied from the item, so only the two profile values take effect.
        return createdNominations.map {
            // The mask keeps every field but userFullName (4) and profileImageUrl (8).
            CreatedNomination.`copy$default`(
                it, 0L, null, myUser.fullName, myUser.profileImageUrl, null, null, 0L, 0, false,
                null, false, false, null, 0, null, null, 0xFFFF xor (4 or 8)
            )
        }
    }

    override suspend fun deleteNomination(nomination: CreatedNomination) {
        createdNominationDataSource.deleteItem(nomination)
    }

    override suspend fun saveNomination(nomination: CreatedNomination) {
        // tagProfiles mutates the nomination in place, so it must run before saveItem for the
        // stored item to carry the mentions and rewritten message.
        tagProfiles(nomination)
        createdNominationDataSource.saveItem(nomination)
    }

    // Extracts the mentions from the message, then rewrites the mentioned full names as mention tags.
    private suspend fun tagProfiles(nomination: CreatedNomination) {
        val settings = appConfigDataSource.fetchSettings()
        val mentionTextProcessor = MentionTextProcessor(settings.mentionSymbol)

        // Mentions are parsed before the message is rewritten, so parsing sees the text as typed
        // rather than with tags.
        nomination.mentions = mentionTextProcessor.parseMentions(
            nomination.message.toString(), nomination.mentionsInput
        )
        nomination.message = mentionTextProcessor.replaceFullNamesWithMentions(
            nomination.message.toString(), nomination.mentionsInput
        )
    }
}
