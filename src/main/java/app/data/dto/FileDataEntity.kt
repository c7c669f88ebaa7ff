/*
 * Gson model holding only the identifier of a file.
 */
package app.data.dto

import com.google.gson.annotations.SerializedName

data class FileDataEntity(
    @SerializedName("id")
    val id: String
)
