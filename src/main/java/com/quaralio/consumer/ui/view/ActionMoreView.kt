/*
 * Builds a vertical list of text rows from a menu resource, inflating one row per menu item. Each
 * row carries the item's id and an ActionMoreClickListener for that item. Rows whose ids are
 * passed for exclusion stay in the layout but are hidden.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.MenuRes
import androidx.appcompat.widget.AppCompatTextView
import app.media.gone
import app.media.newMenuInstance
import app.ui.widgets.ActionMoreClickListener
import com.quaralio.R

class ActionMoreView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        orientation = VERTICAL
    }

    private val inflater by lazy { LayoutInflater.from(context) }
    var onMenuItemClickListener: ((Int) -> Unit)? = null

    fun populateMenu(@MenuRes menuResId: Int, idsToExclude: List<Int>) {
        // If no menu instance is available, nothing is inflated and the current rows stay as they
        // are.
        newMenuInstance()?.let { menu ->
            MenuInflater(context).inflate(menuResId, menu)
            removeAllViews()

            (0 until menu.size()).forEach { position ->
                val menuItem = menu.getItem(position)
                (inflater.inflate(R.layout.view_action_more_item, this@ActionMoreView,
                    false) as? AppCompatTextView)?.let { view ->
                    view.id = menuItem.itemId
                    view.text = menuItem.title
                    view.setOnClickListener(ActionMoreClickListener(this@ActionMoreView, menuItem))
                    addView(view)
                }
            }

            // This runs after every row is added because rows are found by their menu item id;
            // three items with one excluded id leave three children, one of them gone.
            idsToExclude.forEach { id -> (findViewById<View?>(id))?.gone() }
        }
    }
}
