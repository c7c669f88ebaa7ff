/*
 * Event "View_Code" with an optional surprise id, claim URL, name and price. Only the fields that
 * are not null become parameters.
 */
package app.analytics.events;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewCodeEvent extends AnalyticsEvent {
    public final String claimUrl;
    public final String name;
    public final Integer price;
    public final Integer surpriseId;

    public ViewCodeEvent(Integer surpriseId, String claimUrl, String name, Integer price) {
        this.surpriseId = surpriseId;
        this.claimUrl = claimUrl;
        this.name = name;
        this.price = price;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return "View_Code";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        // Insertion order is fixed as surprise_id, claim_url, name, price, for whichever of them
        // are present.
        Map<String, Object> params = new LinkedHashMap<>();
        Integer surpriseId = this.surpriseId;
        // Each field is checked on its own, so any mix is possible. With only name "Gift" and
        // price 10 set, the result is {name=Gift, price=10}; with all four null, the map is empty.
        if (surpriseId != null) {
            params.put("surprise_id", Integer.valueOf(surpriseId.intValue()));
        }
        String claimUrl = this.claimUrl;
        if (claimUrl != null) {
            params.put("claim_url", claimUrl);
        }
        String name = this.name;
        if (name != null) {
            params.put("name", name);
        }
        Integer price = this.price;
        if (price != null) {
            params.put("price", Integer.valueOf(price.intValue()));
        }
        return params;
    }
}
