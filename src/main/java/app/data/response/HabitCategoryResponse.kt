/*
 * Gson maps a habit category into this class; every field is nullable and stays null when absent,
 * and icon_image_url fills icon_url.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class HabitCategoryResponse(
    @SerializedName("id") val id: Long? = null,

    @SerializedName("description") val description: String? = null,

    @SerializedName("icon_image_url") val icon_url: String? = null,

    @SerializedName("name") val name: String? = null,

    @SerializedName("category_type") val categoryType: String? = null
)
