/*
 * Analytics event for an edited post. It passes the same six post fields to PostCreatedEvent and
 * differs here only in the event name it reports.
 */
package app.analytics.event;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PostUpdatedEvent extends PostCreatedEvent {

    public final String name;

    public PostUpdatedEvent(long postId, int postLength, List<Long> taggedIds, String location, List<String> hashtagsName, List<String> attachmentUrls) {
        super(postId, postLength, taggedIds, location, hashtagsName, attachmentUrls);
        // These checks run after super(...), so the superclass constructor sees the arguments
        // before a null one makes this constructor throw.
        Intrinsics.checkNotNullParameter(taggedIds, "taggedIds");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(hashtagsName, "hashtagsName");
        Intrinsics.checkNotNullParameter(attachmentUrls, "attachmentUrls");
        this.name = "Lite_Post_Updated";
    }

    @Override
    public String eventName() {
        return this.name;
    }
}
