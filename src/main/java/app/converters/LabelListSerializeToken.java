/*
 * Captures List<? extends SurpriseBoxPrizeAmountJson> as a Gson Type for serializing such lists.
 */
package app.converters;

import app.data.dto.SurpriseBoxPrizeAmountJson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LabelListSerializeToken extends TypeToken<List<? extends SurpriseBoxPrizeAmountJson>> {
}
