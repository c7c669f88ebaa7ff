package app.mentions.search;

import androidx.annotation.NonNull;

import app.hashtag.Mention2;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspending search for mention candidates by name.
 */
public interface MentionCandidateSearch {
    /**
     * Searches for mention candidates that match the provided name.
     *
     * @param name The name to search mention suggestions for.
     * @return A list of {@link Mention2} that match the given name.
     */
    Object searchMentionCandidates(@NonNull String name, @NonNull Continuation<? super List<Mention2>> $completion);
}
