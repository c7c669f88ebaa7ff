/*
 * Captures Set<? extends MentionSuggest> as a runtime Type used when parsing JSON into mention
 * suggestion sets.
 */
package app.converters;

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;
import com.google.gson.reflect.TypeToken;

import java.util.Set;

public final class MentionSuggestSetToken extends TypeToken<Set<? extends MentionSuggest>> {
}
