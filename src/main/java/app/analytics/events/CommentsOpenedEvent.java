/*
 * Reports that comments were opened on a post, named "Comments_Opened", with the post id as its
 * only parameter.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;

import app.BindingAdapters;

public final class CommentsOpenedEvent extends AnalyticsEvent {
    public final int postId;

    public CommentsOpenedEvent(int postId) {
        this.postId = postId;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return "Comments_Opened";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        // The post id is sent under the key post_id.
        return BindingAdapters.mapOf(new Pair<>("post_id", this.postId));
    }
}
