/*
 * Supplies a rounded-rectangle outline for the whole view, with the corner radius taken from the
 * given AvatarView.
 */
package app.model.feed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.quaralio.lite_android.ui.view.AvatarView;

public final class AvatarOutlineProvider extends ViewOutlineProvider {
   public final AvatarView avatarView;

   public AvatarOutlineProvider(AvatarView avatarView) {
      this.avatarView = avatarView;
   }

   @Override
   public void getOutline(View view, Outline outline) {
      // The radius is read anew each time the outline is requested, so it follows later radius
      // changes.
      outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), AvatarView.radiusOf(this.avatarView));
   }
}
