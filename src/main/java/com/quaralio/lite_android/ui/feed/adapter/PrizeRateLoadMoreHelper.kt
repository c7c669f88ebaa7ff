package com.quaralio.lite_android.ui.feed.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for more prizes to rate once the carousel shows its last one; it asks once, again after a
 * reset (a prize rated or skipped) or when the carousel's items change.
 */
class PrizeRateLoadMoreHelper(private val list: RecyclerView, private val loadMore: () -> Unit) : RecyclerView.OnScrollListener() {
    private var asked = false

    init {
        list.addOnScrollListener(this)
    }

    fun reset() {
        asked = false
    }

    fun onItemsChanged() {
        reset()
        onScrolled(list, 0, 0)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val last = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
        if (!asked && last >= 0 && last >= (recyclerView.adapter?.itemCount ?: 0) - 1) {
            asked = true
            loadMore()
        }
    }
}
