package app.nomination.usecase

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.io.model.feed.ParentNomination

interface ParentNominationCreator {
    /**
     * Ties the text and mentions to parentId and yields a ParentNomination.
     */
    suspend fun createParentNomination(parentId: Long, text: String, mentions: Set<MentionSuggest>): ParentNomination
}
