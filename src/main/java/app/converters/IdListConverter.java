/*
 * GsonConverter subclass with no members of its own, so all it has comes from GsonConverter.
 */
package app.converters;

import com.quaralio.lite_android.database.converters.GsonConverter;

public final class IdListConverter extends GsonConverter {
}
