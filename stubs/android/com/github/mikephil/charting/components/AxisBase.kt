// Stand-in for MPAndroidChart's components (AxisBase, XAxis, YAxis, LimitLine, Legend, Description;
// MPAndroidChart is not served here): the settings the stand-in LineChart draws its axes, grid,
// limit lines, legend and description with. Widths and dash lengths are in dp.
package com.github.mikephil.charting.components

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

abstract class ComponentBase {
    var isEnabled = true
}

abstract class AxisBase : ComponentBase() {
    var gridColor = Color.GRAY
    var gridLineWidth = 1f
    var axisLineColor = Color.GRAY
    var axisLineWidth = 1f
    var granularity = 1f

    /** The lowest value the axis shows; NaN: the lowest of the data and the limit lines. */
    var axisMinimum = Float.NaN

    /** The highest value the axis shows; NaN: the highest of the data and the limit lines. */
    var axisMaximum = Float.NaN
    var valueFormatter: ValueFormatter? = null
    val limitLines: MutableList<LimitLine> = ArrayList()

    internal var gridDash: FloatArray? = null
    internal var drawAxisLine = true
    internal var drawLabels = true
    internal var labelCount = 6

    fun enableGridDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        gridDash = floatArrayOf(lineLength, spaceLength, phase)
    }

    fun setDrawAxisLine(enabled: Boolean) {
        drawAxisLine = enabled
    }

    fun setDrawLabels(enabled: Boolean) {
        drawLabels = enabled
    }

    /** The axis gets count labels, evenly spaced from its lowest to its highest value. */
    fun setLabelCount(count: Int, force: Boolean) {
        labelCount = count.coerceAtLeast(2)
    }

    fun addLimitLine(limitLine: LimitLine) {
        limitLines.add(limitLine)
    }

    internal fun label(value: Float): String =
        valueFormatter?.getAxisLabel(value, this)
            ?: if (value == Math.round(value).toFloat()) Math.round(value).toString() else "%.1f".format(value)
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    var position = XAxisPosition.TOP
    internal var avoidFirstLastClipping = false

    /** Keeps the first and last labels inside the chart. */
    fun setAvoidFirstLastClipping(enabled: Boolean) {
        avoidFirstLastClipping = enabled
    }
}

class YAxis : AxisBase()

/** A line across the chart at a value of the left axis. */
class LimitLine(val limit: Float) {
    var lineColor = Color.rgb(237, 91, 91)
    var lineWidth = 2f
    internal var dash: FloatArray? = null

    fun enableDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        dash = floatArrayOf(lineLength, spaceLength, phase)
    }
}

/** The colour and label of each data set, under the chart. */
class Legend : ComponentBase()

/** A text at the bottom right of the chart. */
class Description : ComponentBase() {
    var text = ""
}
