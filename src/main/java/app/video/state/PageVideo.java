/*
 * Value pair of a required feed video URL and a nullable reaction URL, with equality, hashing and
 * text built from both. Intrinsics.areEqual treats two null reaction URLs as equal.
 */
package app.video.state;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PageVideo {
    public final String feedVideoUrl;
    public final String reactionUrl;

    public PageVideo(String feedVideoUrl, String reactionUrl) {
        // Only feedVideoUrl is null-checked; reactionUrl may be null.
        Intrinsics.checkNotNullParameter(feedVideoUrl, "feedVideoUrl");
        this.feedVideoUrl = feedVideoUrl;
        this.reactionUrl = reactionUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PageVideo) {
                PageVideo pageVideo = (PageVideo) obj;
                if (Intrinsics.areEqual(this.feedVideoUrl, pageVideo.feedVideoUrl) && Intrinsics.areEqual(this.reactionUrl, pageVideo.reactionUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String feedVideoUrl = this.feedVideoUrl;
        int i = 0;
        // Example: feed URL "a" and a null reaction URL give 97 times 31 plus 0, which is 3007.
        int hashCode = (feedVideoUrl != null ? feedVideoUrl.hashCode() : 0) * 31;
        String reactionUrl = this.reactionUrl;
        if (reactionUrl != null) {
            i = reactionUrl.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Produces text such as PageVideo(feedVideoUrl=..., reactionUrl=null) when no reaction URL
        // is set.
        StringBuilder builder = TextHelper.newBuilderWithString("PageVideo(feedVideoUrl=");
        builder.append(this.feedVideoUrl);
        builder.append(", reactionUrl=");
        return TextHelper.finishWithString(builder, this.reactionUrl, ")");
    }
}
