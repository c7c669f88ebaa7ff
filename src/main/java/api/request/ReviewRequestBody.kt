/*
 * Gson request body for a review: a rating of any runtime type, a message and tags.
 */
package api.request

import app.data.response.ReviewTag
import com.google.gson.annotations.SerializedName

data class ReviewRequestBody(
    @SerializedName("rating") private val rating: Any?,
    @SerializedName("message") private val message: String?,
    @SerializedName("tags") private val tags: List<ReviewTag>?
)
