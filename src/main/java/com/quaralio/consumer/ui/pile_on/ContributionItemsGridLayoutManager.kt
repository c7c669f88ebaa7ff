/*
 * Lays out contribution items in a fixed, non-scrolling horizontal grid of two rows, with each
 * square cell sized from the manager's width.
 */
package com.quaralio.consumer.ui.pile_on

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ContributionItemsGridLayoutManager(context: Context) : GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false) {

  override fun canScrollVertically(): Boolean {
    return false
  }

  override fun canScrollHorizontally(): Boolean {
    return false
  }

  // Each item is a square a fifth of the available width.
  override fun generateLayoutParams(c: Context, attrs: AttributeSet?): RecyclerView.LayoutParams {
    return GridLayoutManager.LayoutParams(c, attrs).apply {
      // Margins come from the new params and padding from the manager. For example, a width of
      // 1000 with 20 padding each side gives (1000 - 40) / 5 = 192.
      width = (this@ContributionItemsGridLayoutManager.width - (marginStart + marginEnd) - (paddingStart + paddingEnd)) / 5
      height = width
    }
  }
}
