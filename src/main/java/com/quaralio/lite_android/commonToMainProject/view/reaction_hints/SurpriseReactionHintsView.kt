/*
 * Shows a vertical carousel of text hints in a RecyclerView and runs HintScrollTask against this
 * view on a timer. setHints replaces the adapter's list and restarts the timer. clearHints only
 * empties the list. Detaching from the window cancels the timer.
 */
package com.quaralio.lite_android.commonToMainProject.view.reaction_hints

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.reaction.hint.HintAdapter
import app.ui.reaction.hint.HintScrollTask
import app.ui.reaction.hint.TouchConsumer
import com.quaralio.R
import java.util.Timer

class SurpriseReactionHintsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0, 0) {

    /**
     * This is null when no schedule is active. It is replaced on each setHints call and cleared on
     * detach.
     */
    private var hintTimer: Timer? = null

    private val adapter by lazy {
        HintAdapter()
    }

    init {
        orientation = VERTICAL

        // Inflate View
        inflate(this.context, R.layout.lite_view_hint_carousel, this)

        // Init Views
        val hintCarousel = findViewById<RecyclerView>(R.id.rv_hints)
        // This layout manager makes smoothScrollToPosition calls on the carousel use the slower
        // per-inch pace.
        hintCarousel.layoutManager = SmoothLinearLayoutManager(hintCarousel.context)
        hintCarousel.setOnTouchListener(TouchConsumer.INSTANCE)
        hintCarousel.adapter = adapter
    }

    /**
     * Despite its name, each call does a fresh findViewById lookup.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    fun clearHints() {
        adapter.items.clear()
        adapter.notifyDataSetChanged()
    }

    fun setHints(hints: List<String>) {
        adapter.items.clear()
        adapter.items.addAll(hints)
        adapter.notifyDataSetChanged()

        // Cancelling the old timer first keeps only one schedule alive. Without it, each setHints
        // call would leave another timer thread firing the task.
        hintTimer?.cancel()
        hintTimer = Timer().apply {
            schedule(
                HintScrollTask(this@SurpriseReactionHintsView), // first run after 3 seconds, then every 3 seconds
                3000, 3000,
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancelling here ends the timer's schedule once the view leaves the window. A later
        // setHints call creates a new timer.
        hintTimer?.let {
            it.cancel()
            hintTimer = null
        }
    }
}
