/*
 * Reports a comment being left on a post or on another comment, named "Leave_Comment", with the
 * target id and the comment length.
 */
package app.analytics.events;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LeaveCommentEvent extends AnalyticsEvent {
    public final int commentLength;
    public final boolean isComment;
    public final int targetId;

    public LeaveCommentEvent(int targetId, int commentLength, boolean isComment) {
        this.targetId = targetId;
        this.commentLength = commentLength;
        this.isComment = isComment;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return "Leave_Comment";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        LinkedHashMap params = new LinkedHashMap();
        // isComment picks the key for targetId: true gives comment_id and false gives post_id, so
        // exactly one of the two keys is present.
        params.put(this.isComment ? "comment_id" : "post_id", Integer.valueOf(this.targetId));
        params.put("comment_length", Integer.valueOf(this.commentLength));
        return params;
    }
}
