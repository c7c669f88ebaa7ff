/*
 * Contract for a helper that finds mentions and hashtags in text and colors them. Each kind can be
 * switched on or off separately, has its own Pattern and colors, returns the matches it found as
 * strings, and reports text changes and clicks through its own pair of listeners.
 */
package text.mention;

import android.content.res.ColorStateList;

import java.util.List;
import java.util.regex.Pattern;

public interface MentionHashtagHandler {
    /**
     * Called with the handler and the changed text, so one listener can tell which handler fired.
     */
    public interface TextChangedListener {
        void onTextChanged(MentionHashtagHandler handler, CharSequence text);
    }

    /**
     * Called with the handler and the clicked text.
     */
    public interface ClickListener {
        void onClick(MentionHashtagHandler handler, CharSequence text);
    }

    boolean isHashtagEnabled();

    int getHashtagColor();

    ColorStateList getHashtagColors();

    Pattern getHashtagPattern();

    List<String> getHashtags();

    boolean isMentionEnabled();

    int getMentionColor();

    ColorStateList getMentionColors();

    Pattern getMentionPattern();

    List<String> getMentions();

    /**
     * Sets a single color, while setHashtagColors takes a full state list.
     */
    void setHashtagColor(int color);

    void setHashtagColors(ColorStateList colors);

    void setHashtagEnabled(boolean enabled);

    void setHashtagPattern(Pattern pattern);

    void setMentionColor(int color);

    void setMentionColors(ColorStateList colors);

    void setMentionEnabled(boolean enabled);

    void setMentionPattern(Pattern pattern);

    /**
     * The click listener and the text-change listener are set separately, so either one can be
     * present without the other.
     */
    void setOnHashtagClickListener(ClickListener listener);

    void setHashtagTextChangedListener(TextChangedListener listener);

    void setOnMentionClickListener(ClickListener listener);

    void setMentionTextChangedListener(TextChangedListener listener);
}
