/*
 * Media kinds, whose Gson names match the constant names.
 */
package com.quaralio.lite_android.io.model.gallery_items

import com.google.gson.annotations.SerializedName

enum class MediaType {
    @SerializedName("PHOTO")
    PHOTO,
    @SerializedName("VIDEO")
    VIDEO
}
