package app.hashtag;

import android.content.res.ColorStateList;

import java.util.List;
import java.util.regex.Pattern;

/**
 * A text view that styles hashtags and mentions. Each kind has its own enable flag, colors,
 * pattern, text-change listener and click listener.
 */
public interface MentionableView {

    /**
     * Defines the listener for anything that tracks text changes.
     */
    interface TextChangedListener {

        /**
         * Called when the text has changed.
         *
         * @param view an instance of {@link MentionableView}
         * @param text the text in the view.
         */
        void onTextChanged(MentionableView view, CharSequence text);
    }

    /**
     * Defines a listener for clicks on mentions and hashtags.
     */
    interface ClickListener {

        /**
         * Called when a view has been clicked.
         *
         * @param view An instance of {@link MentionableView}
         * @param text the clicked text.
         */
        void onClick(MentionableView view, CharSequence text);
    }

    void setHashtagEnabled(boolean hashtagEnabled);

    boolean isHashtagEnabled();

    void setMentionEnabled(boolean mentionEnabled);

    boolean isMentionEnabled();

    /**
     * A state list, unlike the single int color set by setMentionColor.
     */
    void setMentionColors(ColorStateList colors);

    ColorStateList getMentionColors();

    /**
     * A state list, unlike the single int color set by setHashtagColor.
     */
    void setHashtagColors(final ColorStateList colors);

    ColorStateList getHashtagColors();

    void setHashtagTextChangedListener(TextChangedListener textChangedListener);

    void setHashtagColor(int hashtagColor);

    int getHashtagColor();

    void setMentionTextChangedListener(TextChangedListener textChangedListener);

    void setMentionColor(int mentionColor);

    int getMentionColor();

    List<String> getHashtags();

    void setOnHashtagClickListener(ClickListener clickListener);

    List<String> getMentions();

    void setOnMentionClickListener(ClickListener clickListener);

    /**
     * Hashtags and mentions each have their own Pattern, set and read separately.
     */
    Pattern getMentionPattern();

    void setMentionPattern(Pattern pattern);

    Pattern getHashtagPattern();

    void setHashtagPattern(Pattern pattern);
}
