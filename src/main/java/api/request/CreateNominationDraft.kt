/*
 * Holds the fields of a nomination being composed and turns them into a CreatedNomination for
 * local display. The same Gson keys as CreateNominationRequest are declared, but the draft keeps
 * richer types: team members instead of IDs and a video Uri instead of an uploaded attachment.
 * toModel fills the author fields from a Profile and adds the current time.
 */
package api.request

import android.net.Uri
import app.candidateIds
import app.feed.model.CreatedNomination
import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.database.entity.Profile
import com.quaralio.lite_android.io.model.MentionOutputDTO
import com.quaralio.lite_android.io.model.gallery_items.MediaItem
import com.quaralio.lite_android.io.model.gallery_items.VideoItem
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember

/**
 * Only message is public; the other fields are private and are read only inside toModel, where
 * candidates is reduced to IDs and video to a string.
 */
data class CreateNominationDraft(
    @SerializedName("candidate_ids")
    private val candidates: List<NominationTeamMember>,

    @SerializedName("guaranteed_surprise")
    private val guaranteedSurprise: Boolean,

    @SerializedName("message")
    val message: String,

    @SerializedName("sub_category_ids")
    private val subCategoryIds: List<Long>,

    @SerializedName("prize_value")
    private val prizeValue: Int,

    @SerializedName("video")
    private val video: Uri?
){
    /**
     * Builds the model with id 0L and a timestamp from System.currentTimeMillis(). The media list
     * holds just videoItem, or is an empty mutable list when it is null. A null video Uri becomes
     * a null string, and candidateIds(candidates) is copied into a List.
     */
    fun toModel(videoItem: VideoItem?, mentions: List<MentionOutputDTO>, mentionsInput: Set<MentionSuggest>, profile: Profile) = CreatedNomination(
        0L,
        message,
        profile.fullName,
        profile.profileImageUrl,
        mentionsInput,
        mentions,
        System.currentTimeMillis(),
        0,
        true,
        videoItem?.let { mutableListOf<MediaItem>(it) }?: mutableListOf<MediaItem>(),
        true,
        guaranteedSurprise,
        subCategoryIds,
        prizeValue,
        video?.toString(),
        candidateIds(candidates).toList()
    )

}
