/*
 * Keeps the spans in step with the text. The constructor registers the helper as the view's
 * watcher and colours the text once, afterTextChanged colours it again after each edit, and each
 * colour, pattern or enabled setter does the same at once. Each pass takes off the spans recorded
 * in the spans list, then matches each enabled pattern over the whole text. getHashtags and
 * getMentions read the text afresh and ignore the spans.
 */
package text.mention;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Supplier;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The hashtags and mentions of a text view: colours them with the spans that HashtagSpanFactory and
 * MentionSpanFactory make whenever the text changes, lists them, and tells the text-changed
 * listeners which tag is being typed. SocialAutoCompleteTextView hands its MentionHashtagHandler
 * calls to it.
 */
public final class SocialViewHelper implements MentionHashtagHandler, TextWatcher {
    public final TextView view;
    public boolean hashtagEnabled = true;
    public boolean mentionEnabled = true;
    public ColorStateList hashtagColors;
    public ColorStateList mentionColors;
    /**
     * Group 1 is the tag without its symbol, which find and PatternSpan.onClick return: in "see
     * #cats!" the pattern matches "#cats" and group 1 is "cats".
     */
    public Pattern hashtagPattern = Pattern.compile("#(\\w+)");
    public Pattern mentionPattern = Pattern.compile("@(\\w+)");
    public ClickListener hashtagClickListener;
    public ClickListener mentionClickListener;
    public TextChangedListener hashtagTextChangedListener;
    public TextChangedListener mentionTextChangedListener;
    /**
     * Each get() must return a new span object, because setting an object that is already on a
     * Spannable moves it, and setSpans needs one span per match.
     */
    public final Supplier hashtagSpans = new HashtagSpanFactory(this);
    public final Supplier mentionSpans = new MentionSpanFactory(this);
    /** The spans this helper set, taken off again before each new pass. */
    private final List<Object> spans = new ArrayList<>();

    public SocialViewHelper(TextView view, AttributeSet attrs) {
        this.view = view;
        // Falls back to the plain text colours when the view has no link colours; hashtags and
        // mentions share this one list until a setter changes it.
        ColorStateList colors = view.getLinkTextColors() != null ? view.getLinkTextColors() : view.getTextColors();
        this.hashtagColors = colors;
        this.mentionColors = colors;
        view.addTextChangedListener(this);
        colorize();
    }

    /** Sets a fresh span on every enabled hashtag and mention of the view's text. */
    private void colorize() {
        CharSequence text = view.getText();
        // Text that is a plain String and not a Spannable gets no colouring at all; an Editable
        // always passes this check.
        if (!(text instanceof Spannable)) {
            return;
        }
        Spannable spannable = (Spannable) text;
        // Only the spans this helper set are removed, so spans added by other code stay; without
        // this step each pass would stack another span on every tag.
        for (Object span : spans) {
            spannable.removeSpan(span);
        }
        spans.clear();
        // A kind that is switched off gets no new spans, and its old spans are already gone, so
        // disabling a kind clears its colours.
        if (hashtagEnabled) {
            setSpans(spannable, hashtagPattern, hashtagSpans);
        }
        if (mentionEnabled) {
            setSpans(spannable, mentionPattern, mentionSpans);
        }
    }

