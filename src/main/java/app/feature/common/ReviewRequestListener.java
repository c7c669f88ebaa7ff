/*
 * Receives the result of a review info request and, on success, hands the activity and the
 * obtained ReviewInfo to the review manager held by the prompter.
 */
package app.feature.common;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewRequestListener<ResultT> implements OnCompleteListener<ReviewInfo> {
   public final Activity activity;
   public final ReviewPrompter flow;

   public ReviewRequestListener(ReviewPrompter flow, Activity activity) {
      this.flow = flow;
      this.activity = activity;
   }

   // Launches the review flow once the review info request succeeded
   @Override
   public final void onComplete(Task<ReviewInfo> request) {
      Intrinsics.checkNotNullExpressionValue(request, "request");
      // A failed request is dropped with no retry and no further callback, so no prompt is shown.
      if (request.isSuccessful()) {
         this.flow.reviewManager.launchReviewFlow(this.activity, request.getResult());
      }

   }
}
