/*
 * Renders a feed review whose answer is picked from a fixed list of numbers shown in a spinner,
 * and reports the picked value together with the review id. bind fills the header binding and the
 * spinner adapter, then posts SpinnerAttachTask to the spinner so the selection listener is only
 * added on a later pass of the view's message queue. onViewRecycled removes that listener, so each
 * bind starts without one.
 */
package com.quaralio.lite_android.ui.feed.adapter.reviews

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.measure.DiscreetTrackingQuestion
import app.measure.TrackingQuestion
import app.databinding.ReviewHeaderBinding
import app.navigation.core.ui.BindingViewHolder
import app.list.delegates.ItemDelegate
import app.list.delegates.ListItem
import com.quaralio.R
import com.quaralio.lite_android.io.enums.SuccessType
import kotlin.Pair

class ReviewDiscreteNumberDelegate(
        context: Context,
        private val onNumberSelected: ((Pair<Long?, Int?>) -> Unit)?,
        private val onReviewClick: ((Long?) -> Unit)?,
        private val onAvatarClick: ((Long?, String?) -> Unit)?
) :
        ItemDelegate(context) {
    @LayoutRes override val layoutId: Int
        get() = R.layout.lite_item_feed_review_discrete_number

    override fun matches(item: ListItem, position: Int): Boolean {
        // Items that are not a TrackingQuestion, or that have no review, compare null against the
        // enum and so do not match.
        return (item as? TrackingQuestion)?.review?.successType == SuccessType.DISCRETE_NUMBER
    }

    override fun bind(viewHolder: RecyclerView.ViewHolder, item: ListItem) {
        val holder = viewHolder as BindingViewHolder<ReviewHeaderBinding>
        holder.binding.reviewFilter = item as DiscreetTrackingQuestion
        holder.binding.onClickHandler =
                View.OnClickListener { onReviewClick?.invoke(item.review.id) }
        holder.binding.headerView.setOnAvatarClick { onAvatarClick?.invoke(it.id, it.fullName) }
        // A new adapter is built on every bind from the item's values, so the spinner lists the
        // current item's numbers rather than those of the item the view held before.
        val adapter = ArrayAdapter(context, R.layout.lite_spinner_item, item.values)
        holder.binding.discreteNumber.adapter = adapter
        holder.binding.discreteNumber.post(SpinnerAttachTask(viewHolder, item))
    }
    // Attaches the selection listener after the adapter has been set, so the initial selection is not reported
    inner class SpinnerAttachTask(
            private val viewHolder: RecyclerView.ViewHolder,
            private val item: ListItem
    ) : Runnable {
        inner class SpinnerItemListener : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            /**
             * Reports the value at the chosen position, not the position itself; with values 5,
             * 10, 15, picking position 1 sends the review id paired with 10.
             */
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                onNumberSelected?.invoke(
                        Pair(
                                (item as DiscreetTrackingQuestion).review.id,
                                (parent?.getItemAtPosition(position) as Int)
                        )
                )
            }
        }
        override fun run() {
            val holder = viewHolder as BindingViewHolder<ReviewHeaderBinding>
            holder.binding.discreteNumber.onItemSelectedListener = SpinnerItemListener()
        }
    }
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BindingViewHolder<ReviewHeaderBinding>(layoutId, parent)
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as BindingViewHolder<ReviewHeaderBinding>
        // Cleared so that setting the next item's adapter in bind cannot fire a listener that
        // still holds the previous item.
        holder.binding.discreteNumber.onItemSelectedListener = null
        super.onViewRecycled(viewHolder)
    }
}
