/*
 * Captures List<? extends Long> as a runtime Type for Gson conversions.
 */
package app.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IdListTypeToken extends TypeToken<List<? extends Long>> {
}
