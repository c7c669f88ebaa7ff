/*
 * Describes one prize as decoded by Gson, nesting other response types: a list of
 * LocationResponse, a PrizeCategoryResponse, a list of PrizesMedia entries that each carry an
 * Attachment2, and a StickerResponse. Equality and hashing are structural and recurse through
 * those nested types. A prize therefore equals another only if every nested location, media item,
 * attachment and sticker also matches under its own equals. toString likewise embeds each nested
 * object's toString. Every top-level field is nullable and stays null when its JSON key is
 * missing.
 */
package app.sticker.response

import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.response.sticker_chest.PrizeType

/**
 * Summary Premio
 */
class PrizeResponse {
    @SerializedName("id")
    val id: Long? = null

    @SerializedName("active")
    val active: Boolean? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("illustration_image_url")
    val illustrationImageUrl: String? = null

    @SerializedName("image_url")
    val imageUrl: String? = null

    /**
     * Compared as a List, so order matters: the same locations in a different order make two
     * prizes unequal. A null list also differs from an empty one, and they hash differently as
     * well (0 against 1).
     */
    @SerializedName("locations")
    val locations: List<LocationResponse>? = null

    @SerializedName("merchant")
    val merchant: String? = null

    @SerializedName("merchant_image_url")
    val merchantImageUrl: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("premium")
    val premium: Boolean? = null

    @SerializedName("prizes_category")
    val prizesCategory: PrizeCategoryResponse? = null

    /**
     * Each entry carries a position, but the list keeps the payload's order and nothing here sorts
     * it by position. Equality compares the entries pairwise in list order.
     */
    @SerializedName("prizes_media")
    val prizesMedia: List<PrizesMedia>? = null

    /**
     * The rating is a nullable Float, so a missing key leaves it null rather than 0; the same
     * holds for value further down.
     */
    @SerializedName("rating")
    val rating: Float? = null

    @SerializedName("recent")
    val recent: Boolean? = null

    @SerializedName("reviews_count")
    val reviewsCount: Int? = null

    @SerializedName("trending")
    val trending: Boolean? = null

    @SerializedName("type")
    val type: PrizeType? = null

    @SerializedName("value")
    val value: Float? = null

    @SerializedName("sticker")
    val sticker: StickerResponse? = null

    /**
     * Returns false at the first field that differs. Nested values (locations, category, media,
     * sticker) are compared with their own equals, so changing how any of those types defines
     * equality changes this one too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrizeResponse) return false

        if (id != other.id) return false
        if (active != other.active) return false
        if (description != other.description) return false
        if (illustrationImageUrl != other.illustrationImageUrl) return false
        if (imageUrl != other.imageUrl) return false
        if (locations != other.locations) return false
        if (merchant != other.merchant) return false
        if (merchantImageUrl != other.merchantImageUrl) return false
        if (name != other.name) return false
        if (premium != other.premium) return false
        if (prizesCategory != other.prizesCategory) return false
        if (prizesMedia != other.prizesMedia) return false
        if (rating != other.rating) return false
        if (recent != other.recent) return false
        if (reviewsCount != other.reviewsCount) return false
        if (trending != other.trending) return false
        if (type != other.type) return false
        if (value != other.value) return false
        if (sticker != other.sticker) return false

        return true
    }

    /**
     * Uses the same 31-multiplier fold as the nested types. Example: with only id = 2 set, the
     * result is 2 followed by eighteen steps of 31 * result + 0, which is 2 * 31^18 with Int
     * wrap-around.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (active?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (illustrationImageUrl?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (locations?.hashCode() ?: 0)
        result = 31 * result + (merchant?.hashCode() ?: 0)
        result = 31 * result + (merchantImageUrl?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (premium?.hashCode() ?: 0)
        result = 31 * result + (prizesCategory?.hashCode() ?: 0)
        result = 31 * result + (prizesMedia?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (recent?.hashCode() ?: 0)
        // An Int's hash is its own value, so adding reviewsCount directly gives the same result as
        // calling hashCode on it; null contributes 0.
        result = 31 * result + (reviewsCount ?: 0)
        result = 31 * result + (trending?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (sticker?.hashCode() ?: 0)
        return result
    }

    /**
     * The output nests the full toString of every location, media item and sticker, so it grows
     * with the number of entries a prize carries.
     */
    override fun toString(): String {
        return "PrizeResponse(id=$id, active=$active, description=$description, illustrationImageUrl=$illustrationImageUrl, imageUrl=$imageUrl, locations=$locations, merchant=$merchant, merchantImageUrl=$merchantImageUrl, name=$name, premium=$premium, prizesCategory=$prizesCategory, prizesMedia=$prizesMedia, rating=$rating, recent=$recent, reviewsCount=$reviewsCount, trending=$trending, type=$type, value=$value, sticker=$sticker)"
    }

    /**
     * One media entry of a prize. The id and position are non-null and start at 0, so a payload
     * without those keys yields 0 rather than null, while attachment stays null when it is absent.
     */
    class PrizesMedia {
        @SerializedName("id")
        val id : Long = 0

        @SerializedName("attachment")
        val attachment: Attachment2? = null

        @SerializedName("position")
        val position = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PrizesMedia) return false

            if (id != other.id) return false
            if (attachment != other.attachment) return false
            if (position != other.position) return false

            return true
        }

        /**
         * Folds id, attachment (0 when null) and position the same way. Because position is part
         * of equality, the same attachment at two positions gives two unequal entries.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (attachment?.hashCode() ?: 0)
            result = 31 * result + position.hashCode()
            return result
        }

        override fun toString(): String {
            return "PrizesMedia(id=$id, attachment=$attachment, position=$position)"
        }

        /**
         * Describes the media file behind an entry: several URL variants plus resource type and
         * status strings, all kept as raw text from the payload. Its equality and hash cover all
         * eight fields.
         */
        class Attachment2 {
            @SerializedName("id")
            val id : Long = 0

            @SerializedName("file_thumbnail_url")
            val fileThumbnailUrl: String? = null

            @SerializedName("file_url")
            val fileUrl: String? = null

            @SerializedName("gif_url")
            val gifUrl: String? = null

            @SerializedName("optimized_url")
            val optimizedUrl: String? = null

            @SerializedName("resource_type")
            val resourceType: String? = null

            @SerializedName("status")
            val status: String? = null

            @SerializedName("stream_url")
            val streamUrl: String? = null

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Attachment2) return false

                if (id != other.id) return false
                if (fileThumbnailUrl != other.fileThumbnailUrl) return false
                if (fileUrl != other.fileUrl) return false
                if (gifUrl != other.gifUrl) return false
                if (optimizedUrl != other.optimizedUrl) return false
                if (resourceType != other.resourceType) return false
                if (status != other.status) return false
                if (streamUrl != other.streamUrl) return false

                return true
            }

            override fun hashCode(): Int {
                var result = id.hashCode()
                result = 31 * result + (fileThumbnailUrl?.hashCode() ?: 0)
                result = 31 * result + (fileUrl?.hashCode() ?: 0)
                result = 31 * result + (gifUrl?.hashCode() ?: 0)
                result = 31 * result + (optimizedUrl?.hashCode() ?: 0)
                result = 31 * result + (resourceType?.hashCode() ?: 0)
                result = 31 * result + (status?.hashCode() ?: 0)
                result = 31 * result + (streamUrl?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "Attachment(id=$id, fileThumbnailUrl=$fileThumbnailUrl, fileUrl=$fileUrl, gifUrl=$gifUrl, optimizedUrl=$optimizedUrl, resourceType=$resourceType, status=$status, streamUrl=$streamUrl)"
            }
        }

    }


}
