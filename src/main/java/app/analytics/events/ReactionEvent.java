/*
 * Event "Reaction" with a feed instance id and one string id, whose key depends on isReaction.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;

public final class ReactionEvent extends AnalyticsEvent {

    public final String eventName;
    public final int feedInstanceId;
    public final String id;
    public final boolean isReaction;

    public ReactionEvent(int feedInstanceId, String id, boolean isReaction) {
        super();
        this.feedInstanceId = feedInstanceId;
        this.id = id;
        this.isReaction = isReaction;
        this.eventName = "Reaction";
    }

    @Override
    public String eventName() {
        return eventName;
    }

    @Override
    public Map<String, Object> getParams() {
        Pair idPair;
        Integer feedInstanceId = Integer.valueOf(this.feedInstanceId);
        // isReaction picks the key for the same id. Feed 3 and id "abc" give {feed_instance_id=3,
        // reaction_id=abc} when it is true, and comment_id=abc when it is false.
        if (this.isReaction) {
            String id = this.id;
            idPair = new Pair("reaction_id", id);
        } else {
            String id = this.id;
            idPair = new Pair("comment_id", id);
        }
        // The map always has exactly two entries, with feed_instance_id first.
        return kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair("feed_instance_id", feedInstanceId), idPair});
    }
}
