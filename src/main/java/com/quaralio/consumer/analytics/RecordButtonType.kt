/*
 * Tells a tap apart from a hold, each with a lowercase label.
 */
package com.quaralio.consumer.analytics

enum class RecordButtonType(val buttonType: String) {
    TAP("tap"), HOLD("hold")
}
