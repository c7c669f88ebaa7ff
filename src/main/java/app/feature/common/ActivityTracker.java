/*
 * Keeps a reference to the activity that last received a created, started, resumed or paused
 * callback, once this object is registered for application lifecycle callbacks, and reports that
 * activity's class name on request. The stopped, destroyed and save-state callbacks only check
 * their arguments and leave the reference as it is, so an activity that has stopped may still be
 * the one reported.
 */
package app.feature.common;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
   /**
    * Null until the first created, started, resumed or paused callback arrives; only those four
    * callbacks write it.
    */
   public Activity currentActivity;

   /**
    * Returns the fully qualified class name of the tracked activity's component, or an empty
    * string when no activity has been seen yet, so callers never get null.
    */
   public final String getCurrentActivityName() {
      String className;
      Activity activity;
      label18: {
         activity = this.currentActivity;
         if (activity != null) {
            ComponentName componentName = activity.getComponentName();
            if (componentName != null) {
               className = componentName.getClassName();
               break label18;
            }
         }

         className = null;
      }

      String result = className;
      if (className == null) {
         result = "";
      }

      Intrinsics.checkNotNullExpressionValue(result, "currentActivity?.componentName?.className ?: \"\"");
      return result;
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle bundle) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      this.currentActivity = activity;
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   @Override
   public void onActivityPaused(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      this.currentActivity = activity;
   }

   @Override
   public void onActivityResumed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      this.currentActivity = activity;
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(outState, "outState");
   }

   @Override
   public void onActivityStarted(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      this.currentActivity = activity;
   }

   @Override
   public void onActivityStopped(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }
}
