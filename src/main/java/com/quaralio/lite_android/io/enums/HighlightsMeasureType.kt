package com.quaralio.lite_android.io.enums

/**
 * The unit of a company highlight's amount, as the server's measure_type names it. Stored by
 * ordinal, so new constants go at the end.
 */
enum class HighlightsMeasureType(val value: String) {
    YEARS("years"),
    MONTHS("months"),
    DAYS("days"),
    UNKNOWN("unknown")
}
