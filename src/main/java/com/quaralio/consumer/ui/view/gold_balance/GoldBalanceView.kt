/*
 * Shows a gold balance as an image and a formatted number in an inflated layout. Each balance
 * assignment picks the drawable through imageProvider and renders the number through
 * textFormatter. When XML enabled animateOnIncrease and the value grew, it also bounces the text.
 * The init block reads the styleable attributes after inflation; property initializers declared
 * above it run first, so its formatter choice overrides the default.
 */
package com.quaralio.consumer.ui.view.gold_balance

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.textViewText
import app.gold.DampedOscillationInterpolator
import app.gold.GoldBarMapper
import app.gold.IntFormatter
import app.gold.IntStringFormatter
import app.gold.KiloTextFormatter
import app.gold.ResourceGoldBarMapper
import com.quaralio.R
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler

class GoldBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), KoinComponent {

    /**
     * The text property reads and writes the layout's text view through this delegate; balance
     * writes the same view, so whichever is set last is shown.
     */
    private val textDelegate = textViewText { findViewById<TextView>(R.id.goldBalanceView_text) }
    var text: CharSequence by textDelegate

    var balance: Int = 0
        set(value) {
            findViewById<ImageView>(R.id.goldBalanceView_image).setImageResource(imageProvider.getDrawableRes(value))
            findViewById<TextView>(R.id.goldBalanceView_text).text = textFormatter.format(value)
            // field still holds the previous balance here, because it is assigned only after this
            // check; for example 100 to 150 animates, while 150 to 150 or 150 to 100 does not.
            if (animateOnIncrease && value > field) {
                findViewById<TextView>(R.id.goldBalanceView_text).startAnimation(increaseAnimation)
            }
            field = value
        }

    /**
     * Replacing imageProvider or textFormatter does not refresh the view; the new one is used on
     * the next balance assignment.
     */
    var imageProvider: GoldBarMapper = ResourceGoldBarMapper()
    var textFormatter: IntFormatter = IntStringFormatter()

    /**
     * The bounce animation is loaded only when an increase is first animated.
     */
    private val increaseAnimationLazy = lazy {
        AnimationUtils.loadAnimation(context, R.anim.bounce)
            .apply { interpolator = DampedOscillationInterpolator() }
    }
    private val increaseAnimation: Animation by increaseAnimationLazy

    private var animateOnIncrease: Boolean = false

    init {
        // Inflation must come first, because every findViewById below looks up children of this
        // layout.
        inflate(context, R.layout.view_gold_balance, this)

        context.theme
            .obtainStyledAttributes(attrs, R.styleable.GoldBalanceView, 0, 0)
            .apply {
                try {
                    text = getString(R.styleable.GoldBalanceView_goldBalanceView_text) ?: ""
                    getDimensionPixelSize(R.styleable.GoldBalanceView_goldBalanceView_textSize, 0)
                        .takeIf { it > 0 }
                        ?.let { findViewById<TextView>(R.id.goldBalanceView_text).setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
                    // Format 1 selects KiloTextFormatter, 2 selects KiloOnThousandsTextFormatter,
                    // and any other value, including the default 0, keeps plain integer text.
                    getInt(R.styleable.GoldBalanceView_goldBalanceView_format, 0)
                        .apply {
                            textFormatter = when (this) {
                                1 -> KiloTextFormatter()
                                2 -> KiloOnThousandsTextFormatter()
                                else -> IntStringFormatter()
                            }
                        }
                    animateOnIncrease = getBoolean(R.styleable.GoldBalanceView_goldBalanceView_animateOnIncrease, false)
                    getDimension(R.styleable.GoldBalanceView_goldBalanceView_imageSize, 0f)
                        .takeIf { it > 0 }
                        ?.also { size ->
                            findViewById<ImageView>(R.id.goldBalanceView_image).layoutParams.width = size.toInt()
                            findViewById<ImageView>(R.id.goldBalanceView_image).layoutParams.height = size.toInt()
                        }
                } finally {
                    // The typed array is recycled even when reading an attribute throws.
                    recycle()
                }
            }
    }

    override fun getKoin(): Koin = KoinContextHandler.get()
}
