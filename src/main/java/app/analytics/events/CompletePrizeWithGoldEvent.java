/*
 * Reports a prize completed with gold, named "Complete_Prize_With_Gold", carrying the gold amount
 * and the prize id.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;

public final class CompletePrizeWithGoldEvent extends AnalyticsEvent {
    public final int amount;
    public final int prizeId;

    public CompletePrizeWithGoldEvent(int amount, int prizeId) {
        this.amount = amount;
        this.prizeId = prizeId;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return "Complete_Prize_With_Gold";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        // Both ints are autoboxed into a two-entry map, with amount first and prize_id second.
        return kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair<>("amount", this.amount), new Pair<>("prize_id", this.prizeId)});
    }
}
