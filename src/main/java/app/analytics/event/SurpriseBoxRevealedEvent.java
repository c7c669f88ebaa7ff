/*
 * Analytics event for a revealed surprise box. It carries a user id and a sticker id as
 * parameters, and compares, hashes and prints by those two values.
 */
package app.analytics.event;

import java.util.LinkedHashMap;
import java.util.Map;

import app.database.util.TextHelper;

public final class SurpriseBoxRevealedEvent extends AnalyticsEvent {

    public final long userId;
    public final long stickerId;

    public SurpriseBoxRevealedEvent(long userId, long stickerId) {
        this.userId = userId;
        this.stickerId = stickerId;
    }

    @Override
    public String eventName() {
        return "Lite_Surprise_Box_Revealed";
    }

    @Override
    public Map<String, Object> parameters() {
        // Insertion order is kept, so user_id comes before sticker_id.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("user_id", Long.valueOf(this.userId));
        map.put("sticker_id", Long.valueOf(this.stickerId));
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SurpriseBoxRevealedEvent) {
                SurpriseBoxRevealedEvent surpriseBoxRevealedEvent = (SurpriseBoxRevealedEvent) obj;
                if (this.userId == surpriseBoxRevealedEvent.userId && this.stickerId == surpriseBoxRevealedEvent.stickerId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long userId = this.userId;
        // Folding the high 32 bits into the low ones gives the same value as Long.hashCode. For
        // userId 1 and stickerId 2 the result is 1 * 31 + 2 = 33.
        int i = ((int) (userId ^ (userId >>> 32))) * 31;
        long stickerId = this.stickerId;
        return i + ((int) (stickerId ^ (stickerId >>> 32)));
    }

    @Override
    public String toString() {
        return TextHelper.appendLongAndBuild(TextHelper.newBuilder("SurpriseBoxRevealedEvent(userId=").append(this.userId).append(", stickerId="), this.stickerId, ")");
    }
}
