package app.solterex.typetoken;

import com.google.gson.reflect.TypeToken;
import com.quaralio.lite_android.ui.profile.solterex.model.SolterexCategory;

import java.util.List;

/**
 * Keeps the list's element type, which erasure would otherwise drop, so Gson can build
 * SolterexCategory elements.
 */
public final class SolterexCategoryListTypeToken extends TypeToken<List<? extends SolterexCategory>> {
}
