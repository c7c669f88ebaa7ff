/*
 * Analytics event for a claimed prize. It holds the sticker id, prize name, prize id and prize
 * value, reports them as a keyed parameter map under a fixed event name, and bases equals,
 * hashCode and toString on those same four fields.
 */
package app.analytics.event;

import java.util.LinkedHashMap;
import java.util.Map;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PrizeClaimedEvent extends AnalyticsEvent {

    public final long stickerId;
    public final String prizeName;
    public final long prizeId;
    public final float prizeValue;
    public final String name;

    public PrizeClaimedEvent(long stickerId, String prizeName, long prizeId, float prizeValue) {
        super();
        Intrinsics.checkNotNullParameter(prizeName, "prizeName");
        this.stickerId = stickerId;
        this.prizeName = prizeName;
        this.prizeId = prizeId;
        this.prizeValue = prizeValue;
        this.name = "Lite_Prize_Claimed";
    }

    @Override
    public String eventName() {
        return this.name;
    }

    @Override
    public Map<String, Object> parameters() {
        // A LinkedHashMap keeps insertion order, so the parameters always come out as sticker_id,
        // prize_name, prize_id, prize_value.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("sticker_id", Long.valueOf(this.stickerId));
        params.put("prize_name", this.prizeName);
        params.put("prize_id", Long.valueOf(this.prizeId));
        params.put("prize_value", Float.valueOf(this.prizeValue));
        return params;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PrizeClaimedEvent) {
                PrizeClaimedEvent prizeClaimedEvent = (PrizeClaimedEvent) obj;
                // Float.compare rather than == makes two NaN values equal and keeps 0.0f and -0.0f
                // apart. That matches Float.hashCode, so equal events hash alike.
                if (this.stickerId == prizeClaimedEvent.stickerId && Intrinsics.areEqual(this.prizeName, prizeClaimedEvent.prizeName) && this.prizeId == prizeClaimedEvent.prizeId && Float.compare(this.prizeValue, prizeClaimedEvent.prizeValue) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded into the running value with the multiplier 31, in the same order
        // that equals checks them. prizeId is mixed in by TextHelper.combineHash, which is also
        // passed 31.
        int hashCode = Long.hashCode(this.stickerId) * 31;
        String prizeName = this.prizeName;
        int withName = (hashCode + (prizeName != null ? prizeName.hashCode() : 0)) * 31;
        int withPrizeId = TextHelper.combineHash(this.prizeId, withName, 31);
        return Float.hashCode(this.prizeValue) + withPrizeId;
    }

    @Override
    public String toString() {
        return TextHelper.newBuilder("PrizeClaimedEvent(stickerId=").append(this.stickerId).append(", prizeName=").append(this.prizeName)
                .append(", prizeId=").append(this.prizeId).append(", prizeValue=").append(this.prizeValue).append(")").toString();
    }
}
