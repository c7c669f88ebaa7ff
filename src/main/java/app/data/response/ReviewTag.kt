/*
 * Pairs a required Int id with an optional name.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class ReviewTag(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?
)
