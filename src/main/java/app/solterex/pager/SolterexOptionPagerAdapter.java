/*
 * ViewPager2 adapter with one page per SolterexCategory: the category keyed done gets a
 * SolterexOptionSaveFragment, and every other one gets a SolterexOptionFragment carrying that
 * category.
 */
package app.solterex.pager;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quaralio.consumer.ui.profile.solterex.SolterexOptionFragment;
import com.quaralio.consumer.ui.profile.solterex.SolterexOptionSaveFragment;
import com.quaralio.consumer.ui.profile.solterex.model.SolterexCategory;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class SolterexOptionPagerAdapter extends FragmentStateAdapter {
   public List<SolterexCategory> categories;

   public SolterexOptionPagerAdapter(Fragment fragment) {
      // Needs the fragment's view to exist, since it binds to the view lifecycle.
      super(fragment.getChildFragmentManager(), fragment.getViewLifecycleOwner().getLifecycle());
      // Empty until categories is replaced, giving zero pages.
      this.categories = CollectionsKt.emptyList();
   }

   @Override
   public Fragment createFragment(int position) {
      Fragment result;
      SolterexCategory category = this.categories.get(position);
      String key = category.getKey();
      // The save page gets no arguments; for other pages the category itself goes under the
      // CATEGORY bundle key.
      if (key.equals("done")) {
         result = new SolterexOptionSaveFragment();
      } else {
         SolterexOptionFragment fragment = new SolterexOptionFragment();
         Pair[] pairs = new Pair[]{new Pair<>("CATEGORY", category)};
         fragment.setArguments(BundleKt.bundleOf(pairs));
         result = fragment;
      }

      return result;
   }

   @Override
   public int getItemCount() {
      return this.categories.size();
   }
}
