/*
 * Captures Set<? extends MentionSuggest> as a Gson Type used when serializing mention suggestion
 * sets.
 */
package app.converters;

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;
import com.google.gson.reflect.TypeToken;

import java.util.Set;

public final class MentionSuggestSetSerializeToken extends TypeToken<Set<? extends MentionSuggest>> {
}
