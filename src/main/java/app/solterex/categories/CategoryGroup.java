/*
 * Holds one group's category list. The group name is null-checked but not stored, so only the list
 * is kept.
 */
package app.solterex.categories;

import com.quaralio.lite_android.ui.profile.solterex.model.SolterexCategory;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryGroup {
  public final List<SolterexCategory> categories;

  public CategoryGroup(String group, List<SolterexCategory> categories) {
    Intrinsics.checkNotNullParameter(group, "group");
    Intrinsics.checkNotNullParameter(categories, "categories");

    this.categories = categories;
  }
}
