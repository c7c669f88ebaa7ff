/*
 * Sends a navigation action for a SurpriseGoalsCard tap to the adapter's surpriseCardNavigator,
 * which is fetched when the click happens and skipped while null; its return value is cast and
 * ignored.
 */
package app.feed.click;

import android.view.View;

import com.quaralio.lite_android.ui.feed.SurpriseCardNavigateAction;
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter;

public final class SurpriseGoalsClickListener implements View.OnClickListener {

    public final FeedAdapter adapter;
    public final SurpriseGoalsCard card;

    public SurpriseGoalsClickListener(FeedAdapter adapter, SurpriseGoalsCard card) {
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public final void onClick(View it) {
        SurpriseCardNavigateAction surpriseCardNavigateAction;
        FeedAdapter feedAdapter = this.adapter;
        s1.s.a.l function1 = feedAdapter.surpriseCardNavigator;
        if (function1 != null) {
            // Either more items in the adapter or a non-zero surprise index picks SURPRISE_DAY;
            // e.g. hasMoreItems false with index 0 falls through to GOALS.
            if (feedAdapter.hasMoreItems || this.card.surprise.index != 0) {
                surpriseCardNavigateAction = SurpriseCardNavigateAction.SURPRISE_DAY;
            } else {
                surpriseCardNavigateAction = SurpriseCardNavigateAction.GOALS;
            }
            s1.m unit = (s1.m) function1.invoke(surpriseCardNavigateAction);
        }
    }
}
