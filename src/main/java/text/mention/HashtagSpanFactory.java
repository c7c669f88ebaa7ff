/*
 * Supplier that builds the span used to style hashtags, reading the pattern and colors from the
 * SocialViewHelper at the time of each call. Each call returns a new span, since an Android span
 * object can mark only one range of a Spannable.
 */
package text.mention;

import android.text.style.ForegroundColorSpan;

import java.util.regex.Pattern;

import androidx.core.util.Supplier;

public final class HashtagSpanFactory implements Supplier {

    public final SocialViewHelper host;

    public HashtagSpanFactory(SocialViewHelper host) {
        this.host = host;
    }

    @Override
    public final Object get() {
        SocialViewHelper socialViewHelper = this.host;
        Pattern hashtagPattern = socialViewHelper.hashtagPattern;
        if (hashtagPattern != null) {
            // When a hashtag pattern is set, it returns a PatternSpan that pairs the pattern with
            // the color list.
            return new SocialViewHelper.PatternSpan(hashtagPattern, socialViewHelper.hashtagColors, null);
        }
        // With no pattern, it falls back to a plain color span using the color list's default
        // color.
        return new ForegroundColorSpan(this.host.hashtagColors.getDefaultColor());
    }

}
