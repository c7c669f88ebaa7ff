/*
 * Pill-shaped row with a receiver avatar and name, drawn over a translucent black rounded
 * background sized in onSizeChanged. Tapping the avatar calls the listener's onRefresh.
 * bindMysteryUser fills in a placeholder image and name.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.dpToPx
import app.ui.widgets.RefreshCallback
import coil.Coil
import coil.request.ImageRequest
import com.quaralio.R

class SurpriseForView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {

    var listener: RefreshCallback? = null
    private val bounds = RectF()
    private val bgPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#3D000000")
            style = Paint.Style.FILL
        }
    }

    init {
        inflate(context, R.layout.surprise_for_view, this)
        // ViewGroups skip onDraw by default, and the pill background needs it.
        setWillNotDraw(false)
        val padding = dpToPx(4f)
        // The right padding is 16dp and the other sides are 4dp.
        setPadding(padding, padding, dpToPx(16f), padding)
        findViewById<CircleOutlineImageView>(R.id.receiverAvatarIv).setOnClickListener {
            // Nothing happens if no listener is set.
            listener?.onRefresh()
        }
    }

    fun bindMysteryUser() {
        val receiverImg = findViewById<CircleOutlineImageView>(R.id.receiverAvatarIv)
        val context = receiverImg.context
        val imageLoader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(R.drawable.ic_mystery_user)
            .target(receiverImg)
            .crossfade(true)
            .build()
        imageLoader.enqueue(request)
        findViewById<AppCompatTextView>(R.id.receiverNameTv).text = this.context.getString(R.string.mystery_user)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Children are drawn after onDraw, so the pill sits behind them. A radius of half the
        // height, for example 24 for 48px, fully rounds the ends.
        canvas.drawRoundRect(bounds, height / 2f, height / 2f, bgPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The bounds stay empty until the first size change, so nothing is visible before layout.
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
    }
}
