// Stand-in for MPAndroidChart's data classes (Entry, LineDataSet, LineData; MPAndroidChart is not
// served here): the points the stand-in LineChart draws, and how. Widths and radii are in dp.
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.drawable.Drawable

open class Entry @JvmOverloads constructor(val x: Float, val y: Float, val icon: Drawable? = null)

/** Points joined by a line, drawn in x order. */
class LineDataSet(entries: List<Entry>, val label: String) {
    val entries: List<Entry> = entries.sortedBy { it.x }
    var lineWidth = 1f
    var circleRadius = 4f

    internal var lineColor = Color.rgb(140, 234, 255)
    internal var circleFill = Color.rgb(140, 234, 255)
    internal var circles = true
    internal var circleHole = true
    internal var icons = true
    internal var values = true

    fun setColor(color: Int) {
        lineColor = color
    }

    fun setCircleColor(color: Int) {
        circleFill = color
    }

    fun setDrawCircles(enabled: Boolean) {
        circles = enabled
    }

    fun setDrawCircleHole(enabled: Boolean) {
        circleHole = enabled
    }

    fun setDrawIcons(enabled: Boolean) {
        icons = enabled
    }

    fun setDrawValues(enabled: Boolean) {
        values = enabled
    }
}

class LineData(vararg dataSets: LineDataSet) {
    val dataSets: List<LineDataSet> = dataSets.toList()
}
