/*
 * Routes a tap on the card to the adapter's surpriseCardNavigator, which is read at click time and
 * skipped while null; the value it returns is cast and dropped.
 */
package app.feed.click;

import android.view.View;

import com.quaralio.lite_android.ui.feed.SurpriseCardNavigateAction;
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter;

public final class DorvoRaClickListener implements View.OnClickListener {

    public final FeedAdapter adapter;
    public final DorvoRaCard card;

    public DorvoRaClickListener(FeedAdapter adapter, DorvoRaCard card) {
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public final void onClick(View it) {
        SurpriseCardNavigateAction surpriseCardNavigateAction;
        FeedAdapter feedAdapter = this.adapter;
        s1.s.a.l function1 = feedAdapter.surpriseCardNavigator;
        if (function1 != null) {
            // GOALS is sent only when the adapter has no more items and the index is 0; e.g.
            // hasMoreItems false with index 2 still gives SURPRISE_DAY.
            if (feedAdapter.hasMoreItems || this.card.surprise.index != 0) {
                surpriseCardNavigateAction = SurpriseCardNavigateAction.SURPRISE_DAY;
            } else {
                surpriseCardNavigateAction = SurpriseCardNavigateAction.GOALS;
            }
            s1.m unit = (s1.m) function1.invoke(surpriseCardNavigateAction);
        }
    }
}
