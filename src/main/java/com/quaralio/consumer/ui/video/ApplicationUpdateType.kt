package com.quaralio.consumer.ui.video

/**
 * The update types the app config names; code is Play Core's AppUpdateType (NONE's 2 means no
 * update check).
 */
enum class ApplicationUpdateType(@JvmField val code: Int) {
    FLEXIBLE(0),
    IMMEDIATE(1),
    NONE(2)
}
