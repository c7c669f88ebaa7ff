/*
 * Opens nomination details from a row bound with FeedNominationBinding2, in the same steps as
 * NominationDetailsRunnable: cvContainer becomes the shared element and its transitionName the
 * key.
 */
package app.feed.click

import androidx.navigation.fragment.FragmentNavigator
import app.databinding.FeedNominationBinding2
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.ui.feed.FeedDetailsSharedTransition
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter

class NominationOpenRunnable(val binding: FeedNominationBinding2, val adapter: FeedAdapter, val position: Int) :
    Runnable {
    override fun run() {
        // The item at position must be a FeedEventNomination or the cast throws.
        val nomination = adapter.getItemAt(position) as FeedEventNomination
        val extras = FragmentNavigator.Extras.Builder()
            .run {
                addSharedElement(binding.cvContainer, binding.cvContainer.transitionName)
                build()
            }
        // With no detailsNavigator set, nothing happens.
        adapter.detailsNavigator?.invoke(
            nomination,
            FeedDetailsSharedTransition(binding.cvContainer.transitionName),
            extras
        )
    }
}
