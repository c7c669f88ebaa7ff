/*
 * Captures List<? extends SurpriseBoxPrizeAmountJson> as a runtime Type for parsing such lists.
 */
package app.converters;

import app.data.dto.SurpriseBoxPrizeAmountJson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LabelListToken extends TypeToken<List<? extends SurpriseBoxPrizeAmountJson>> {
}
