/*
 * Goal outcome states; Gson reads PARTIALLY_DONE from "partially_fulfilled" and DONE from
 * "fulfilled".
 */
package com.quaralio.lite_android.io.enums

import com.google.gson.annotations.SerializedName

enum class GoalStatus {
    @SerializedName("missed")
    MISSED,

    @SerializedName("partially_fulfilled")
    PARTIALLY_DONE,

    @SerializedName("fulfilled")
    DONE
}
