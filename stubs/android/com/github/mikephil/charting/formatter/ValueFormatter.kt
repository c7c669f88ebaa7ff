// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter (MPAndroidChart
// is not served here): turns an axis value into its label on the stand-in LineChart.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase

abstract class ValueFormatter {
    /** The label of a value on the axis; by default the value itself. */
    open fun getAxisLabel(value: Float, axis: AxisBase?): String = value.toString()
}
