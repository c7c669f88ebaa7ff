/*
 * Holds a sub-category decoded from JSON under the same keys as SubCategoryDto.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

/**
 * Each parameter defaults to null, so code can build it with no arguments.
 */
data class SubCategoryResponse(
    @SerializedName("background_color") val backgroundColor: String? = null,
    @SerializedName("icon_image_url") val iconImageUrl: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: Long? = null,
    @SerializedName("status") val status: String? = null,
)
