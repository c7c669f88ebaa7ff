// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (MPAndroidChart is not
// served here): a view that draws its data plainly on a Canvas: the x axis (top or bottom) and the
// left and right axes with their labels and grid, the left axis's limit lines, each data set as a
// line with its circles, icons and values, the legend and the description. It draws only: it takes
// no touches, so the touch, drag and zoom settings change nothing.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData

open class LineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val legend = Legend()
    var description: Description? = Description()
    var isDragEnabled = true

    var data: LineData? = null
        set(value) {
            field = value
            invalidate()
        }

    private val density = resources.displayMetrics.density
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 10 * density }
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setTouchEnabled(enabled: Boolean) = Unit

    fun setScaleEnabled(enabled: Boolean) = Unit

    fun setPinchZoom(enabled: Boolean) = Unit

    /** The ranges are taken from the data at each drawing, so this only redraws. */
    fun notifyDataSetChanged() = invalidate()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sets = data?.dataSets.orEmpty()
        val entries = sets.flatMap { it.entries }
        if (entries.isEmpty()) {
            text.textAlign = Paint.Align.CENTER
            canvas.drawText("No chart data available.", width / 2f, height / 2f, text)
            return
        }
        val xMin = xAxis.axisMinimum.takeUnless { it.isNaN() } ?: entries.minOf { it.x }
        val xMax = maxOf(entries.maxOf { it.x }, xMin + xAxis.granularity)
        val ys = entries.map { it.y } + axisLeft.limitLines.map { it.limit }
        val yMin = axisLeft.axisMinimum.takeUnless { it.isNaN() } ?: ys.minOf { it }
        val yMax = axisLeft.axisMaximum.takeUnless { it.isNaN() || it <= yMin } ?: maxOf(ys.maxOf { it }, yMin + axisLeft.granularity)
        val xValues = labelValues(xAxis, xMin, xMax)
        val yValues = labelValues(axisLeft, yMin, yMax)

        val gap = 4 * density
        val line = text.fontSpacing
        fun labelWidth(axis: YAxis) =
            if (axis.isEnabled && axis.drawLabels) yValues.maxOf { text.measureText(axis.label(it)) } + gap else 0f
        val xLabels = xAxis.isEnabled && xAxis.drawLabels
        val left = paddingLeft + labelWidth(axisLeft) + gap
        val right = width - paddingRight - labelWidth(axisRight) - gap
        val top = paddingTop + gap + if (xLabels && xAxis.position == XAxis.XAxisPosition.TOP) line else 0f
        val bottom = height - paddingBottom - gap -
            (if (xLabels && xAxis.position == XAxis.XAxisPosition.BOTTOM) line else 0f) -
            (if (legend.isEnabled) line + gap else 0f)
        if (right <= left || bottom <= top) return
        fun px(x: Float) = left + (x - xMin) / (xMax - xMin) * (right - left)
        fun py(y: Float) = bottom - (y - yMin) / (yMax - yMin) * (bottom - top)

        if (xAxis.isEnabled) {
            val axisY = if (xAxis.position == XAxis.XAxisPosition.TOP) top else bottom
            val labelY = if (xAxis.position == XAxis.XAxisPosition.TOP) top - gap else bottom + line
            text.textAlign = Paint.Align.CENTER
            for (x in xValues) {
                grid(canvas, xAxis, px(x), top, px(x), bottom)
                if (!xLabels) continue
                val label = xAxis.label(x)
                val half = text.measureText(label) / 2
                val at = if (xAxis.avoidFirstLastClipping) px(x).coerceIn(left + half, right - half) else px(x)
                canvas.drawText(label, at, labelY, text)
            }
            axisLine(canvas, xAxis, left, axisY, right, axisY)
        }
        if (axisLeft.isEnabled) {
            text.textAlign = Paint.Align.RIGHT
            for (y in yValues) {
                grid(canvas, axisLeft, left, py(y), right, py(y))
                if (axisLeft.drawLabels) canvas.drawText(axisLeft.label(y), left - gap, py(y) + line / 3, text)
            }
            axisLine(canvas, axisLeft, left, top, left, bottom)
        }
        if (axisRight.isEnabled) {
            text.textAlign = Paint.Align.LEFT
            if (axisRight.drawLabels) yValues.forEach { canvas.drawText(axisRight.label(it), right + gap, py(it) + line / 3, text) }
            axisLine(canvas, axisRight, right, top, right, bottom)
        }
        for (limit in axisLeft.limitLines) {
            stroke.color = limit.lineColor
            stroke.strokeWidth = limit.lineWidth * density
            stroke.pathEffect = dash(limit.dash)
            canvas.drawLine(left, py(limit.limit), right, py(limit.limit), stroke)
        }

        text.textAlign = Paint.Align.CENTER
        for (set in sets) {
            val path = Path()
            set.entries.forEachIndexed { i, e -> if (i == 0) path.moveTo(px(e.x), py(e.y)) else path.lineTo(px(e.x), py(e.y)) }
            stroke.color = set.lineColor
            stroke.strokeWidth = set.lineWidth * density
            stroke.pathEffect = null
            canvas.drawPath(path, stroke)
            val radius = set.circleRadius * density
            for (e in set.entries) {
                val cx = px(e.x)
                val cy = py(e.y)
                if (set.circles) {
                    fill.color = set.circleFill
                    canvas.drawCircle(cx, cy, radius, fill)
                    if (set.circleHole) {
                        fill.color = Color.WHITE
                        canvas.drawCircle(cx, cy, radius / 2, fill)
                    }
                }
                val icon = e.icon
                if (set.icons && icon != null) {
                    val w = (if (icon.intrinsicWidth > 0) icon.intrinsicWidth else (16 * density).toInt()) / 2
                    val h = (if (icon.intrinsicHeight > 0) icon.intrinsicHeight else (16 * density).toInt()) / 2
                    icon.setBounds(cx.toInt() - w, cy.toInt() - h, cx.toInt() + w, cy.toInt() + h)
                    icon.draw(canvas)
                }
                if (set.values) canvas.drawText(axisLeft.label(e.y), cx, cy - radius - gap, text)
            }
        }

        val footer = height - paddingBottom - gap
        if (legend.isEnabled) {
            var x = left
            text.textAlign = Paint.Align.LEFT
            for (set in sets) {
                fill.color = set.lineColor
                canvas.drawRect(x, footer - line / 2, x + line / 2, footer, fill)
                x += line / 2 + gap
                canvas.drawText(set.label, x, footer, text)
                x += text.measureText(set.label) + 2 * gap
            }
        }
        description?.takeIf { it.isEnabled && it.text.isNotEmpty() }?.let {
            text.textAlign = Paint.Align.RIGHT
            canvas.drawText(it.text, width - paddingRight - gap, footer, text)
        }
    }

    /** labelCount values, evenly spaced from min to max. */
    private fun labelValues(axis: AxisBase, min: Float, max: Float): List<Float> =
        (0 until axis.labelCount).map { min + (max - min) * it / (axis.labelCount - 1) }

    private fun grid(canvas: Canvas, axis: AxisBase, x1: Float, y1: Float, x2: Float, y2: Float) {
        stroke.color = axis.gridColor
        stroke.strokeWidth = axis.gridLineWidth * density
        stroke.pathEffect = dash(axis.gridDash)
        canvas.drawLine(x1, y1, x2, y2, stroke)
    }

    private fun axisLine(canvas: Canvas, axis: AxisBase, x1: Float, y1: Float, x2: Float, y2: Float) {
        if (!axis.drawAxisLine) return
        stroke.color = axis.axisLineColor
        stroke.strokeWidth = axis.axisLineWidth * density
        stroke.pathEffect = null
        canvas.drawLine(x1, y1, x2, y2, stroke)
    }

    private fun dash(spec: FloatArray?) =
        spec?.let { DashPathEffect(floatArrayOf(it[0] * density, it[1] * density), it[2] * density) }
}
