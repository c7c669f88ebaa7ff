package melronia.tabs;

import com.google.android.material.tabs.TabLayout;
import com.quaralio.consumer.analytics.ScreenName;
import com.quaralio.consumer.ui.melronia.screens.tab.DailyDrawingTabFragment;

import app.common.AppExtensionsKt;
import app.prefs2.SurprisePreferences;

import java.util.Objects;

import s1.s.b.o;

/**
 * Reacts to tab changes on the daily drawing screen by recording where video opens came from,
 * sending a screen view and maybe opening the date picker.
 */
public final class DailyDrawingTabSelectedListener implements TabLayout.d_2 {
   public final DailyDrawingTabFragment fragment;

   @Override
   public void c(TabLayout.g tab) {
      o.e(tab, "tab");
   }

   @Override
   public void b(TabLayout.g tab) {
      o.e(tab, "tab");
      int position = tab.e;
      // A call for the index already stored does nothing, so the preference and screen view are
      // written only on a real change.
      if (this.fragment.selectedTabIndex != position) {
         ScreenName screenName;
         DailyDrawingTabFragment screenFragment;
         this.fragment.selectedTabIndex = position;
         // Only index 0 counts as the active drawing ("dd"). Every other index is treated as past
         // drawings ("ddh").
         if (position == 0) {
            ((SurprisePreferences)this.fragment.preferences.getValue()).saveVideoOpenedFrom("dd");
            screenFragment = this.fragment;
            screenName = ScreenName.ACTIVE_DRAWING;
         } else {
            ((SurprisePreferences)this.fragment.preferences.getValue()).saveVideoOpenedFrom("ddh");
            screenFragment = this.fragment;
            screenName = ScreenName.PAST_DRAWING;
         }

         Objects.requireNonNull(screenFragment);
         o.e(screenName, "screenName");
         AppExtensionsKt.sendScreenView(screenName);
         DailyDrawingTabFragment.openDatePickerIfNeeded(this.fragment, tab);
      }

   }

   @Override
   public void a(TabLayout.g tab) {
      o.e(tab, "tab");
      // Unlike b, this path opens the date picker without checking the stored index.
      DailyDrawingTabFragment.openDatePickerIfNeeded(this.fragment, tab);
   }

   public DailyDrawingTabSelectedListener(DailyDrawingTabFragment fragment) {
      this.fragment = fragment;
   }
}
