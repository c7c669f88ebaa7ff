package app.feature.common;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.model.config.ReviewReasons;

import com.google.android.play.core.review.ReviewManager;
import app.prefs2.SurprisePreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helper which prompts user to review the app.
 */
public final class ReviewPrompter {
  public final ReviewManager reviewManager;
  public final SurprisePreferences preferences;

  public ReviewReasons reviewReasons;

  /**
   * Creates prompter with dependencies it needs to perform prompting.
   */
  public ReviewPrompter(ReviewManager reviewManager, SurprisePreferences preferencesProvider) {
    Intrinsics.checkNotNullParameter(reviewManager, "reviewManager");
    Intrinsics.checkNotNullParameter(preferencesProvider, "preferencesProvider");
    this.reviewManager = reviewManager;
    this.preferences = preferencesProvider;
  }

  /**
   * Runs the review action, then starts the review flow unless it was already
   * shown for the current version of the application.
   *
   * @param activity Activity from which to initialize prompt.
   */
  public final void requestReview(Activity activity, Function0<Unit> reviewAction) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(reviewAction, "reviewAction");

    // The action runs before any check, so it runs even when the prompt is then skipped or when
    // reviewReasons is unset and the call throws.
    reviewAction.invoke();

    int likesReviewReason = preferences.preferences.getInt("likes_review_reason", 0);
    // reviewReasons must be assigned before the first call; otherwise this throws after
    // reviewAction has already run.
    if (reviewReasons == null) {
      Intrinsics.throwUninitializedPropertyAccessException("reviewReasons");
      throw null;
    }
    // Missing keys read as 0. The posted-videos threshold is checked only when the stored likes
    // value is below its threshold; below both, nothing is shown.
    if (likesReviewReason < reviewReasons.getLikes()) {
      int postedVideosReviewReason = preferences.preferences.getInt("posted_videos_review_reason", 0);
      if (postedVideosReviewReason < reviewReasons.getPostedVideos()) {
        return;
      }
    }

    String version;
    try {
      PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
      Intrinsics.checkNotNullExpressionValue(packageInfo, "activity.packageManager.…(activity.packageName, 0)");
      version = packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      version = "";
    }
    String lastVersion = preferences.preferences.getString("review_displayed_version", null);
    if (lastVersion == null) {
      lastVersion = "";
    }
    Intrinsics.checkNotNullExpressionValue(lastVersion, "preferences.getString(RE…AYED_VERSION, null) ?: \"\"");
    // The version is saved as soon as the flow is requested, without waiting for its result. The
    // flow starts at most once per versionName, even if it fails.
    if (!Intrinsics.areEqual(version, lastVersion)) {
      reviewManager.requestReviewFlow()
        .addOnCompleteListener(new ReviewRequestListener<>(this, activity));
      SurprisePreferences surprisePreferences = preferences;
      Intrinsics.checkNotNullExpressionValue(version, "versionName");
      Intrinsics.checkNotNullParameter(version, "version");
      SharedPreferences sharedPreferences = surprisePreferences.preferences;
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "preferences");
      SharedPreferences.Editor editor = sharedPreferences.edit();
      Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
      editor.putString("review_displayed_version", version);
      editor.apply();
    }
  }
}
