/*
 * Event "Like" whose single parameter names the liked item as either a comment or a post, as
 * isComment selects.
 */
package app.analytics.events;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LikeEvent2 extends AnalyticsEvent {
    public final int id;
    public final boolean isComment;

    public LikeEvent2(int id, boolean isComment) {
        this.id = id;
        this.isComment = isComment;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return "Like";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        Map<String, Object> params = new LinkedHashMap<>();
        // The key, not the value, tells the kind. Id 7 with isComment true gives {comment_id=7};
        // otherwise it gives {post_id=7}.
        params.put(this.isComment ? "comment_id" : "post_id", Integer.valueOf(this.id));
        return params;
    }
}
