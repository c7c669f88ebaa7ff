package app.mentions.search;

import androidx.annotation.NonNull;

import app.hashtag.Hashtag2;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspending search for entries matching a given query.
 */
public interface MentionUserSearch {

    /**
     * Searches for entries that match the specified query string.
     *
     * @param query The search term.
     * @return A list of {@link Hashtag2} objects that match the query.
     */
    Object searchUsers(@NonNull String query, @NonNull Continuation<? super List<Hashtag2>> $completion);
}
