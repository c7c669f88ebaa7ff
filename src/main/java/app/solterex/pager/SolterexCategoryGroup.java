/*
 * Holds the category list that CategoryPagerAdapter passes to one SolterexCategoryFragment page.
 */
package app.solterex.pager;

import com.quaralio.consumer.ui.profile.solterex.model.SolterexCategory;

import java.util.List;

public final class SolterexCategoryGroup {

  public final List<SolterexCategory> categories;

  public SolterexCategoryGroup(String group, List<SolterexCategory> categories) {
    this.categories = categories;
  }
}
