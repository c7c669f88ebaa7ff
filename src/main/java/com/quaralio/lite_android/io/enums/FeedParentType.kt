/*
 * Lists the kinds of feed parent, each read by Gson from a capitalized JSON name such as "Post".
 */
package com.quaralio.lite_android.io.enums

import com.google.gson.annotations.SerializedName

enum class FeedParentType {
    @SerializedName("Post")
    POST,

    @SerializedName("Nomination")
    NOMINATION,

    @SerializedName("Prize")
    PRIZE,

    @SerializedName("Reaction")
    REACTION
}
