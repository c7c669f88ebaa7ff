/*
 * Fills each occurrence of mentionReplacement in a copy of the text, in reading order, with the
 * full name of the next mention by position. Each inserted name carries a color from the supplier,
 * a heavy font and a UserProfileSpan holding the user id, which later reads navController from
 * this spanner to open the profile. Mentions beyond the number of placeholders are skipped, and
 * placeholders beyond the number of mentions remain.
 */
package app.hashtag.span;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;

import com.quaralio.R;
import com.quaralio.consumer.io.model.MentionModel;

import app.feature.common.TypefaceSpan2;

import java.util.List;
import java.util.function.Supplier;

import kotlin.text.StringsKt;

import androidx.core.content.res.ResourcesCompat;

import kotlin.collections.CollectionsKt;

public final class UserMentionSpanner implements MentionSpanner {
    public UserMentionSpanner(Context context,
                              NavController navController,
                              String mentionReplacement, Supplier<Integer> colorResIdProvider) {
        this.context = context;
        this.navController = navController;
        this.mentionReplacement = mentionReplacement;
        this.colorResIdSupplier = colorResIdProvider;
    }

    @Override
    @NonNull
    public Spannable applyMentionSpans(@NonNull Spannable text, @NonNull List<MentionModel> mentions) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

        List<MentionModel> sortedMentions = CollectionsKt.sortedWith(mentions, new MentionPositionComparator<>());
        for (MentionModel mention : sortedMentions) {
            // Always searched from index 0, since each earlier placeholder has already been
            // replaced by a name.
            int position = StringsKt.indexOf(spannableString, mentionReplacement, 0, false);
            if (position > -1) {
                String userFullName = mention.getFullName();
                // An empty full name simply removes the placeholder.
                Spannable mentionSpannable = new SpannableString(userFullName);

                // Spans are set on the standalone name first; the replace below carries them into
                // the builder at the placeholder's position.
                mentionSpannable.setSpan(
                        new ForegroundColorSpan(context.getColor(colorResIdSupplier.get())),
                        0,
                        mention.getFullName().length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                );
                Typeface font = ResourcesCompat.getFont(context, R.font.avenir_heavy);
                mentionSpannable.setSpan(
                        new TypefaceSpan2(font),
                        0,
                        mention.getFullName().length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                );

                // Passing this spanner lets the span reach navController when clicked.
                UserProfileSpan userProfileSpan = new UserProfileSpan(this, mention.getUserId());
                mentionSpannable.setSpan(
                        userProfileSpan,
                        0,
                        mention.getFullName().length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                );

                spannableString.replace(position, position + mentionReplacement.length(), mentionSpannable);
            }
        }

        return spannableString;
    }

    @NonNull
    public final Context context;

    /**
     * Read by UserProfileSpan.onClick through the span's owner reference.
     */
    public final NavController navController;

    @NonNull
    public final String mentionReplacement;
    @NonNull
    public final Supplier<Integer> colorResIdSupplier;
}
