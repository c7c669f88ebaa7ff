/*
 * Gson-mapped hashtag record whose nullable fields read as null when their keys are missing.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class HashtagDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("events_count") val eventsCount: Int?,
    @SerializedName("name") val name: String?
)
