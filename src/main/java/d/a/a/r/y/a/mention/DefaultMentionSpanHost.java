/*
 * Builds a styled copy of a message in which each placeholder string is replaced by a clickable
 * mention name. Mentions are sorted by position and fill the placeholders left to right. Each name
 * gets a text colour, an optional background colour and a MentionClickSpan. That span reads this
 * object's listener when it is clicked, so a listener set after apply still receives clicks.
 */
package d.a.a.r.y.a.mention;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import com.quaralio.lite_android.io.model.feed.Mention;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultMentionSpanHost implements MentionSpanHost {
    public MentionSpanHost.OnMentionClickListener listener;
    public final String replacement;
    public final boolean prefixAt;
    public final int textColor;
    public final Integer backgroundColor;

    // Leaves the background colour unset when the background default bit (8) is set.
    public DefaultMentionSpanHost(String replacement, boolean prefixAt, int textColor, Integer backgroundColor, int defaultsMask) {
        Intrinsics.checkNotNullParameter(replacement, "mentionReplacement");
        // For example, a mask of 8 drops the given background even when it is non-null, and a mask
        // of 0 keeps it. Other bits are ignored.
        int backgroundDefaulted = defaultsMask & 8;
        this.replacement = replacement;
        this.prefixAt = prefixAt;
        this.textColor = textColor;
        this.backgroundColor = backgroundDefaulted != 0 ? null : backgroundColor;
    }

    public DefaultMentionSpanHost(String replacement, boolean prefixAt, int textColor, Integer backgroundColor) {
        Intrinsics.checkNotNullParameter(replacement, "mentionReplacement");
        this.replacement = replacement;
        this.prefixAt = prefixAt;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public Spannable apply(Spannable spannable, List<Mention> mentions) {
        Intrinsics.checkNotNullParameter(spannable, "message");
        Intrinsics.checkNotNullParameter(mentions, "mentions");
        // The input is copied, so the caller's spannable is never modified.
        Spannable spannableStringBuilder = new SpannableStringBuilder(spannable);
        // In position order, each mention takes the place of the next placeholder.
        Iterator it = CollectionsKt.sortedWith(mentions, new MentionPositionComparator<>()).iterator();
        while (it.hasNext()) {
            Mention mention = (Mention) it.next();
            // The search starts at 0 each time because the placeholder just used has already been
            // replaced. With two placeholders and three mentions, the third finds none and is
            // skipped. Extra placeholders stay in the text as they are.
            int index = StringsKt.indexOf(spannableStringBuilder, this.replacement, 0, false);
            if (index > -1) {
                // With prefixAt set, a full name "Name" becomes "@Name"; otherwise the name is
                // used as it is.
                SpannableString spannableString = new SpannableString(this.prefixAt ? new StringBuilder().append('@').append(mention.getUserFullName()).toString() : mention.getUserFullName());
                // The spans cover the whole name, and text
                // typed at its start picks up the style but text at its end does not.
                spannableString.setSpan(new ForegroundColorSpan(this.textColor), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                Integer color = this.backgroundColor;
                BackgroundColorSpan backgroundColorSpan = color != null ? new BackgroundColorSpan(color.intValue()) : null;
                if (backgroundColorSpan != null) {
                    spannableString.setSpan(backgroundColorSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // The click span keeps a reference to this host rather than to the current
                // listener.
                spannableString.setSpan(new MentionClickSpan(this, mention), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ((SpannableStringBuilder) spannableStringBuilder).replace(index, this.replacement.length() + index, spannableString);
            }
        }
        return spannableStringBuilder;
    }

    @Override
    public void setOnMentionClickListener(MentionSpanHost.OnMentionClickListener onMentionClickListener) {
        // A null listener is allowed, and clicks then do nothing.
        this.listener = onMentionClickListener;
    }
}
