/*
 * Fills the placeholder string in a copy of the text with "@" plus each mention's username,
 * unstyled, pairing the k-th placeholder with the k-th mention by position. Extra mentions are
 * skipped, and extra placeholders stay as they are.
 */
package app.hashtag.span;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import androidx.annotation.NonNull;

import com.quaralio.consumer.io.model.MentionModel;

import app.database.util.TextHelper;

import java.util.List;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class PlainMentionSpanner implements MentionSpanner {

    @Override
    @NonNull
    public Spannable applyMentionSpans(@NonNull Spannable text, @NonNull List<MentionModel> mentions) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

        // Sorting first is what ties mentions to placeholders in reading order.
        List<MentionModel> sortedMentions = CollectionsKt.sortedWith(mentions, new PlainMentionPositionComparator<>());
        for (MentionModel mention : sortedMentions) {
            // Searches from index 0 each time: earlier placeholders have already been replaced, so
            // the first match is the next unfilled one.
            int position = StringsKt.indexOf(spannableString, mentionReplacement, 0, false);
            if (position > -1) {
                String username = TextHelper.builderStartingWith('@').append(mention.getUsername()).toString();

                Spannable mentionSpannable = new SpannableString(username);

                spannableString.replace(position, position + mentionReplacement.length(), mentionSpannable);
            }
        }

        return spannableString;
    }

    public final String mentionReplacement;

    public PlainMentionSpanner(@NonNull String mentionReplacement) {
        this.mentionReplacement = mentionReplacement;
    }
}
