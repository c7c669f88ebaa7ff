/*
 * Subclass whose generic superclass gives Gson the Solterex type to read or write.
 */
package app.solterex.typetoken;

import com.google.gson.reflect.TypeToken;
import com.quaralio.lite_android.ui.profile.solterex.model.Solterex;

public final class SolterexTypeToken extends TypeToken<Solterex> {
}
