/*
 * Extends a vertical LinearLayoutManager to drop scroll steps while its RecyclerView is settling
 * without focus, reporting 0 pixels consumed. Focus comes from a listener set on attach; detach
 * clears the view reference, which lets every scroll through.
 */
package com.quaralio.lite_android.ui.feed.adapter.reviews

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// dont allow scroll changes when settling without focus
class ReviewLayoutManager(context: Context) :
    LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

    private var recyclerView: RecyclerView? = null
    var hasFocus = true

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        if (!hasFocus && recyclerView?.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            return 0
        }

        // Any step that gets through re-arms focus, so later settling steps pass until focus is
        // lost again.
        hasFocus = true
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        this.recyclerView = view
        // setOnFocusChangeListener replaces any focus listener already set on the view.
        view?.setOnFocusChangeListener { _, hasFocus ->
            this.hasFocus = hasFocus
        }
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        recyclerView = null
    }

}
