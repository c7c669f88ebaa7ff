/*
 * Pager adapter with one page per SolterexCategory. The category keyed "done" gets a
 * SolterexOptionsFragment with no arguments. Every other category gets a SolterexOptionFragment
 * that carries it under CATEGORY. The categories list starts empty and is replaced from outside,
 * and getItemCount reads it on each call.
 */
package app.solterex.categories;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quaralio.lite_android.ui.profile.solterex.SolterexOptionFragment;
import com.quaralio.lite_android.ui.profile.solterex.model.SolterexCategory;

import app.profile.solterex.SolterexOptionsFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class OptionPagerAdapter extends FragmentStateAdapter {
  /**
   * Positions index straight into this list, so it must not shrink below any position the pager
   * may still ask for.
   */
  public List<SolterexCategory> categories;

  public OptionPagerAdapter(Fragment fragment) {
    super(fragment.getChildFragmentManager(), fragment.getViewLifecycleOwner().getLifecycle());
    Intrinsics.checkNotNullParameter(fragment, "fragment");

    this.categories = EmptyList.INSTANCE;
  }

  @Override
  public Fragment createFragment(int i) {
    Fragment solterexOptionFragment;
    // The hashCode comparison below only pre-screens the key; equals decides, so a key that
    // matches by hash alone still takes the per-category branch.
    SolterexCategory solterexCategory = this.categories.get(i);
    // The "done" category gets its own page instead of an option list.
    if (solterexCategory.getKey().hashCode() == 3089282 && solterexCategory.getKey().equals("done")) {
      // This page gets no arguments, unlike the per-category pages.
      solterexOptionFragment = new SolterexOptionsFragment();
    } else {
      Intrinsics.checkNotNullParameter(solterexCategory, "category");
      solterexOptionFragment = new SolterexOptionFragment();
      solterexOptionFragment.setArguments(BundleKt.bundleOf(new Pair<String, SolterexCategory>("CATEGORY", solterexCategory)));
    }

    return solterexOptionFragment;
  }

  @Override
  public int getItemCount() {
    return this.categories.size();
  }
}
