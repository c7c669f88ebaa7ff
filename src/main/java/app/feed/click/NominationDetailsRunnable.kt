/*
 * Navigates from a nomination row to its details screen, using the binding's cvContainer card as
 * the shared element and its transitionName as the transition key.
 */
package app.feed.click

import androidx.navigation.fragment.FragmentNavigator
import app.databinding.FeedNominationBinding
import app.navigation.core.ui.ControlledBindingHolder
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.ui.feed.FeedDetailsSharedTransition
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter

class NominationDetailsRunnable(
    val binding: FeedNominationBinding,
    val adapter: FeedAdapter,
    val position: Int,
    bindingHolder: ControlledBindingHolder<*>
) : Runnable {
    override fun run() {
        // The item at position must be a FeedEventNomination, or this cast throws
        // ClassCastException.
        val feed = adapter.getItemAt(position) as FeedEventNomination

        val extras = FragmentNavigator.Extras.Builder()
            .run {
                addSharedElement(binding.cvContainer, binding.cvContainer.transitionName)
                build()
            }
        // A null detailsNavigator skips navigation, so the extras built above are then unused.
        adapter.detailsNavigator?.invoke(
            feed,
            FeedDetailsSharedTransition(binding.cvContainer.transitionName),
            extras
        )
    }

}
