package app.feed.usecase;

import app.feed.click.FeedItem;
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;
import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Set;

/**
 * Resolves mentions in text against the suggestions and returns updated feed items.
 */
public interface MentionResolver {
    Object resolveMentions(String text, Set<MentionSuggest> mentionSuggests, long id, List<? extends FeedItem> list, Continuation<? super List<? extends FeedItem>> continuation);
}
