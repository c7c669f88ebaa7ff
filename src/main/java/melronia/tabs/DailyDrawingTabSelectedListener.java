/*
 * Reacts to tab changes on the daily drawing tab screen. Selecting a new position stores that
 * position on the fragment, saves where videos are opened from, sends a screen view for the active
 * or past drawing, and then lets the fragment decide whether to open the date picker. Reselecting
 * a tab only reaches the date picker step.
 */
package melronia.tabs;

import com.google.android.material.tabs.TabLayout;
import com.quaralio.consumer.analytics.ScreenName;
import com.quaralio.consumer.ui.melronia.screens.tab.DailyDrawingTabFragment;

import app.common.AppExtensionsKt;
import app.prefs2.SurprisePreferences;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DailyDrawingTabSelectedListener implements TabLayout.OnTabSelectedListener {
   public final DailyDrawingTabFragment fragment;

   @Override
   public void onTabUnselected(TabLayout.Tab tab) {
      Intrinsics.checkNotNullParameter(tab, "tab");
   }

   @Override
   public void onTabSelected(TabLayout.Tab tab) {
      Intrinsics.checkNotNullParameter(tab, "tab");
      int position = tab.getPosition();
      // Does nothing when the fragment already records this position, so a repeated selection
      // event sends no second screen view.
      if (this.fragment.getSelectedTabPosition() != position) {
         ScreenName screenName;
         DailyDrawingTabFragment screenFragment;
         this.fragment.setSelectedTabPosition(position);
         // Only position 0 counts as the active drawing. Every other position, including the date
         // tab, is reported as past and saves "ddh".
         if (position == 0) {
            this.fragment.getPrefs().saveVideoOpenedFrom("dd");
            screenFragment = this.fragment;
            screenName = ScreenName.ACTIVE_DRAWING;
         } else {
            this.fragment.getPrefs().saveVideoOpenedFrom("ddh");
            screenFragment = this.fragment;
            screenName = ScreenName.PAST_DRAWING;
         }

         Objects.requireNonNull(screenFragment);
         Intrinsics.checkNotNullParameter(screenName, "screenName");
         AppExtensionsKt.sendScreenView(screenName);
         this.fragment.openDatePickerIfNeeded(tab);
      }

   }

   @Override
   public void onTabReselected(TabLayout.Tab tab) {
      Intrinsics.checkNotNullParameter(tab, "tab");
      // Unlike onTabSelected, this path opens the date picker without checking the stored index.
      this.fragment.openDatePickerIfNeeded(tab);
   }

   public DailyDrawingTabSelectedListener(DailyDrawingTabFragment fragment) {
      this.fragment = fragment;
   }
}
