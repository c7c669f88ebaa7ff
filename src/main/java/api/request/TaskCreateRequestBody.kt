/*
 * Gson request body creating a task from its description text alone.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class TaskCreateRequestBody(
    @SerializedName("description") private val description: String
)
