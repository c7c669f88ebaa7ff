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
  public List<CategoryGroup> groups;

  public final Function2<Integer, Integer, Unit> nestedPageChangeListener;

  /**
   * Pages live in the child fragment manager and follow the view lifecycle, so build this only
   * while the fragment has a view.
   */
  public CategoryPagerAdapter(Fragment fragment, Function2<? super Integer, ? super Integer, Unit> function2) {
    super(fragment.getChildFragmentManager(), fragment.getViewLifecycleOwner().getLifecycle());
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    Intrinsics.checkNotNullParameter(function2, "nestedPageChangeListener");

    this.nestedPageChangeListener = (Function2<Integer, Integer, Unit>) function2;
    // Starts with zero pages until groups is assigned.
    this.groups = EmptyList.INSTANCE;
  }

  @Override
  public Fragment createFragment(int i) {
    // i must be below groups.size(); getItemCount reads the list on every call.
    List<SolterexCategory> list = this.groups.get(i).categories;
    Intrinsics.checkNotNullParameter(list, "categories");
    SolterexCategoryFragment solterexCategoryFragment = new SolterexCategoryFragment();
    Pair[] pairArr = new Pair[2];
    // The page receives its group's category list and its own index.
    pairArr[0] = new Pair<Object, Object>("CATEGORY", list);
    pairArr[1] = new Pair<Object, Object>("TAB_POSITION", i);
    solterexCategoryFragment.setArguments(BundleKt.bundleOf(pairArr));
    // The listener is set on the instance, not placed in the arguments bundle.
    solterexCategoryFragment.setPageSelectedListener(this.nestedPageChangeListener);
    return solterexCategoryFragment;
  }

  @Override
  public int getItemCount() {
    return this.groups.size();
  }
}
