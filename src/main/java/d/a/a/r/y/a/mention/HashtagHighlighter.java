/*
 * Returns a copy of a message in which every hashtag is set in the heavy Avenir font and a given
 * colour. The font is looked up from resources through the stored context for each match.
 */
package d.a.a.r.y.a.mention;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.res.ResourcesCompat;

import app.ui.util.TypefaceSpan2;

import com.quaralio.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class HashtagHighlighter implements Highlighter {
    public final int color;
    public final Context context;

    public HashtagHighlighter(Context context, int color) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.color = color;
    }

    @Override
    public Spannable highlight(Spannable spannable) {
        Intrinsics.checkNotNullParameter(spannable, "message");
        Spannable spannableStringBuilder = new SpannableStringBuilder(spannable);
        // Java's \w matches only ASCII letters, digits and underscore, so "#café" highlights just
        // "#caf". The span includes the '#' itself.
        Matcher matcher = Pattern.compile("#(\\w+)").matcher(spannableStringBuilder);
        // Every hashtag gets the heavy font and the highlight colour.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // EXCLUSIVE_EXCLUSIVE keeps text later typed at either edge of the tag from taking the
            // style.
            spannableStringBuilder.setSpan(new TypefaceSpan2(ResourcesCompat.getFont(this.context, R.font.avenir_heavy)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(this.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }
}
