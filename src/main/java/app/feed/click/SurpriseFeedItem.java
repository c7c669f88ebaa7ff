/*
 * Base for feed rows that carry one FeedSurprise; the constructor rejects null, so surprise is
 * always set and never changes afterwards.
 */
package app.feed.click;

import app.feed.model.FeedSurprise;

import kotlin.jvm.internal.Intrinsics;

public abstract class SurpriseFeedItem implements FeedItem {
    public final FeedSurprise surprise;

    public SurpriseFeedItem(FeedSurprise feedSurprise) {
        Intrinsics.checkNotNullParameter(feedSurprise, "surprise");
        this.surprise = feedSurprise;
    }
}
