/*
 * Labels the four origins listed here with short source strings.
 */
package com.quaralio.consumer.analytics

enum class OpenedFrom(val source: String) {
    FEED("feed"),
    PROFILE("profile"),
    MELRONIA("dd"),
    MELRONIA_HISTORY("ddh")
}
