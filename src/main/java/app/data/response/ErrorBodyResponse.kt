/*
 * Holds the errors object of an error payload as a loose map.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class ErrorBodyResponse(
    @SerializedName("errors")
    val errors: Map<String, Any>?
)
