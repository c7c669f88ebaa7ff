/*
 * Toggles a like on the winners feed actions view, using the liked state and count captured when
 * the listener was built. When already liked, it shows the count minus one and plays a scale
 * animation. Otherwise it shows the count plus one and runs a drawable animation. Both animation
 * callbacks receive the view and the original count.
 */
package app.surprise.winners.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.view.ImageWithText;
import com.quaralio.lite_android.ui.surprise_day.winners_feed.actions.WinnersFeedActionsView;
import com.quaralio.lite_android.ui.surprise_day.winners_feed.actions.WinnersFeedActionsView$like$$inlined$apply$lambda$1;
import com.quaralio.lite_android.ui.surprise_day.winners_feed.actions.WinnersFeedActionsView$unlike$$inlined$apply$lambda$1;

import app.BindingAdapters;
import app.animation.AnimationFactory;
import app.ui.bindings.ViewExtKt;

public final class WinnerLikeClickListener implements View.OnClickListener {
   public final boolean liked;
   public final int likeCount;
   public final WinnersFeedActionsView winnersFeedActions;

   public WinnerLikeClickListener(WinnersFeedActionsView winnersFeedActionsView, boolean z, int i) {
      this.winnersFeedActions = winnersFeedActionsView;
      this.liked = z;
      this.likeCount = i;
   }

   @Override
   public final void onClick(View view) {
      // liked and likeCount never change, so every click repeats the same toggle unless a new
      // listener is set.
      if (this.liked) {
         WinnersFeedActionsView winnersFeedActionsView = this.winnersFeedActions;
         int i = this.likeCount;
         int i2 = WinnersFeedActionsView.DEFAULT_STYLE;
         // For example, liked with a count of 5 shows 4 at once, while the animation callback
         // still receives 5.
         int i3 = i - 1;
         ImageWithText imageWithText = (ImageWithText) winnersFeedActionsView._$_findCachedViewById(R.id.ivLike);
         imageWithText.setText(String.valueOf(i3));
         ImageView image = imageWithText.getImage();
         // Without an image, the count text still changes, but no animation or callback runs.
         if (image != null) {
            ViewExtKt.startXmlAnimation(image, R.anim.lite_scale_down_up_animation, new WinnersFeedActionsView$unlike$$inlined$apply$lambda$1(imageWithText, winnersFeedActionsView, i));
         }
         return;
      }
      WinnersFeedActionsView winnersFeedActionsView2 = this.winnersFeedActions;
      int i4 = this.likeCount;
      int i5 = WinnersFeedActionsView.DEFAULT_STYLE;
      int i6 = i4 + 1;
      ImageWithText imageWithText2 = (ImageWithText) winnersFeedActionsView2._$_findCachedViewById(R.id.ivLike);
      imageWithText2.setText(String.valueOf(i6));
      ImageView image2 = imageWithText2.getImage();
      if (image2 != null) {
         AnimationFactory animationFactory = AnimationFactory.instance;
         Context context = image2.getContext();
         // The image is replaced with a new drawable from AnimationFactory before
         // startDrawableAnimation runs it.
         image2.setImageDrawable(animationFactory.createInitialAnimation(context));
         BindingAdapters.startDrawableAnimation(image2, new WinnersFeedActionsView$like$$inlined$apply$lambda$1(winnersFeedActionsView2, i4));
      }
   }
}