    private void setSpans(Spannable text, Pattern pattern, Supplier factory) {
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            Object span = factory.get();
            // Exclusive on both ends, so characters typed right after a tag fall outside the old
            // span; the next pass then spans the whole new match.
            text.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spans.add(span);
        }
    }

    /**
     * Returns group 1 of each match in the current text, in order and with duplicates kept; the
     * list is empty when the kind is disabled or nothing matches.
     */
    private List<String> find(boolean enabled, Pattern pattern) {
        List<String> found = new ArrayList<>();
        if (enabled) {
            Matcher matcher = pattern.matcher(view.getText());
            while (matcher.find()) {
                found.add(matcher.group(1));
            }
        }
        return found;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * After an insertion, the tag that ends at the cursor (its symbol, then word characters only)
     * goes to the listener of its kind, without the symbol.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (count <= 0) {
            return;
        }
        int end = start + count;
        int i = end;
        // && binds tighter than ||, so this steps back over letters, digits and underscores from
        // the end of the inserted text. Typing the last b of "hi @bob" gives end 7, and the loop
        // stops at i 4, just after the '@'.
        while (i > 0 && Character.isLetterOrDigit(s.charAt(i - 1)) || i > 0 && s.charAt(i - 1) == '_') {
            i--;
        }
        if (i == 0) {
            return;
        }
        // The character just before the word picks the kind, and any other character reports
        // nothing. Typing a bare '#' leaves i at end, so the hashtag listener gets an empty tag.
        char symbol = s.charAt(i - 1);
        CharSequence tag = s.subSequence(i, end);
        if (symbol == '#' && hashtagEnabled && hashtagTextChangedListener != null) {
            hashtagTextChangedListener.onTextChanged(this, tag);
        } else if (symbol == '@' && mentionEnabled && mentionTextChangedListener != null) {
            mentionTextChangedListener.onTextChanged(this, tag);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after onTextChanged for the same edit, so listeners are called before the text
        // is coloured again.
        colorize();
    }

    @Override
    public boolean isHashtagEnabled() {
        return hashtagEnabled;
    }

    @Override
    public int getHashtagColor() {
        return hashtagColors.getDefaultColor();
    }

    @Override
    public ColorStateList getHashtagColors() {
        return hashtagColors;
    }

    @Override
    public Pattern getHashtagPattern() {
        return hashtagPattern;
    }

    @Override
    public List<String> getHashtags() {
        return find(hashtagEnabled, hashtagPattern);
    }

    @Override
    public boolean isMentionEnabled() {
        return mentionEnabled;
    }

    @Override
    public int getMentionColor() {
        return mentionColors.getDefaultColor();
    }

    @Override
    public ColorStateList getMentionColors() {
        return mentionColors;
    }

    @Override
    public Pattern getMentionPattern() {
        return mentionPattern;
    }

    @Override
    public List<String> getMentions() {
        return find(mentionEnabled, mentionPattern);
    }

    @Override
    public void setHashtagColor(int color) {
        setHashtagColors(ColorStateList.valueOf(color));
    }

    @Override
    public void setHashtagColors(ColorStateList colors) {
        hashtagColors = colors;
        colorize();
    }

    @Override
    public void setHashtagEnabled(boolean enabled) {
        hashtagEnabled = enabled;
        colorize();
    }

    @Override
    public void setHashtagPattern(Pattern pattern) {
        hashtagPattern = pattern;
        colorize();
    }

    @Override
    public void setMentionColor(int color) {
        setMentionColors(ColorStateList.valueOf(color));
    }

    @Override
    public void setMentionColors(ColorStateList colors) {
        mentionColors = colors;
        colorize();
    }

    @Override
    public void setMentionEnabled(boolean enabled) {
        mentionEnabled = enabled;
        colorize();
    }

    @Override
    public void setMentionPattern(Pattern pattern) {
        mentionPattern = pattern;
        colorize();
    }

    @Override
    public void setOnHashtagClickListener(ClickListener listener) {
        hashtagClickListener = listener;
    }

    @Override
    public void setHashtagTextChangedListener(TextChangedListener listener) {
        hashtagTextChangedListener = listener;
    }

    @Override
    public void setOnMentionClickListener(ClickListener listener) {
        mentionClickListener = listener;
    }

    @Override
    public void setMentionTextChangedListener(TextChangedListener listener) {
        mentionTextChangedListener = listener;
    }

    /**
     * A tag's colour, taken from the list for the drawn state; a tap gives the listener, if any,
     * the tag without its symbol.
     */
    public static final class PatternSpan extends ClickableSpan {
        /**
         * All three are fixed when the span is made, so the span keeps them after the helper's
         * settings change, until a colorize pass replaces it.
         */
        public final Pattern pattern;
        public final ColorStateList colors;
        public final ClickListener listener;

        public PatternSpan(Pattern pattern, ColorStateList colors, ClickListener listener) {
            this.pattern = pattern;
            this.colors = colors;
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            // A tap does nothing when no listener was given, or when the widget is not a TextView
            // whose text is Spanned.
            if (listener == null || !(widget instanceof TextView)) {
                return;
            }
            CharSequence text = ((TextView) widget).getText();
            if (!(text instanceof Spanned)) {
                return;
            }
            Spanned spanned = (Spanned) text;
            // This is the span's own range in the text, with the symbol included.
            CharSequence tag = spanned.subSequence(spanned.getSpanStart(this), spanned.getSpanEnd(this));
            Matcher matcher = pattern.matcher(tag);
            // With no match, the whole spanned text, symbol and all, goes to the listener; the
            // handler argument is the widget itself only when it implements MentionHashtagHandler,
            // and null otherwise.
            listener.onClick(widget instanceof MentionHashtagHandler ? (MentionHashtagHandler) widget : null,
                    matcher.find() ? matcher.group(1) : tag);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(colors.getColorForState(ds.drawableState, colors.getDefaultColor()));
        }
    }
}
