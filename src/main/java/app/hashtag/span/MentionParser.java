package app.hashtag.span;

import androidx.annotation.NonNull;

import com.quaralio.consumer.io.model.MentionModel;

import app.hashtag.Mention2;

import java.util.List;
import java.util.Set;

/**
 * Defines a contract for parsing and transforming mentions within a text input.
 * Implementations can extract mention data and replace mention placeholders
 * based on a provided set of known users.
 */
public interface MentionParser {

    /**
     * Extracts mention metadata from the provided text.
     *
     * @param text     The input text containing mentions to be parsed.
     * @param mentions A set of known user mentions used to resolve names.
     * @return A list of {@link MentionModel}, containing mention details such as ID, name, and position.
     */
    @NonNull
    List<MentionModel> extractMentionModels(@NonNull String text, @NonNull Set<Mention2> mentions);

    /**
     * Replaces mention user names in the text with placeholders and returns the cleaned message.
     *
     * @param text     The input text containing mentions to be replaced.
     * @param mentions A set of known user mentions used to resolve names.
     * @return A new message string with mentions replaced by placeholders.
     */
    @NonNull
    String replaceMentions(@NonNull String text, @NonNull Set<Mention2> mentions);
}
