/*
 * Immutable analytics event for a newly created comment, logged under the name
 * Lite_Comment_Created. parameters() exposes the six constructor values under snake_case keys.
 * equals, hashCode and toString follow the value-class pattern over those same six fields.
 * eventType is left out of all three because it is the same constant for every instance.
 */
package app.analytics.event;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CommentCreatedEvent extends AnalyticsEvent {
    public final long commentId;
    public final int commentLength;
    public final long userId;
    public final long feedInstanceId;
    public final String feedChildUrl;
    /**
     * The list is stored as passed, not copied, so later changes by the caller show up in
     * parameters(), equals and hashCode.
     */
    public final List<Long> taggedIds;
    public final String eventType;

    public CommentCreatedEvent(long commentId, int commentLength, long userId, long feedInstanceId,
                               String feedChildUrl, List<Long> taggedIds) {
        // A null URL or tag list throws here, before any field is assigned; the numeric arguments
        // need no check.
        Intrinsics.checkNotNullParameter(feedChildUrl, "feedChildUrl");
        Intrinsics.checkNotNullParameter(taggedIds, "taggedIds");
        this.commentId = commentId;
        this.commentLength = commentLength;
        this.userId = userId;
        this.feedInstanceId = feedInstanceId;
        this.feedChildUrl = feedChildUrl;
        this.taggedIds = taggedIds;
        this.eventType = "Lite_Comment_Created";
    }

    @Override
    public String eventName() {
        return this.eventType;
    }

    @Override
    public Map<String, Object> parameters() {
        // LinkedHashMap keeps insertion order, so AnalyticsLogger writes the keys to the Bundle in
        // this order. Primitive fields are boxed to Long and Integer, and tagged_ids is put as the
        // List itself.
        Map<String, Object> itemsMap = new LinkedHashMap<>();
        itemsMap.put("comment_id", this.commentId);
        itemsMap.put("comment_length", this.commentLength);
        itemsMap.put("user_id", this.userId);
        itemsMap.put("feed_instance_id", this.feedInstanceId);
        itemsMap.put("feed_child_url", this.feedChildUrl);
        itemsMap.put("tagged_ids", this.taggedIds);
        return itemsMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CommentCreatedEvent) {
                CommentCreatedEvent other = (CommentCreatedEvent) obj;
                // Primitives are compared with == and the two reference fields with
                // Intrinsics.areEqual, which is a null-safe equals.
                if (this.commentId == other.commentId
                        && this.commentLength == other.commentLength
                        && this.userId == other.userId
                        && this.feedInstanceId == other.feedInstanceId
                        && Intrinsics.areEqual(this.feedChildUrl, other.feedChildUrl)
                        && Intrinsics.areEqual(this.taggedIds, other.taggedIds)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash is added in field order and the running total multiplied by 31. For
        // example, commentId 1 and commentLength 2 give (1*31+2)*31 = 1023 before userId is added.
        int i = ((((((Long.hashCode(this.commentId) * 31) + this.commentLength) * 31) + Long.hashCode(this.userId)) * 31) + Long.hashCode(this.feedInstanceId)) * 31;
        String feedChildUrl = this.feedChildUrl;
        int result = (i + (feedChildUrl != null ? feedChildUrl.hashCode() : 0)) * 31;
        List<Long> taggedIds = this.taggedIds;
        return result + (taggedIds != null ? taggedIds.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The output has the form CommentCreatedEvent(commentId=1, commentLength=2, ...), listing
        // every field except eventType.
        sb.append("CommentCreatedEvent(commentId=").append(this.commentId).append(", commentLength=").append(this.commentLength).append(", userId=").append(this.userId).append(", feedInstanceId=").append(this.feedInstanceId).append(", feedChildUrl=").append(this.feedChildUrl).append(", taggedIds=").append(this.taggedIds).append(")");
        return sb.toString();
    }
}
