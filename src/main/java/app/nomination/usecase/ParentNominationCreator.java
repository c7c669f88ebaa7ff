package app.nomination.usecase;

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;
import com.quaralio.lite_android.io.model.feed.ParentNomination;
import java.util.Set;
import kotlin.coroutines.Continuation;

public interface ParentNominationCreator {
    /**
     * Ties the text and mentions to parentId and yields a ParentNomination.
     */
    Object createParentNomination(long parentId, String text, Set<MentionSuggest> mentions, Continuation<? super ParentNomination> continuation);
}
