/*
 * Captures List<? extends MentionOutputDTO> as a runtime Type used when parsing mention output
 * lists.
 */
package app.converters;

import com.quaralio.lite_android.io.model.MentionOutputDTO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MentionOutputListToken extends TypeToken<List<? extends MentionOutputDTO>> {
}
