/*
 * A stateless predicate, shared through INSTANCE, that keeps only the RetryFeedItem entries of a
 * feed list.
 */
package app.remote;

import app.feed.click.FeedItem;
import app.feed.click.RetryFeedItem;

import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

// Matches the retry entries of a feed list.
public final class RetryFeedItemFilter<T> implements Predicate {
    public static final RetryFeedItemFilter INSTANCE = new RetryFeedItemFilter<>();

    @Override
    public final boolean test(Object obj) {
        // The raw Predicate accepts any object, but anything that is not a FeedItem fails this
        // cast.
        FeedItem feedItem = (FeedItem) obj;
        Intrinsics.checkNotNullParameter(feedItem, "it");
        return feedItem instanceof RetryFeedItem;
    }
}
