/*
 * A single nullable Gson shape for the parent object that a reaction or feed item points to, with
 * one field per key that any kind of parent may send: nomination and candidate details, author,
 * location, attachments, prize media and sticker. The parent type tells which kind arrived. The
 * reaction parent field holds another ParentDto, so parents nest as deep as the JSON does.
 */
package app.data.response

import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.enums.ReactionParentType

/**
 * Every field may be null, and latitude and longitude arrive as strings, so readers must check for
 * null and parse coordinates themselves.
 */
data class ParentDto(
    @SerializedName("id") var id: Long?,
    @SerializedName("address") var address: String?,
    @SerializedName("candidates") var candidates: List<CandidateDto>?,
    @SerializedName("candidate_full_name") private var candidateFullName: String?,
    @SerializedName("candidate_id") private var candidateId: Int?,
    @SerializedName("candidate_profile_image_url") private var candidateProfileImageUrl: String?,
    @SerializedName("mentions") var mentions: List<MentionDto>?,
    @SerializedName("message") var message: String?,
    @SerializedName("nominator_full_name") var nominatorFullName: String?,
    @SerializedName("nominator_id") var nominatorId: Long?,
    @SerializedName("nominator_profile_image_url") var nominatorProfileImageUrl: String?,
    @SerializedName("sub_categories") var subCategories: List<SubCategoryDto>?,
    @SerializedName("name") var name: String?,
    @SerializedName("attachments") var attachments: List<FeedAttachmentDto>?,
    @SerializedName("author_id") var authorId: String?,
    @SerializedName("author_type") var authorType: String?,
    @SerializedName("country") var country: String?,
    @SerializedName("city") var city: String?,
    @SerializedName("latitude") var latitude: String?,
    @SerializedName("longitude") var longitude: String?,
    @SerializedName("attachment") var nominationAttachment: FeedAttachmentDto?,
    @SerializedName("premium") var premium: Boolean?,
    @SerializedName("prizes_media") var prizesMedia: List<PrizeMediaDto>?,
    @SerializedName("sticker") var sticker: StickerDto?,
    @SerializedName("parent_type") var parentType: ReactionParentType?,
    @SerializedName("parent") var reactionParent: ParentDto?
)
