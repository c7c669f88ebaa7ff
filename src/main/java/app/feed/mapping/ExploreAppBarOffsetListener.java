/*
 * Maps the app bar's vertical offset on the explore screen to the top bar's title alpha, from 0 to
 * 1. Each callback reads the fragment's context and finds the TopBar by id in its view, so the
 * fragment must be attached and its view created.
 */
package app.feed.mapping;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.material.appbar.AppBarLayout;
import com.quaralio.R;
import com.quaralio.consumer.ui.explore.ExploreFragment;
import com.quaralio.consumer.ui.view.TopBar;

import kotlin.jvm.internal.Intrinsics;

public final class ExploreAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
   public final ExploreFragment fragment;

   // Fades the top bar title over the first tenth of the screen height.
   @Override
   public final void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
      int ind = -1;
      Context context = this.fragment.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      Resources resources = context.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "requireContext().resources");
      int fadeRange = resources.getDisplayMetrics().heightPixels / 10;
      // Clamping caps the alpha at 1: with fadeRange 200, an offset of -300 becomes -200.
      if (verticalOffset < -fadeRange) {
         verticalOffset = -fadeRange;
      }

      // Offsets are zero or negative while the bar collapses, so flipping the sign turns -50 into
      // 50, which gives alpha 0.25 when fadeRange is 200.
      verticalOffset *= ind;
      ((TopBar)this.fragment.requireView().findViewById(R.id.topBar)).setTitleAlpha((float)verticalOffset / (float)fadeRange);
   }

   public ExploreAppBarOffsetListener(ExploreFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
