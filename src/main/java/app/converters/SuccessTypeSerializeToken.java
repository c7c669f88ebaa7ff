/*
 * Captures SuccessType as a Gson Type, the same type that SuccessTypeToken holds.
 */
package app.converters;

import com.quaralio.lite_android.io.enums.SuccessType;
import com.google.gson.reflect.TypeToken;

public final class SuccessTypeSerializeToken extends TypeToken<SuccessType> {
}
