package app.feature.common;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listens for completion of the review-info request. A failed request is ignored and no review
 * flow is launched.
 */
public final class ReviewRequestListener<ResultT> implements d.h.a.g.a.j.a_2<ReviewInfo> {
   public final Activity activity;
   public final ReviewPrompter flow;

   public ReviewRequestListener(ReviewPrompter flow, Activity activity) {
      this.flow = flow;
      this.activity = activity;
   }

   // Launches the review flow once the review info request succeeded
   @Override
   public final void a(d.h.a.g.a.j.d_2<ReviewInfo> request) {
      Intrinsics.checkNotNullExpressionValue(request, "request");
      if (request.i()) {
         this.flow.reviewManager.a(this.activity, request.g());
      }

   }
}
