/*
 * Banner form of a surprise row; it adds nothing to SurpriseFeedItem except its own type, which is
 * what sets it apart.
 */
package app.feed.click;

import app.feed.model.FeedSurprise;

import kotlin.jvm.internal.Intrinsics;

public final class SurpriseBannerItem extends SurpriseFeedItem {
    public SurpriseBannerItem(FeedSurprise feedSurprise) {
        super(feedSurprise);
        Intrinsics.checkNotNullParameter(feedSurprise, "surprise");
    }
}
