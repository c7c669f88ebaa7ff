/*
 * Pager adapter that shows one SolterexCategoryFragment per CategoryGroup. Each page receives its
 * group's category list and its own position as arguments, plus the shared nested page listener.
 * Pages belong to the host fragment's child fragment manager and follow its view lifecycle. The
 * page count follows the groups list, which starts empty and is replaced from outside.
 */
package app.solterex.categories;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quaralio.lite_android.ui.profile.solterex.SolterexCategoryFragment;
import com.quaralio.lite_android.ui.profile.solterex.model.SolterexCategory;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryPagerAdapter extends FragmentStateAdapter {
  /**
   * Reassigning this list does not by itself refresh the pager; the adapter must also be notified
   * of the change.
   */
  public List<CategoryGroup> groups;

  public final Function2<Integer, Integer, Unit> nestedPageChangeListener;

  public CategoryPagerAdapter(Fragment fragment, Function2<? super Integer, ? super Integer, Unit> nestedPageChangeListener) {
    // getViewLifecycleOwner throws before the host's view exists, so the adapter can only be built
    // once that view is created.
    super(fragment.getChildFragmentManager(), fragment.getViewLifecycleOwner().getLifecycle());
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    Intrinsics.checkNotNullParameter(nestedPageChangeListener, "nestedPageChangeListener");

    this.nestedPageChangeListener = (Function2<Integer, Integer, Unit>) nestedPageChangeListener;
    this.groups = EmptyList.INSTANCE;
  }

  @Override
  public Fragment createFragment(int position) {
    // position must be below groups.size(); getItemCount reads the list on every call.
    List<SolterexCategory> categories = this.groups.get(position).categories;
    Intrinsics.checkNotNullParameter(categories, "categories");
    SolterexCategoryFragment solterexCategoryFragment = new SolterexCategoryFragment();
    // The list goes in under CATEGORY and the index under TAB_POSITION, so page 2, for example,
    // gets TAB_POSITION 2.
    Pair[] pairArr = new Pair[2];
    pairArr[0] = new Pair<Object, Object>("CATEGORY", categories);
    pairArr[1] = new Pair<Object, Object>("TAB_POSITION", position);
    solterexCategoryFragment.setArguments(BundleKt.bundleOf(pairArr));
    // Every page shares one listener, so page changes from all tabs arrive at the same two-integer
    // callback.
    solterexCategoryFragment.setPageSelectedListener(this.nestedPageChangeListener);
    return solterexCategoryFragment;
  }

  @Override
  public int getItemCount() {
    return this.groups.size();
  }
}
