/*
 * Gson reads the JSON strings INITIALIZED or processed; an unknown string gives null.
 */
package com.quaralio.lite_android.io.response

import com.google.gson.annotations.SerializedName

enum class WinnerReactionAttachmentStatusResponse {

    @SerializedName("INITIALIZED")
    INITIALIZED,

    @SerializedName("processed")
    PROCESSED
}
