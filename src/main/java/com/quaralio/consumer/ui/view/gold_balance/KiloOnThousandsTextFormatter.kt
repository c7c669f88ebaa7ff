/*
 * Formats an integer compactly with its sign kept: under 1,000 as is, under a million in thousands
 * with K, otherwise in millions with M.
 */
package com.quaralio.consumer.ui.view.gold_balance

import app.gold.IntFormatter
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs

class KiloOnThousandsTextFormatter : IntFormatter {

    private val decimalFormatLazy = lazy { DecimalFormat("#.#").apply { roundingMode = RoundingMode.HALF_UP } }

    override fun format(source: Int) =
        with(abs(source)) {
            when {
                this in 0..999 -> "$source"
                // One optional decimal rounded half up: 1500 gives "1.5K", -1500 gives "-1.5K",
                // and the pattern drops a trailing zero.
                this in 1_000..999_999 -> "${decimalFormatLazy.value.format(source / 1_000.0f)}K"
                this in 1_000_000..Int.MAX_VALUE -> "${decimalFormatLazy.value.format(source / 1_000_000.0f)}M"
                else -> throw IllegalArgumentException("invalid int: $source")
            }
        }
}
