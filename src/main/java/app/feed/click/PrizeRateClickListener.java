/*
 * Hands the PrizeRate given at construction to the adapter's prizeRateClickHandler on each click.
 * The handler is looked up when the click happens, so one attached after binding still works, and
 * a null handler means nothing happens.
 */
package app.feed.click;

import android.view.View;

import app.feed.model.Prizes;
import com.quaralio.lite_android.io.model.feed.PrizeRate;
import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter;

public final class PrizeRateClickListener implements View.OnClickListener {

    public final FeedAdapter adapter;
    public final PrizeRate rate;

    public PrizeRateClickListener(FeedAdapter adapter, PrizeRate rate, Prizes prizes) {
        this.adapter = adapter;
        this.rate = rate;
    }

    @Override
    public final void onClick(View it) {
        kotlin.jvm.functions.Function1 function1 = this.adapter.prizeRateClickHandler;
        if (function1 == null) {
            return;
        }
        kotlin.Unit unit = (kotlin.Unit) function1.invoke(this.rate);
    }
}
