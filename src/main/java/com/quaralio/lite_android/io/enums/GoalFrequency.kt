package com.quaralio.lite_android.io.enums

import com.google.gson.annotations.SerializedName

/**
 * How often a goal is to be fulfilled; BOUNDLESS goals have no period.
 */
enum class GoalFrequency {
    @SerializedName("daily") DAILY,
    @SerializedName("weekly") WEEKLY,
    @SerializedName("monthly") MONTHLY,
    @SerializedName("quarterly") QUARTERLY,
    @SerializedName("once") ONCE,
    @SerializedName("in_a_row") IN_A_ROW,
    @SerializedName("boundless") BOUNDLESS
}
