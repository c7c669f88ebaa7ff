/*
 * Shows a horizontal, snapping row of numbers and keeps the number that rests at the snap point as
 * value. setNumbers installs a layout manager, a NumberAdapter and the shared snap helper on
 * rvNumbers. Item taps and the first post both go through scrollToSelected, which scrolls by the
 * snap helper's distance to an item. Snap changes move the adapter highlight and store the value.
 */
package com.quaralio.lite_android.ui.view.discreet_rating

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.FrameListener
import app.ui.bindings.attachSnapHelperWithListener
import app.ui.bindings.centerHorizontalItems
import numbers.NumberAdapter
import com.quaralio.R
import androidx.recyclerview.widget.LinearSnapHelper

class DiscreetReviewView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    /**
     * Stays 0 until the snap listener first reports a position, whatever the list holds.
     */
    private var selectedValue: Int = 0
    val value: Int get() = selectedValue

    /**
     * One instance per view, shared by setNumbers and scrollToSelected so distances are measured
     * against the same snapping rule the list uses.
     */
    private val snapHelper: LinearSnapHelper = LinearSnapHelper()

    companion object {
        private fun scrollToSelected(
            reviewView: DiscreetReviewView,
            position: Int,
            layoutManager: LinearLayoutManager
        ) {
            // An item that is not currently attached gives null, and then nothing scrolls.
            val dummyViewItem = layoutManager.findViewByPosition(position) ?: return
            val snapScrollBy =
                reviewView.snapHelper.calculateDistanceToFinalSnap(layoutManager, dummyViewItem)

            // The snap distance is a [dx, dy] pair; a zero pair means the item is already snapped.
            if (snapScrollBy != null && (snapScrollBy[0] != 0 || snapScrollBy[1] != 0)) {
                reviewView.findViewById<RecyclerView>(R.id.rvNumbers)
                    .smoothScrollBy(snapScrollBy[0], snapScrollBy[1])
            }
        }
    }

    fun setNumbers(
        list: List<Int>
    ) {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val adapter = NumberAdapter(list) { position ->
            scrollToSelected(this,position,layoutManager)
        }
        val rvComponents: RecyclerView = findViewById(R.id.rvNumbers)

        rvComponents.layoutManager = layoutManager
        rvComponents.adapter = adapter

        rvComponents.centerHorizontalItems(R.dimen.discreet_number_width, 0)

        rvComponents.attachSnapHelperWithListener(
            snapHelper,
            onSnapPositionChangeListener = object : FrameListener {
                override fun onFrame(position: Int) {
                    // Rebinds the old and the new positions so only those two rows redraw with the
                    // changed highlight.
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.selectedPosition = position
                    adapter.notifyItemChanged(position)
                    selectedValue = list[position]
                }
            }
        )

        // Posted so it runs after the list has been laid out; position 2 is scrolled to, then
        // snapped only if that item is already attached.
        findViewById<RecyclerView>(R.id.rvNumbers).post {
            if (list.isEmpty()) return@post
            val rv = findViewById<RecyclerView>(R.id.rvNumbers)
            val middlePos = 2
            rv.smoothScrollToPosition(middlePos)
            scrollToSelected(this,middlePos,layoutManager)
        }
    }

    init {
        View.inflate(context, R.layout.lite_view_discreet_number_rating, this)
    }
}
