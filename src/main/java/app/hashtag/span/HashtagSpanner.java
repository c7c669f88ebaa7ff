/*
 * Marks hashtags in a copy of the given text: every "#" followed by word characters gets a heavy
 * font, a color resolved from the supplier, and a HashtagSpan built from this spanner and the
 * matched text. The input spannable is left untouched, and the copy is returned.
 */
package app.hashtag.span;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;

import com.quaralio.R;

import app.feature.common.TypefaceSpan2;

import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.core.content.res.ResourcesCompat;

public final class HashtagSpanner implements SpannableTransform {
    @NonNull
    public final Context context;
    @NonNull
    public final Supplier<Integer> colorResIdSupplier;
    public final NavController navController;
    @Override
    @NonNull
    public Spannable transform(@NonNull Spannable spannable) {
        Spannable spannableBuilder = new SpannableStringBuilder(spannable);

        // Here \w means ASCII letters, digits and underscore. So "Go #team_1!" matches "#team_1"
        // at 3..10, a bare "#" matches nothing, and "#café" stops at "#caf".
        final Pattern pattern = Pattern.compile("#(\\w+)");
        final Matcher matcher = pattern.matcher(spannableBuilder);
        while (matcher.find()) {
            int hashTagStartPos = matcher.start();
            int hashTagEndPos = matcher.end();
            Typeface font = ResourcesCompat.getFont(context, R.font.avenir_heavy);
            spannableBuilder.setSpan(
                    new TypefaceSpan2(font),
                    hashTagStartPos,
                    hashTagEndPos,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // The color resource id is fetched from the supplier for each hashtag, so a changed id
            // takes effect on the next transform.
            spannableBuilder.setSpan(
                    new ForegroundColorSpan(context.getColor(colorResIdSupplier.get())),
                    hashTagStartPos,
                    hashTagEndPos,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            // The captured string includes the leading '#'.
            String hashtag = spannableBuilder.subSequence(hashTagStartPos, hashTagEndPos).toString();
            // Unlike the two style spans, this span grows to take in text inserted right at its
            // start.
            spannableBuilder.setSpan(
                    new HashtagSpan(this,hashtag),
                    hashTagStartPos,
                    hashTagEndPos,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );

        }
        return spannableBuilder;
    }

    public HashtagSpanner(@NonNull Context context,
                          @NonNull Supplier<Integer> colorResIdSupplier,
                          NavController navController) {
        this.context = context;
        this.colorResIdSupplier = colorResIdSupplier;
        this.navController = navController;
    }


}
