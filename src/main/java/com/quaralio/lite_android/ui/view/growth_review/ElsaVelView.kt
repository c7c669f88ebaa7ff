/*
 * Inflates the growth review layout into this LinearLayout and smooth-scrolls its rvImages list so
 * that a chosen item settles where a LinearSnapHelper would snap it. findSnapPositionStep uses the
 * caller's layout manager to find the item and scrolls only by the offset that remains.
 */
package com.quaralio.lite_android.ui.view.growth_review

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaralio.R
import androidx.recyclerview.widget.LinearSnapHelper

class ElsaVelView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.lite_view_growth_review, this)
    }

    val snapHelper = LinearSnapHelper()
    private var viewCache: HashMap<Int, View?>? = null

    private fun findCachedViewById(requestedId: Int): View? {
        if (viewCache == null){
            viewCache = HashMap()
        }

        // getOrPut treats a cached null as absent, so an id that was not found is looked up again
        // on the next call.
        return viewCache!!.getOrPut(requestedId, { findViewById<View>(requestedId) })
    }
    fun findSnapPositionStep(int: Int, layoutManager: LinearLayoutManager) {

        // The result is null when that position has no laid-out view, and then nothing scrolls.
        val view = layoutManager.findViewByPosition(int)
        if (view != null) {
            val snapDistance = snapHelper.calculateDistanceToFinalSnap(layoutManager, view)
            if (snapDistance != null) {
                // A zero offset on both axes means the item already sits at the snap point.
                if (snapDistance[0] != 0 || snapDistance[1] != 0) {
                    (findCachedViewById(R.id.rvImages) as RecyclerView).smoothScrollBy(
                        snapDistance[0],
                        snapDistance[1]
                    )
                }
            }
        }
    }
    fun getValue(): Int {
        return this.value
    }

    @JvmField var value = 0
}
