/*
 * Analytics event for a created share. It keeps the sharing user's id, the feed instance id, the
 * shared item's URL and the destination, exposes them as the event's parameters under a fixed
 * name, and compares, hashes and prints by those four fields.
 */
package app.analytics.event;

import java.util.LinkedHashMap;
import java.util.Map;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ShareCreatedEvent extends AnalyticsEvent {

    public final long userId;
    public final long feedInstanceId;
    public final String feedChildUrl;
    public final String destination;
    public final String name;

    public ShareCreatedEvent(long userId, long feedInstanceId, String feedChildUrl, String destination) {
        super();
        // Both strings must be non-null, so the null branches in hashCode are not taken for
        // instances built here.
        Intrinsics.checkNotNullParameter(feedChildUrl, "feedChildUrl");
        Intrinsics.checkNotNullParameter(destination, "destination");
        this.userId = userId;
        this.feedInstanceId = feedInstanceId;
        this.feedChildUrl = feedChildUrl;
        this.destination = destination;
        this.name = "Lite_Share_Created";
    }

    @Override
    public String eventName() {
        return this.name;
    }

    @Override
    public Map<String, Object> parameters() {
        // Insertion-ordered map, so the parameters keep the order user_id, feed_instance_id,
        // feed_child_url, destination.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("user_id", Long.valueOf(this.userId));
        params.put("feed_instance_id", Long.valueOf(this.feedInstanceId));
        params.put("feed_child_url", this.feedChildUrl);
        params.put("destination", this.destination);
        return params;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShareCreatedEvent) {
                ShareCreatedEvent shareCreatedEvent = (ShareCreatedEvent) obj;
                // The two ids compare by value and the strings by content, so events built from
                // equal arguments are equal.
                if (this.userId == shareCreatedEvent.userId && this.feedInstanceId == shareCreatedEvent.feedInstanceId && Intrinsics.areEqual(this.feedChildUrl, shareCreatedEvent.feedChildUrl) && Intrinsics.areEqual(this.destination, shareCreatedEvent.destination)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, in the same order, so equal events give equal hash
        // codes. feedInstanceId is mixed in by TextHelper.combineHash, which is passed 31.
        int hashCode = Long.hashCode(this.userId) * 31;
        int i = TextHelper.combineHash(this.feedInstanceId, hashCode, 31);
        String feedChildUrl = this.feedChildUrl;
        int i2 = (i + (feedChildUrl != null ? feedChildUrl.hashCode() : 0)) * 31;
        String destination = this.destination;
        return i2 + (destination != null ? destination.hashCode() : 0);
    }

    @Override
    public String toString() {
        return TextHelper.appendAndBuild(TextHelper.newBuilder("ShareCreatedEvent(userId=").append(this.userId).append(", feedInstanceId=")
                .append(this.feedInstanceId).append(", feedChildUrl=").append(this.feedChildUrl).append(", destination="), this.destination, ")");
    }
}
