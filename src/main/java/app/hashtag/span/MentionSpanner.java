package app.hashtag.span;

import android.text.Spannable;

import androidx.annotation.NonNull;

import com.quaralio.consumer.io.model.MentionModel;

import java.util.List;

/**
 * Defines a contract for applying mention-specific formatting to a given {@link Spannable}.
 * Implementations can apply styling, click handling, or transformations based on a list of mention models.
 */
public interface MentionSpanner {

    /**
     * Applies mention-related spans to the given text based on the provided mention models.
     *
     * @param text     The input {@link Spannable} text to be styled.
     * @param mentions A list of {@link MentionModel} containing user mention metadata.
     * @return A {@link Spannable} with applied mention formatting or spans.
     */
    @NonNull
    Spannable applyMentionSpans(@NonNull Spannable text, @NonNull List<MentionModel> mentions);
}
