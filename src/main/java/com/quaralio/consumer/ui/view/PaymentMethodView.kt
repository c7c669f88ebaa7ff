package com.quaralio.consumer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaralio.R

class PaymentMethodView : ConstraintLayout {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.view_payment_method, this)

        // Without attributes, the icon and name keep whatever the layout sets.
        attributeSet?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.PaymentMethodView, 0, 0)

            try {
                // Indices are positions in R.styleable.PaymentMethodView; 0 is the value for an
                // absent attribute.
                val paymentMethodIcon = ta.getResourceId(0, 0)
                val paymentMethodName = ta.getResourceId(1, 0)

                findCachedView<AppCompatImageView>(R.id.paymentMethodIcon).setImageResource(paymentMethodIcon)
                if (paymentMethodName != 0) {
                    findCachedView<AppCompatTextView>(R.id.paymentMethodName).setText(paymentMethodName)
                }
            } finally {
                // In finally, so the TypedArray is recycled even if a setter throws.
                ta.recycle()
            }
        }
    }

    fun setAsSelected(isSelected: Boolean) {
        // GONE rather than INVISIBLE, so an unselected row frees the space of the check.
        findCachedView<AppCompatImageView>(R.id.checkedIcon).visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    private var viewsById: HashMap<Int, View?>? = null
    /**
     * Look for a child view with the given id.  If this view has the given
     * id, return this view.
     *
     * @param id The id to search for.
     * @return The view that has the given id in the hierarchy or null
     */
    @Suppress("UNCHECKED_CAST")
    fun <T: View> findCachedView(@IdRes id: Int): T {
        // The cache is made on first lookup; a null result is stored but looked up again on the
        // next call.
        if(viewsById == null) viewsById = HashMap()
        var view: View? = viewsById!![id]
        if (view == null) {
            view = findViewById(id)
            viewsById!![id] = view
        }
        // The cast is unchecked; a wrong T fails only where the caller uses the result.
        return view as T
    }
}
