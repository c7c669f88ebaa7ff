/*
 * Gson maps a habit subcategory into this class; every field, including active, stays null when
 * absent, and icon_image_url fills icon_url.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class HabitSubcategoryResponse(
    @SerializedName("id") val id: Long? = null,

    @SerializedName("description") val description: String? = null,

    @SerializedName("icon_image_url") val icon_url: String? = null,

    @SerializedName("active") val active: Boolean? = null,

    @SerializedName("name") val name: String? = null
)
