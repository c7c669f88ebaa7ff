package com.quaralio.lite_android.ui.feed

/** Where a tap on the feed's surprise card leads: the surprise day, or the goals. */
enum class SurpriseCardNavigateAction {
    SURPRISE_DAY,
    GOALS
}
