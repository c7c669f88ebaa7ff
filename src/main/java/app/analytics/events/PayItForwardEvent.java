/*
 * Event "Pay_It_Forward" that reports a single integer amount under the parameter key "amount".
 */
package app.analytics.events;

import app.BindingAdapters;
import java.util.Map;
import kotlin.Pair;

public final class PayItForwardEvent extends AnalyticsEvent {

    public final int amount;

    public PayItForwardEvent(int amount) {
        super();
        this.amount = amount;
    }

    @Override
    public String eventName() {
        return "Pay_It_Forward";
    }

    @Override
    public Map<String, Object> getParams() {
        // The amount is passed as given, with no unit conversion or range check.
        Integer amount = Integer.valueOf(this.amount);
        return BindingAdapters.mapOf(new Pair<>("amount", amount));
    }
}
