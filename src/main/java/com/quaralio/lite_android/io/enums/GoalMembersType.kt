/*
 * Lists the goal member scopes that Gson reads from lowercase JSON names, and gives each scope a
 * description and a title string resource.
 */
package com.quaralio.lite_android.io.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.quaralio.R

/**
 * ALL and INDIVIDUAL share one description resource, so only their titles tell them apart.
 */
enum class GoalMembersType(@StringRes val descriptionResId: Int, @StringRes val titleResId: Int) {
    @SerializedName("all") ALL(
        R.string.lite_all_the_goals_you,
        R.string.lite_all_goals
    ),
    @SerializedName("individual") INDIVIDUAL(
        R.string.lite_all_the_goals_you,
        R.string.lite_individual_goals
    ),
    @SerializedName("group") GROUP(
        R.string.lite_what_your_team_is_currently,
        R.string.lite_group_goals
    ),
    @SerializedName("company") COMPANY(
        R.string.lite_what_your_company_is_currently,
        R.string.lite_company_goals
    )
}
