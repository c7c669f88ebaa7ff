/*
 * Converts chat text between plain full names and a form built on the mentionReplacement prefix,
 * and pulls mention records back out. Both methods match each entry's full name literally and
 * case-sensitively, in the set's iteration order. replaceFullNamesWithMentions leaves only the
 * bare prefix in place of each name. parseMentions writes prefix plus username, scans that text
 * with a regex, and maps each username it finds back to its entry's id.
 */
package app.mention.text;

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;
import com.quaralio.lite_android.io.model.MentionOutputDTO;

import d.a.a.r.y.a.mention.MentionStyle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MentionTextProcessor implements MentionStyle {
    /**
     * Marker text placed where a name was; parseMentions also puts it at the front of a regex, so
     * its characters keep any regex meaning.
     */
    public final String mentionReplacement;

    public MentionTextProcessor(String mentionReplacement) {
        Intrinsics.checkNotNullParameter(mentionReplacement, "mentionReplacement");
        this.mentionReplacement = mentionReplacement;
    }

    /**
     * Returns the message with each full name replaced by the bare prefix, so the username is not
     * kept; an empty set returns the message unchanged.
     */
    public String replaceFullNamesWithMentions(String message, Set<MentionSuggest> mentionSuggests) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(mentionSuggests, "mentionSuggests");
        ArrayList fullNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(mentionSuggests, 10));
        Iterator<MentionSuggest> iterator = mentionSuggests.iterator();
        while (iterator.hasNext()) {
            fullNames.add(iterator.next().getFullName());
        }
        Iterator nameIterator = fullNames.iterator();
        while (true) {
            if (!nameIterator.hasNext()) {
                break;
            }
            // Each pass works on the previous result, so when one full name contains another, the
            // outcome depends on set order.
            message = StringsKt.replace(message, (String) nameIterator.next(), this.mentionReplacement, false);
        }
        return message;
    }

    public List<MentionOutputDTO> parseMentions(String message, Set<MentionSuggest> mentionSuggests) {
        String text = message;
        Intrinsics.checkNotNullParameter(text, "message");
        Intrinsics.checkNotNullParameter(mentionSuggests, "mentionSuggests");
        Iterator<MentionSuggest> iterator = mentionSuggests.iterator();
        while (iterator.hasNext()) {
            MentionSuggest suggest = iterator.next();
            text = StringsKt.replace(text, suggest.getFullName(), this.mentionReplacement + suggest.getUsername(), false);
        }
        // The group takes every non-whitespace character after the prefix, so trailing
        // punctuation, as in "@ann,", becomes part of the token and then finds no entry.
        Pattern pattern = Pattern.compile(this.mentionReplacement + "([^\\s]+)");
        Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(\"$mentionReplacement([^\\\\s]+)\")");
        ArrayList usernames = new ArrayList();
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            String group = matcher.group(1);
            if (group != null) {
                usernames.add(group);
            }
        }
        ArrayList mentions = new ArrayList(CollectionsKt.collectionSizeOrDefault(usernames, 10));
        Iterator usernameIterator = usernames.iterator();
        int index = 0;
        while (usernameIterator.hasNext()) {
            // The position is 1-based and counts every captured token, matched or not, so dropped
            // tokens leave gaps in the numbering.
            int position = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String username = (String) usernameIterator.next();
            Iterator<MentionSuggest> suggestIterator = mentionSuggests.iterator();
            Object found;
            while (true) {
                if (!suggestIterator.hasNext()) {
                    found = null;
                    break;
                }
                Object candidate = suggestIterator.next();
                // Linear scan; when two entries share a username, the first in set order wins, and
                // no match gives null.
                if (Intrinsics.areEqual(((MentionSuggest) candidate).getUsername(), username)) {
                    found = candidate;
                    break;
                }
            }
            MentionSuggest mentionSuggest = (MentionSuggest) found;
            mentions.add(mentionSuggest != null ? new MentionOutputDTO(mentionSuggest.getId(), position) : null);
            index = position;
        }
        // Drops the nulls left by unmatched tokens.
        return CollectionsKt.filterNotNull(mentions);
    }
}
