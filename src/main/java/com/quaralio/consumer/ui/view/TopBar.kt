/*
 * Builds a bar with left and right text actions around a title. During init, styled attributes set
 * the title, the action texts, the icons and the flags. The showBack and showMenu setters re-run
 * updateActionIcons, which puts the back or menu drawable beside the matching action. onMeasure
 * gives the title start and end margins equal to the wider action. onDraw adds a 1 dp bottom line
 * while needElevation is true, which setTitleAlpha turns on for any alpha above zero.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.setRightDrawable
import app.media.dpToPx
import app.common.dpToPxFloat
import app.media.getColor
import app.media.getString
import app.ui.widgets.TopBarLeftClickListener
import app.ui.widgets.TopBarRightClickListener
import com.quaralio.R
import kotlin.properties.Delegates

class TopBar(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Padding of 20 dp at the top and 12 dp at the bottom, converted to pixels once on first use
     * in init.
     */
    private val topPadding: Int by lazy { dpToPx(20F) }
    private val bottomPadding: Int by lazy { dpToPx(12F) }

    /**
     * The veto accepts only real changes, so setting the same value again does not redraw.
     * invalidate only schedules a draw, so onDraw later sees the new value.
     */
    private var needElevation: Boolean by Delegates.vetoable(false) { _, oldVal, newVal ->
        if (newVal != oldVal) {
            invalidate()
        }
        newVal != oldVal
    }

    private val paintLineBottom: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = this@TopBar.getColor(R.color.alto)
            strokeWidth = this@TopBar.dpToPxFloat(1f)
        }
    }

    @JvmField
    var actionLeftClickListener: (() -> Unit)? = null
    @JvmField
    var actionRightClickListener: (() -> Unit)? = null

    fun setActionLeftClickListener(listener: () -> Unit) {
        actionLeftClickListener = listener
    }

    var showBack: Boolean = false
        set(value) {
            field = value
            updateActionIcons()
        }

    var showMenu: Boolean = false
        set(value) {
            field = value
            updateActionIcons()
        }

    /**
     * Both icon ids stay 0 when the view is created without attributes.
     */
    @DrawableRes
    private var menuIconRes: Int = 0
    @DrawableRes
    private var backIconRes: Int = 0

    init {
        minHeight = resources.getDimensionPixelSize(R.dimen.topBarHeight)
        // The padding is applied before the layout is inflated into this bar.
        setPadding(0, topPadding, 0, bottomPadding)
        inflate(context, R.layout.view_top_bar, this)

        findViewById<AppCompatTextView>(R.id.tvLeftAction).setOnClickListener(TopBarLeftClickListener(this))
        findViewById<AppCompatTextView>(R.id.tvRightAction).setOnClickListener(TopBarRightClickListener(this))

        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.TopBar, 0, 0)
                .also { typeArray ->
                    try {
                        // Indices follow R.styleable.TopBar order; missing strings become empty
                        // and missing icons fall back to the arrow and dots drawables.
                        title = typeArray.getString(7) ?: ""
                        needElevation =
                            typeArray.getBoolean(4, false)

                        // Icons are read before showBack and showMenu, because those setters call
                        // updateActionIcons. In the reverse order, the first icon update would use
                        // id 0.
                        menuIconRes = typeArray.getResourceId(
                            3,
                            R.drawable.ic_more_dots
                        )
                        backIconRes = typeArray.getResourceId(
                            2,
                            R.drawable.ic_arrow_back
                        )
                        showBack = typeArray.getBoolean(5,false)
                        showMenu = typeArray.getBoolean(6,false)

                        actionLeft = typeArray.getString(0) ?: ""
                        actionRight = typeArray.getString(1) ?: ""
                    } finally {
                        typeArray.recycle()
                    }
                }
        }
        // ViewGroups skip onDraw by default, so without this call the bottom line would never be
        // drawn.
        setWillNotDraw(false)
    }

    /**
     * The left action gets the back icon only when showBack is set, and the right action gets the
     * menu icon only when showMenu is set. Any other case passes null. For example, isLeft = false
     * with showMenu = false gives null.
     */
    fun updateActionIcon(textView: TextView, isLeft: Boolean) {
        textView.setRightDrawable(
            when {
                isLeft && showBack -> backIconRes
                isLeft.not() && showMenu -> menuIconRes
                else -> null
            }
        )
    }

    fun updateActionIcons() {
        updateActionIcon(findViewById<AppCompatTextView>(R.id.tvLeftAction), true)
        updateActionIcon(findViewById<AppCompatTextView>(R.id.tvRightAction), false)
    }

    /**
     * These properties have no backing field: they read and write the text views directly.
     */
    var actionLeft: String
        get() = findViewById<AppCompatTextView>(R.id.tvLeftAction).text.toString()
        set(value) {
            findViewById<TextView>(R.id.tvLeftAction).text = value
        }

    var actionRight: String
        get() = findViewById<AppCompatTextView>(R.id.tvRightAction).text.toString()
        set(value) {
            findViewById<TextView>(R.id.tvRightAction).text = value
        }

    var title: String
        get() = findViewById<AppCompatTextView>(R.id.tvTitle).text.toString()
        set(value) {
            findViewById<AppCompatTextView>(R.id.tvTitle).text = value
        }

    fun setTitleAlpha(alpha: Float) {
        findViewById<AppCompatTextView>(R.id.tvTitle).alpha = alpha
        // Any positive alpha shows the line. For example, 0.3 draws it, while 0 removes it.
        needElevation = alpha > 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (needElevation) {
            val y = (height).toFloat()
            canvas.drawLine(0f, y, width.toFloat(), y, paintLineBottom)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Symmetric margins keep the title centered between the actions. With a left action 48 px
        // wide and a right action 120 px wide, both margins become 120 px.
        val activeAreaWidth = maxOf(
            findViewById<AppCompatTextView>(R.id.tvLeftAction).measuredWidth,
            findViewById<AppCompatTextView>(R.id.tvRightAction).measuredWidth
        )

        val titleParams = findViewById<AppCompatTextView>(R.id.tvTitle).layoutParams as LayoutParams
        titleParams.marginStart = activeAreaWidth
        titleParams.marginEnd = activeAreaWidth
        findViewById<AppCompatTextView>(R.id.tvTitle).layoutParams = titleParams
    }

    /**
     * Only the right action can be toggled. The left action stays enabled.
     */
    fun setRightActionEnable(isEnable: Boolean) {
        findViewById<AppCompatTextView>(R.id.tvRightAction).isEnabled = isEnable
    }

    fun setTitle(title: CharSequence) {
        this.title = title.toString()
    }

    fun setTitle(@StringRes titleResId: Int) {
        title = getString(titleResId)
    }
}
