/*
 * Opens the details screen for the feed event at a given adapter position, passing the row's card
 * container as a shared element so navigation can animate it.
 */
package app.feed.click

import androidx.cardview.widget.CardView
import androidx.navigation.fragment.FragmentNavigator
import app.navigation.core.ui.BindingViewHolder
import com.quaralio.R
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.ui.feed.FeedDetailsSharedTransition
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter

class EventTransitionRunnable(
    val adapter: FeedAdapter,
    val viewHolder: BindingViewHolder<*>,
    val position: Int
) : Runnable {
    override fun run() {
        val holder = viewHolder
        // The cvContainer card is paired with its own transitionName, and the same name goes into
        // FeedDetailsSharedTransition below, so both sides of the transition share one key.
        val extras = FragmentNavigator.Extras.Builder()
            .run {
                addSharedElement(
                    holder.itemView.findViewById<CardView>(R.id.cvContainer),
                    holder.itemView.findViewById<CardView>(R.id.cvContainer).transitionName
                )
                build()
            }
        // If detailsNavigator is null, no navigation happens; the item at position must be a
        // FeedEvent or the cast throws.
        adapter.detailsNavigator?.invoke(
            adapter.getItemAt(position) as FeedEvent,
            FeedDetailsSharedTransition(holder.itemView.findViewById<CardView>(R.id.cvContainer).transitionName),
            extras
        )
    }

}
