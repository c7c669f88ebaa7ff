package app.dorvora;

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;

import app.feed.click.FeedItem;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MentionSuggestRepository {

    /**
     * Both the suggestion set and the search list may be null, so implementations must accept
     * either being absent.
     */
    @Nullable
    Object filterMentionSuggestions(
            @NotNull String mentionToken,
            @Nullable Set<MentionSuggest> mentionSuggests,
            long currentUserId,
            @Nullable List<? extends FeedItem> searchList,
            @NotNull Continuation<? super List<? extends FeedItem>> continuation
    );
}
