/*
 * List form of a surprise row; only its class sets it apart, and a null surprise is rejected.
 */
package app.feed.click;

import app.feed.model.FeedSurprise;

import kotlin.jvm.internal.Intrinsics;

public final class SurpriseListItem extends SurpriseFeedItem {
    public SurpriseListItem(FeedSurprise feedSurprise) {
        super(feedSurprise);
        Intrinsics.checkNotNullParameter(feedSurprise, "surprise");
    }
}
