/*
 * Gson body sent to create a nomination, built from plain IDs rather than the draft's objects.
 * Every field is nullable, so any part may be left unset. The attachment wraps uploaded video data
 * through NominationAttachmentDto.
 */
package api.request

import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.model.MentionOutputDTO

data class CreateNominationRequest(
    @SerializedName("candidate_ids")
    private val candidateIds: List<Long>?,

    @SerializedName("guaranteed_surprise")
    private val guaranteedSurprise: Boolean?,

    @SerializedName("mentions")
    private val mentions: List<MentionOutputDTO>?,

    @SerializedName("message")
    private val message: String?,

    @SerializedName("sub_category_ids")
    private val subCategoryIds: List<Long>?,

    @SerializedName("attachment")
    private val attachment: NominationAttachmentDto?,

    @SerializedName("prize_value")
    private val prizeValue: Int?
)
