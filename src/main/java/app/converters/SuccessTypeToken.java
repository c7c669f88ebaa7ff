/*
 * Captures SuccessType as the runtime Type used by SuccessTypeConverter.
 */
package app.converters;

import com.quaralio.lite_android.io.enums.SuccessType;
import com.google.gson.reflect.TypeToken;

public final class SuccessTypeToken extends TypeToken<SuccessType> {
}
