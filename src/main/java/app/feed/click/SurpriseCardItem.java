/*
 * Card form of a surprise row, differing from its siblings only by class; the surprise must be
 * non-null.
 */
package app.feed.click;

import app.feed.model.FeedSurprise;

import kotlin.jvm.internal.Intrinsics;

public final class SurpriseCardItem extends SurpriseFeedItem {
    public SurpriseCardItem(FeedSurprise feedSurprise) {
        super(feedSurprise);
        Intrinsics.checkNotNullParameter(feedSurprise, "surprise");
    }
}
