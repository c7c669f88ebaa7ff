/*
 * Analytics event Lite_Post_Created, describing a new post. It carries the post id and length,
 * tagged user ids, location, hashtag names and attachment URLs. The class is open so that
 * PostDeletedEvent can reuse its fields and parameters() under another event name. It keeps
 * Object's equals and hashCode, so equal values do not make equal events.
 */
package app.analytics.event;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class PostCreatedEvent extends AnalyticsEvent {
    public final long postId;
    public final int postLength;
    public final List<Long> taggedIds;
    public final String location;
    public final List<String> hashtagsName;
    public final List<String> attachmentUrls;
    public final String eventType;

    public PostCreatedEvent(long postId, int postLength, List<Long> taggedIds, String location,
                            List<String> hashtagsName, List<String> attachmentUrls) {
        // The four reference arguments are checked in turn, and the first null throws. An empty
        // list or location passes.
        Intrinsics.checkNotNullParameter(taggedIds, "taggedIds");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(hashtagsName, "hashtagsName");
        Intrinsics.checkNotNullParameter(attachmentUrls, "attachmentUrls");
        this.postId = postId;
        this.postLength = postLength;
        this.taggedIds = taggedIds;
        this.location = location;
        this.hashtagsName = hashtagsName;
        this.attachmentUrls = attachmentUrls;
        this.eventType = "Lite_Post_Created";
    }

    @Override
    public String eventName() {
        return this.eventType;
    }

    @Override
    public Map<String, Object> parameters() {
        // LinkedHashMap keeps the six keys in this order. The three lists go in as List objects.
        Map<String, Object> itemsMap = new LinkedHashMap<>();
        itemsMap.put("post_id", this.postId);
        itemsMap.put("post_length", this.postLength);
        itemsMap.put("tagged_ids", this.taggedIds);
        itemsMap.put("location", this.location);
        itemsMap.put("hashtags_name", this.hashtagsName);
        // The key is attachment_url although the value is the whole list of URLs.
        itemsMap.put("attachment_url", this.attachmentUrls);
        return itemsMap;
    }
}
