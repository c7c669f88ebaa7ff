/*
 * Gson maps a task record into this class; a missing key leaves completed false, id and timestamps
 * 0, and description and userId null.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

/**
 * createdAt, updatedAt and userId are private, so only this class can read them.
 */
data class TaskResponse(
    @SerializedName("completed") val completed: Boolean = false,

    @SerializedName("created_at") private val createdAt: Long = 0,

    @SerializedName("description") val description: String? = null,

    @SerializedName("id") val id: Long = 0,

    @SerializedName("updated_at") private val updatedAt: Long = 0,

    @SerializedName("user_id") private val userId: Long? = null
)
