package app.analytics.event;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reuses PostCreatedEvent's fields and parameters() but reports itself as Lite_Post_Deleted. The
 * inherited eventType still holds Lite_Post_Created, and only eventName() returns the deleted
 * name.
 */
public final class PostDeletedEvent extends PostCreatedEvent {
    public final String deletedEventType;

    public PostDeletedEvent(long postId, int postLength, List<Long> taggedIds, String location,
                            List<String> hashtagsName, List<String> attachmentUrls) {
        // The superclass constructor runs first and has already checked every reference argument
        // for null, so these checks repeat the same rules.
        super(postId, postLength, taggedIds, location, hashtagsName, attachmentUrls);
        Intrinsics.checkNotNullParameter(taggedIds, "taggedIds");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(hashtagsName, "hashtagsName");
        Intrinsics.checkNotNullParameter(attachmentUrls, "attachmentUrls");
        this.deletedEventType = "Lite_Post_Deleted";
    }

    @Override
    public String eventName() {
        return this.deletedEventType;
    }
}
