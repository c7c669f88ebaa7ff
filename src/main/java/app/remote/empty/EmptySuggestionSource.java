/*
 * Provides a MentionSearchSource that ignores the query and returns Kotlin's shared empty list at
 * once. It never suspends, so callers always see no suggestions.
 */
package app.remote.empty;

import java.util.List;

import d.a.a.r.y.a.suggest.MentionSearchSource;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

public final class EmptySuggestionSource implements MentionSearchSource {
    @Override
    public Object loadSuggestions(String query, Continuation<? super List<? extends Object>> continuation) {
        return EmptyList.INSTANCE;
    }
}
