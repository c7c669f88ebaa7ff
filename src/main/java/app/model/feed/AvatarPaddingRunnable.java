/*
 * Pads an avatar view equally on all four sides, with the size taken from its height when the task
 * runs.
 */
package app.model.feed;

import com.quaralio.lite_android.ui.view.AvatarView;

public final class AvatarPaddingRunnable implements Runnable {
   public final AvatarView avatarView;

   public AvatarPaddingRunnable(AvatarView avatarView) {
      this.avatarView = avatarView;
   }

   @Override
   public final void run() {
      AvatarView avatarView = this.avatarView;
      // Integer division truncates, so a height of 100 px gives 6 px of padding.
      int padding = avatarView.getHeight() / 16;
      avatarView.setPadding(padding, padding, padding, padding);
   }
}
