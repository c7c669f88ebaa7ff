/*
 * Finds "@name" tokens made of letters, digits, dots and underscores, and matches them against a
 * set of known Mention2 users. replaceMentions swaps each known mention for mentionReplacement and
 * leaves unknown ones as written. extractMentionModels returns one MentionModel per known mention,
 * numbered by its place among all tokens. For "@ann hi @zed @bob" with ann and bob known and
 * mentionReplacement "X", the text becomes "X hi @zed X" and the models are ann at 1 and bob at 3.
 */
package app.hashtag.span;

import androidx.annotation.NonNull;

import com.quaralio.consumer.io.model.MentionModel;

import app.hashtag.Mention2;
import app.database.util.TextHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class MentionTextParser implements MentionParser {
    @Override
    @NonNull
    public String replaceMentions(@NonNull String text, @NonNull Set<Mention2> mentions) {
        Pattern mentionPattern = Pattern.compile("@([._a-zA-Z0-9]+)");
        List<String> extractedUsersNames = this.findMentionNames(text, mentionPattern);
        List<String> existingUsersNames = new ArrayList();

        for (Mention2 mention : mentions) {
            existingUsersNames.add(mention.username);
        }

        for (String username : extractedUsersNames) {
            if (existingUsersNames.contains(username)) {
                // Quoting makes dots in the name literal, the lookahead keeps "@ann" from matching
                // inside "@anna", and quoteReplacement keeps '$' or '\' in the replacement
                // literal.
                text = text.replaceAll(Pattern.quote(TextHelper.prefixed('@', username)) + "(?![._a-zA-Z0-9])", Matcher.quoteReplacement(mentionReplacement));
            }
        }

        return text;
    }

    @Override
    @NonNull
    public List<MentionModel> extractMentionModels(@NonNull String text, @NonNull Set<Mention2> mentions) {
        Pattern pattern = Pattern.compile("@([._a-zA-Z0-9]+)");
        List<String> mentionNames = this.findMentionNames(text, pattern);
        List<MentionModel> models = new ArrayList();

        int position = 0;
        for (String username : mentionNames) {
            // Incremented before use, so the first token is 1; unknown tokens still use up a
            // number.
            position++;

            int mentionIndex = position;
            Mention2 foundMention = null;
            // The first set element with an equal username wins.
            for (Mention2 mention : mentions) {
                if (Intrinsics.areEqual(mention.username, username)) {
                    foundMention = mention;
                    break;
                }
            }
            int userId = Optional.ofNullable(foundMention)
                    .map(Mention2::getId)
                    .orElse(-1);

            String fullName = Optional.ofNullable(foundMention)
                    .map(found -> found.fullName)
                    .orElse("");

            String mentionUsername = Optional.ofNullable(foundMention)
                    .map(found -> found.username)
                    .orElse("");

            MentionModel mentionModel = new MentionModel(
                    userId,
                    mentionIndex,
                    fullName,
                    mentionUsername
            );
            models.add(mentionModel);
        }


        List<MentionModel> filteredModels = new ArrayList();
        for (Object element : models) {
            MentionModel model = (MentionModel) element;
            // Drops unmatched tokens, which got -1 above, and also any known user whose id is zero
            // or negative.
            boolean filterCondition = model.getUserId() > 0;
            if (filterCondition) {
                filteredModels.add(model);
            }
        }
        return filteredModels;
    }

    public final List<String> findMentionNames(@NonNull String text, @NonNull Pattern mentionPattern) {
        List<String> usernames = new ArrayList();

        Matcher matcher = mentionPattern.matcher(text);
        while (matcher.find()) {
            String username = matcher.group(1);
            if (username != null) {
                usernames.add(username);
            }
        }

        return usernames;
    }

    @NonNull
    public final String mentionReplacement;

    public MentionTextParser(@NonNull String mentionReplacement) {
        this.mentionReplacement = mentionReplacement;
    }

}
