/*
 * Success kinds in which each constant's SerializedName and value hold the same snake_case string.
 * This keeps Gson parsing and code reading value in agreement.
 */
package com.quaralio.lite_android.io.enums

import com.google.gson.annotations.SerializedName

enum class SuccessType(val value: String) {
    /**
     * When adding or renaming a constant, keep the annotation and the value identical, since
     * nothing checks that they match.
     */
    @SerializedName("flexible_number") FLEXIBLE_NUMBER("flexible_number"),
    @SerializedName("discrete_number") DISCRETE_NUMBER("discrete_number"),
    @SerializedName("growth") GROWTH("growth"),
    @SerializedName("stars") STARS("stars"),
    @SerializedName("emoji_scale") EMOJI_SCALE("emoji_scale"),
    @SerializedName("thumbs_up_or_down") THUMBS_UP_OR_DOWN("thumbs_up_or_down"),
    @SerializedName("milestone") MILESTONE("milestone"),
    @SerializedName("sign_in") SIGN_IN("sign_in"),
    @SerializedName("first_fulfillment") FIRST_FULFILLMENT("first_fulfillment")
}
