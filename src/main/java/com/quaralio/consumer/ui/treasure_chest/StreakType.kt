/*
 * Two streak states, each paired with its lowercase string value.
 */
package com.quaralio.consumer.ui.treasure_chest

enum class StreakType(val strValue: String) {
    ACTIVE(strValue = "active"),
    USED(strValue = "used")
}
