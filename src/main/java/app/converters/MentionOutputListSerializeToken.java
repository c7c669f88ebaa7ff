/*
 * Captures List<? extends MentionOutputDTO> as a Gson Type used when serializing mention output
 * lists.
 */
package app.converters;

import com.quaralio.lite_android.io.model.MentionOutputDTO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MentionOutputListSerializeToken extends TypeToken<List<? extends MentionOutputDTO>> {
}
