/*
 * Wraps the nullable fields object of a Cloudinary presign JSON response.
 */
package app.catalog.remote.model

import com.google.gson.annotations.SerializedName

data class CloudinaryPresignResponse(
    @SerializedName("fields")
    val fields: CloudinaryPresignResponseFields?
)
