/*
 * ViewPager2 adapter that builds one SolterexCategoryFragment per SolterexCategoryGroup, passing
 * it the group's categories, its tab position and the shared page-change listener.
 */
package app.solterex.pager;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quaralio.consumer.ui.profile.solterex.SolterexCategoryFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class CategoryPagerAdapter extends FragmentStateAdapter {

  public final Function2<Integer, Integer, Unit> pageChangeListener;
  public List<SolterexCategoryGroup> categoryGroups;

  public CategoryPagerAdapter(
      Fragment fragment, Function2<? super Integer, ? super Integer, Unit> nestedPageChangeListener
  ) {
    // Binds to the fragment's view lifecycle, so it must be built after the fragment's view
    // exists; getViewLifecycleOwner throws otherwise.
    super(fragment.getChildFragmentManager(), fragment.getViewLifecycleOwner().getLifecycle());
    this.pageChangeListener = (Function2<Integer, Integer, Unit>) nestedPageChangeListener;
    // Starts empty, so the pager shows no pages until categoryGroups is replaced.
    this.categoryGroups = CollectionsKt.emptyList();
  }

  @Override
  public Fragment createFragment(int position) {
    SolterexCategoryGroup categoryGroup = this.categoryGroups.get(position);
    List categories = categoryGroup.categories;
    SolterexCategoryFragment fragment = new SolterexCategoryFragment();
    // Bundle keys CATEGORY and TAB_POSITION carry the group's category list and the page index.
    Pair[] pairs = new Pair[]{new Pair<>("CATEGORY", categories), new Pair<>("TAB_POSITION", position)};
    fragment.setArguments(BundleKt.bundleOf(pairs));
    fragment.setPageSelectedListener(this.pageChangeListener);
    return fragment;
  }

  @Override
  public int getItemCount() {
    return this.categoryGroups.size();
  }
}
