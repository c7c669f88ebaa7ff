/*
 * Creates a parent nomination for a team. The message is parsed for mentions against the given
 * suggestions, and its full names are rewritten as mention tags. Both are then sent through the
 * team repository's createNomination.
 */
package com.quaralio.lite_android.interactors.nominations

import app.mention.text.MentionTextProcessor
import app.nomination.usecase.ParentNominationCreator
import app.remote.SettingsRepository
import app.remote.TeamRepository
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.io.model.feed.ParentNomination

class NominateInteractorImpl(
    private val nominationDataSource: TeamRepository,
    private val appConfigDataSource: SettingsRepository,
) : ParentNominationCreator {

    override suspend fun createParentNomination(
        teamId: Long,
        message: String,
        mentionSuggestions: Set<MentionSuggest>,
    ): ParentNomination {
        val mentionProcessor = MentionTextProcessor(
            appConfigDataSource.fetchSettings().mentionSymbol
        )
        // Mentions are parsed from the original message before it is rewritten in the call below,
        // the same order used when saving a nomination.
        val mentions = mentionProcessor.parseMentions(message, mentionSuggestions)

        return nominationDataSource.createNomination(
            teamId = teamId,
            message = mentionProcessor.replaceFullNamesWithMentions(message, mentionSuggestions),
            mentions = mentions
        )
    }
}
