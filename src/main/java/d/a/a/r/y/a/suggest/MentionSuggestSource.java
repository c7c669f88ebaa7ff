package d.a.a.r.y.a.suggest;

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;

import java.util.List;

import s1.p.c;

/**
 * Supplies typed mention suggestions for the query text.
 */
public interface MentionSuggestSource {
    Object suggest(String query, c<? super List<MentionSuggest>> continuation);
}
