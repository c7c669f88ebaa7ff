/*
 * Turns a nomination draft into a CreatedNomination with an optional video item. Mentions are
 * parsed from the draft message using the configured mention symbol, and the current profile is
 * loaded. draft.toModel then combines these with the video item and the suggestion set.
 */
package com.quaralio.lite_android.interactors.nominations

import api.request.CreateNominationDraft
import app.feed.model.CreatedNomination
import app.mention.text.MentionTextProcessor
import app.nomination.usecase.VideoNominationCreator
import app.remote.ProfileRepository
import app.remote.SettingsRepository
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.io.model.gallery_items.VideoItem

class GetNominationCreateNominationDraftInteractorImpl(
    private val appConfigDataSource: SettingsRepository,
    private val profileDataSource: ProfileRepository,
) : VideoNominationCreator {

    override suspend fun createVideoNomination(
        videoItem: VideoItem?,
        draft: CreateNominationDraft,
        mentionSuggestions: Set<MentionSuggest>,
    ): CreatedNomination {
        val mentionTextProcessor =
            MentionTextProcessor(appConfigDataSource.fetchSettings(false).mentionSymbol)
        // Unlike the save path, the message itself is not rewritten into mention tags here;
        // toModel receives the parsed mentions and the raw suggestions.
        val mentions = mentionTextProcessor.parseMentions(draft.message, mentionSuggestions)
        val profile = profileDataSource.getProfile(false)
        return draft.toModel(videoItem, mentions, mentionSuggestions, profile)
    }
}
