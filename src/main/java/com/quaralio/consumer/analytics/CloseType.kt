/*
 * Tells a close apart from a backgrounding, each with a lowercase string label.
 */
package com.quaralio.consumer.analytics

enum class CloseType(val closeType: String) {
    CLOSED("close"), BACKGROUNDED("background")
}
