package app.solterex.typetoken2;

import com.google.gson.reflect.TypeToken;
import com.quaralio.consumer.ui.profile.solterex.model.SolterexCategory;

import java.util.List;

/**
 * Subclassing keeps the list element type at runtime, which Gson needs to build SolterexCategory
 * elements.
 */
public final class SolterexCategoryListType extends TypeToken<List<? extends SolterexCategory>> {
}
