/*
 * Forwards a click to the header view's avatar-click callback, passing the member bound at
 * construction. When no callback is set, the click does nothing.
 */
package app.model.feed;

import android.view.View;

import app.data.dto.TargetUser;

import com.quaralio.lite_android.ui.view.MemberReviewHeaderView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MemberReviewAvatarClickListener implements View.OnClickListener {
   public final MemberReviewHeaderView headerView;
   public final TargetUser reviewMember;

   public MemberReviewAvatarClickListener(MemberReviewHeaderView memberReviewHeaderView, TargetUser targetUser) {
      this.headerView = memberReviewHeaderView;
      this.reviewMember = targetUser;
   }

   @Override
   public final void onClick(View view) {
      // The callback is read at click time, so one set after this listener was made still receives
      // the click.
      Function1<TargetUser, Unit> onAvatarClick = this.headerView.getOnAvatarClick();
      if (onAvatarClick != null) {
         onAvatarClick.invoke(this.reviewMember);
      }
   }
}
