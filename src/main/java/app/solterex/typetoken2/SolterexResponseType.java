package app.solterex.typetoken2;

import com.google.gson.reflect.TypeToken;
import com.quaralio.consumer.ui.profile.solterex.model.Solterex;

/**
 * The subclass records the Solterex type for Gson to deserialize one response.
 */
public final class SolterexResponseType extends TypeToken<Solterex> {
}
