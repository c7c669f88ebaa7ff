/*
 * Holds the feed screen's one-shot event channels, each a final SingleLiveEvent. The class defines
 * no methods, so other code both posts to these events and observes them.
 */
package feed.navigation;

import com.quaralio.lite_android.io.model.feed.PrizeRate;
import com.quaralio.lite_android.ui.feed.feed_details.FeedDetailsParams;

import androidx.navigation.fragment.FragmentNavigator;

import app.dialog.confirm.BaseScreen;
import app.feed.click.FeedItem;
import app.measure.TrackingQuestion;
import app.ui.livedata.SingleLiveEvent;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public final class FeedViewModel2 extends BaseScreen {
    public final SingleLiveEvent<Unit> refreshEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Unit> reloadEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Long> selectedFeedId = new SingleLiveEvent<>();
    /**
     * Pairs a feed id with an Integer so both travel as one event.
     */
    public final SingleLiveEvent<Pair<Long, Integer>> selectedFeedAndPosition = new SingleLiveEvent<>();
    public final SingleLiveEvent<List<FeedItem>> categoryItems = new SingleLiveEvent<>();
    public final SingleLiveEvent<List<TrackingQuestion>> candidateItems = new SingleLiveEvent<>();
    public final SingleLiveEvent<Long> selectedUserId = new SingleLiveEvent<>();
    public final SingleLiveEvent<List<PrizeRate>> prizeRates = new SingleLiveEvent<>();
    public final SingleLiveEvent<PrizeRate> selectedPrizeRate = new SingleLiveEvent<>();
    public final SingleLiveEvent<PrizeRate> secondaryPrizeRate = new SingleLiveEvent<>();
    /**
     * Pairs details params with FragmentNavigator.Extras so one event carries both the destination
     * data and the navigation extras, such as shared elements.
     */
    public final SingleLiveEvent<Pair<FeedDetailsParams, FragmentNavigator.Extras>> feedDetailsParams = new SingleLiveEvent<>();
    /**
     * Scroll position and offset are separate events, so an observer restoring scroll must handle
     * both.
     */
    public final SingleLiveEvent<Integer> scrollPosition = new SingleLiveEvent<>();
    public final SingleLiveEvent<Integer> scrollOffset = new SingleLiveEvent<>();
}
