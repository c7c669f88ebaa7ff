/*
 * Goal categories, each holding a lowercase string value and a background drawable. The empty
 * companion object lets extension functions be called on GoalType itself.
 */
package com.quaralio.lite_android.io.enums

import androidx.annotation.DrawableRes
import com.quaralio.R

enum class GoalType(val value: String, @DrawableRes val backgroundRes: Int) {
    DEVELOPMENT("development", R.drawable.lite_bg_goal_category_development),
    PERFORMANCE("performance", R.drawable.lite_bg_goal_category_performance),
    CELEBRATION("celebration", R.drawable.lite_bg_goal_category_celebration);

    companion object
}
