/*
 * Draws a button by hand as a rounded rectangle with a bottom-to-top three-colour gradient and a
 * glow, a thin white outline and centred white text with an optional shadow. Text size and the
 * shadow flag come from XML attributes read in init, which runs before textPaint is built because
 * that paint copies them. onMeasure widens the view by a padding band on each side so the glow has
 * room, and onTouchEvent chooses which glow the next onDraw uses.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import com.quaralio.R

class ShiningButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatButton(context, attrs, 0) {

    /**
     * True only while the most recent touch event was ACTION_DOWN; onDraw reads it to pick the
     * wider pressed glow.
     */
    private var pressed = false
    private var textSize: Float = 0f
    private var shadowEnabled = false

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ShiningButton,
                0, 0
            ).apply {
                try {
                    // Indexes 0 and 1 are positions in the ShiningButton styleable array; missing
                    // attributes leave 0f and false.
                    textSize = getDimension(0, 0f)
                    shadowEnabled = getBoolean(1, false)
                } finally {
                    recycle()
                }
            }
        }
    }

    /**
     * Both the inset of the drawn rectangle and the extra space onMeasure adds per side; at
     * density 2 this is 32px.
     */
    private val padding = dpToPx(16f)
    private val cornerRadius = dpToPx(8f)

    /**
     * Top is negative and bottom positive, so the sum is usually negative: top -30 and bottom 8
     * give -22. Computed once, on first access.
     */
    private val fontHeight by lazy {
        val metrics = textPaint.fontMetrics
        (metrics.top + metrics.bottom).toInt()
    }

    /**
     * Measured once from the text at first draw, so later text changes do not update this width.
     */
    private val fontWidth by lazy {
        textPaint.measureText(text.toString()).toInt()
    }

    private val textPaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        textSize = this@ShiningButton.textSize
        typeface = ResourcesCompat.getFont(context, R.font.avenir_heavy)
        if (shadowEnabled) setShadowLayer(5f, 2f, 8f, 0x46000000)
    }

    /**
     * The first colour sits at the bottom edge and the last at the top; rebuilt from the current
     * size on each call.
     */
    private fun getBackgroundGradient() = LinearGradient(
        width / 2f,
        height.toFloat(),
        width / 2f,
        0.toFloat(),
        intArrayOf(Color.parseColor("#FF00FF"), Color.parseColor("#FF55C4"), Color.parseColor("#FF94BA")),
        null,
        Shader.TileMode.CLAMP
    )

    /**
     * Larger glow than the regular paint: at 32px padding the radius is 35.2px instead of 24px.
     */
    private fun getBackgroundPaintPressed() = Paint().apply {
        isDither = true
        shader = getBackgroundGradient()
        setShadowLayer(padding * 1.1f, 0f, 0f, Color.parseColor("#A4FFC9DB"))
    }

    private fun getBackgroundPaintRegular() = Paint().apply {
        isDither = true
        shader = getBackgroundGradient()
        setShadowLayer(padding * 0.75f, 0f, 0f, Color.parseColor("#A4FFC9DB"))
    }

    private fun getStrokePaintRegular() = Paint().apply {
        isDither = true
        isAntiAlias = true
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(1f)
    }

    fun dpToPx(dp: Float): Float {
        val r = resources
        return dp * r.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        // Draw background shadow
        val paint = if (pressed) getBackgroundPaintPressed() else getBackgroundPaintRegular()
        // A shadow layer around a shape needs software rendering on many Android versions, so the
        // layer type is switched before drawing the glow.
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
        canvas.drawRoundRect(padding, padding, width - padding, height - padding, cornerRadius, cornerRadius, paint)
        
        // Draw stroke
        canvas.drawRoundRect(padding, padding, width - padding, height - padding, cornerRadius, cornerRadius, getStrokePaintRegular())

        // Baseline position: height 100 and fontHeight -22 give ypos 61, putting the text's visual
        // centre near mid-height.
        val ypos = (height - fontHeight) / 2.toFloat()

        val xpos = (width - fontWidth) / 2.toFloat()
        canvas.drawText(text.toString(), xpos, ypos, textPaint)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Adds twice the padding to the spec sizes and ignores what super measured: a 200px spec
        // at 32px padding becomes 264px.
        setMeasuredDimension((width + padding * 2).toInt(), (height + padding * 2).toInt())
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Any other action, including ACTION_MOVE, clears pressed; super still handles the click.
        pressed = event.action == MotionEvent.ACTION_DOWN
        return super.onTouchEvent(event)
    }
}
