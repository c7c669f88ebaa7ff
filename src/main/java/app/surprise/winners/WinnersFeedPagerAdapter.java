/*
 * Shows winner reactions as pages, one WinnersFeedVideoItemFragment per reaction. Each fragment
 * gets its reaction and options through its arguments bundle, and the shared video item callback
 * as its actions listener. Item ids are the reaction ids, so ViewPager2 can keep or drop saved
 * fragments when winnerReactions is replaced.
 */
package app.surprise.winners;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.surprise.winners.callback.WinnersFeedVideoItemCallback;

import com.quaralio.lite_android.io.model.surprise_day.WinnerReaction;
import com.quaralio.lite_android.ui.surprise_day.winners_feed.item.WinnersFeedVideoItemFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;

public final class WinnersFeedPagerAdapter extends FragmentStateAdapter {
   public final WinnersFeedVideoItemCallback videoItemCallback;
   /**
    * The list starts empty, so no pages are shown until one is assigned.
    */
   public List<WinnerReaction> winnerReactions = EmptyList.INSTANCE;

   public WinnersFeedPagerAdapter(Fragment fragment, WinnersFeedVideoItemCallback winnersFeedVideoItemCallback) {
      // Built on the child fragment manager and the view lifecycle, so the pages are tied to the
      // host fragment's view rather than to the fragment itself.
      super(fragment.getChildFragmentManager(), fragment.getViewLifecycleOwner().getLifecycle());
      this.videoItemCallback = winnersFeedVideoItemCallback;
   }

   @Override
   public Fragment createFragment(int i) {
      WinnerReaction winnerReaction = this.winnerReactions.get(i);
      // Only the page at position 0 is given options flagged true.
      WinnersFeedVideoItemFragment.Options options = new WinnersFeedVideoItemFragment.Options(i == 0);
      WinnersFeedVideoItemCallback winnersFeedVideoItemCallback = this.videoItemCallback;
      WinnersFeedVideoItemFragment winnersFeedVideoItemFragment = new WinnersFeedVideoItemFragment();
      winnersFeedVideoItemFragment.setActionsListener(winnersFeedVideoItemCallback);
      winnersFeedVideoItemFragment.setArguments(BundleKt.bundleOf(new Pair("winners_feed_video_item_reaction", winnerReaction), new Pair("winners_feed_video_item_options", options)));
      return winnersFeedVideoItemFragment;
   }

   @Override
   public boolean containsItem(long itemId) {
      Iterator<WinnerReaction> it = this.winnerReactions.iterator();
      while (it.hasNext()) {
         // Each call scans the whole list. An id missing from the current list returns false,
         // which lets the adapter discard that fragment.
         if (itemId == it.next().getId()) {
            return true;
         }
      }
      return false;
   }

   @Override
   public int getItemCount() {
      return this.winnerReactions.size();
   }

   @Override
   public long getItemId(int i) {
      return this.winnerReactions.get(i).getId();
   }
}
