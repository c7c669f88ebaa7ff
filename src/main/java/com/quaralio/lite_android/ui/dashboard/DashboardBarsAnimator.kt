/*
 * Declares only the two hide directions, top and bottom, with no animation logic.
 */
package com.quaralio.lite_android.ui.dashboard

class DashboardBarsAnimator {

    enum class HideDirection {
        ToTop,
        ToBottom
    }
}
