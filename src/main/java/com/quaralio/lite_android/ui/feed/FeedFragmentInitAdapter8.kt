package com.quaralio.lite_android.ui.feed

import androidx.navigation.fragment.FragmentNavigator
import com.quaralio.lite_android.io.model.feed.FeedEvent
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsBootstrapOptions
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsFragment
import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to FeedViewModel.onItemClicked: posts the details params together with the navigator extras.
class FeedFragmentInitAdapter8(feedViewModel: FeedViewModel) : FunctionReferenceImpl(
    3,
    feedViewModel,
    FeedViewModel::class.java,
    "onItemClicked",
    "onItemClicked(Lcom/quaralio/lite_android/io/model/feed/FeedEvent;Lcom/quaralio/lite_android/ui/feed/FeedDetailsSharedTransition;Landroidx/navigation/fragment/FragmentNavigator\$Extras;)V",
    0
), Function3<FeedEvent, FeedDetailsSharedTransition, FragmentNavigator.Extras, Unit> {

    /**
     * The arity of 3 in the constructor matches these three parameters: the event, the transition
     * and the navigator extras.
     */
    override fun invoke(
        feedEvent: FeedEvent,
        feedDetailsSharedTransition: FeedDetailsSharedTransition,
        extras: FragmentNavigator.Extras
    ) {
        val feedViewModel = receiver as FeedViewModel
        // Posts the details params and the navigator extras as one Pair, so the observer gets both
        // together and can navigate with the same extras.
        feedViewModel.feedNavigation.openFeedDetails.post(
            Pair(
                FeedDetailsFragment.createParams(
                    FeedDetailsBootstrapOptions.EventModel(feedEvent),
                    feedDetailsSharedTransition
                ),
                extras
            )
        )
    }
}
