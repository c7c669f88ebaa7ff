/*
 * Handles a click on the explore screen's hashtag entry by opening the record flow. It reads the
 * current hashtag and sound item from the fragment's view model and packs them into a Bundle under
 * the keys "hashtag" and "sound". It then navigates with that Bundle through the fragment's
 * NavController.
 */
package app.feed.mapping;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.quaralio.R;
import com.quaralio.consumer.ui.chart_list.charts.SoundItem;
import com.quaralio.consumer.ui.explore.ExploreFragment;
import com.quaralio.consumer.ui.explore.models.HashtagItem;

import app.database.util.TextHelper;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ExploreHashtagClickListener implements View.OnClickListener {
   public final ExploreFragment fragment;

   @Override
   public final void onClick(View it) {
      ExploreFragment exploreFragment = this.fragment;
      Intrinsics.checkNotNullParameter(exploreFragment, "$this$findNavController");
      NavController navController = NavHostFragment.findNavController(exploreFragment);
      Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
      HashtagItem hashtagItem = exploreFragment.getViewModel().exploreItem.getHashtagItem();
      // With no hashtag item the hashtag is null, and that null goes into the Bundle.
      String hashtag = hashtagItem != null ? hashtagItem.getHashtag() : null;
      SoundItem songItem = exploreFragment.getViewModel().exploreItem.getSongItem();

      Bundle bundle = TextHelper.bundleWithString("hashtag", hashtag);
      // Chooses putParcelable or putSerializable by the type of SoundItem. If SoundItem supports
      // neither, the click throws before any navigation happens.
      if (Parcelable.class.isAssignableFrom(SoundItem.class)) {
         bundle.putParcelable("sound", songItem);
      } else {
         if (!Serializable.class.isAssignableFrom(SoundItem.class)) {
            throw new UnsupportedOperationException(
                    TextHelper.appendClassNameAndString(SoundItem.class, new StringBuilder(),
                            " must implement Parcelable or Serializable or must be an Enum."));
         }

         bundle.putSerializable("sound", (Serializable) (Object) songItem);
      }

      // No navigation options or navigator extras are passed, so the destination's defaults apply.
      navController.navigate(R.id.toRecordFlow, bundle, null, null);
   }

   public ExploreHashtagClickListener(ExploreFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
