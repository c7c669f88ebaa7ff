/*
 * Chart kinds whose values serve as adapter view types; ChartListAdapter builds holders only for
 * the first two.
 */
package com.quaralio.consumer.ui.chart_list.charts

enum class ChartType(val value: Int) {
    PLAY_LISTS(0),
    TRIMMED_SONGS(1),
    SONGS(2),
}
