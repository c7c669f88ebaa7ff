/*
 * Compound view that inflates views_amount_layout into itself and shows a view count.
 * setViewAmount writes the caller's preformatted string into the viewsAmount text view unchanged.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaralio.R

class ViewsAmount @JvmOverloads constructor(
    context: Context,
    attributeSet : AttributeSet
) : ConstraintLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.views_amount_layout, this)
    }

    fun setViewAmount(amount: String) {
        findViewById<AppCompatTextView>(R.id.viewsAmount).run {
            text = amount
        }
    }
}
