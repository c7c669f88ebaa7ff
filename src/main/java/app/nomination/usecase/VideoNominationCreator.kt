package app.nomination.usecase

import api.request.CreateNominationDraft
import app.feed.model.CreatedNomination
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.io.model.gallery_items.VideoItem

interface VideoNominationCreator {
    /**
     * Yields a CreatedNomination from three inputs: the video item, the draft and the mention set.
     */
    suspend fun createVideoNomination(videoItem: VideoItem?, createNominationDraft: CreateNominationDraft, mentions: Set<MentionSuggest>): CreatedNomination
}
