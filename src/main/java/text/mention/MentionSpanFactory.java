/*
 * Supplier that builds mention spans the same way HashtagSpanFactory builds hashtag spans. It
 * reads the helper's mention pattern and colors on each call and returns a new span each time.
 */
package text.mention;

import android.text.style.ForegroundColorSpan;

import java.util.regex.Pattern;

import androidx.core.util.Supplier;

public final class MentionSpanFactory implements Supplier {

    public final SocialViewHelper host;

    public MentionSpanFactory(SocialViewHelper host) {
        this.host = host;
    }

    @Override
    public final Object get() {
        SocialViewHelper socialViewHelper = this.host;
        Pattern mentionPattern = socialViewHelper.mentionPattern;
        if (mentionPattern != null) {
            // When a mention pattern is set, it returns a pattern-aware span with the full color
            // list.
            return new SocialViewHelper.PatternSpan(mentionPattern, socialViewHelper.mentionColors, null);
        }
        // With no pattern, it falls back to a plain color span using the list's default color.
        return new ForegroundColorSpan(this.host.mentionColors.getDefaultColor());
    }

}
