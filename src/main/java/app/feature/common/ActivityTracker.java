package app.feature.common;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;

import s1.s.b.o;

/**
 * Tracks the last activity that was created, started, resumed or paused. Stop and destroy events
 * leave it unchanged, so it can still point to an activity that is gone.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
   public Activity currentActivity;

   /**
    * Returns the class name of the tracked activity, or an empty string if nothing has been
    * tracked yet.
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

      o.d(result, "currentActivity?.componentName?.className ?: \"\"");
      return result;
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle bundle) {
      o.e(activity, "activity");
      this.currentActivity = activity;
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
      o.e(activity, "activity");
   }

   /**
    * A paused activity stays current until another activity reports one of the tracked events.
    */
   @Override
   public void onActivityPaused(Activity activity) {
      o.e(activity, "activity");
      this.currentActivity = activity;
   }

   @Override
   public void onActivityResumed(Activity activity) {
      o.e(activity, "activity");
      this.currentActivity = activity;
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      o.e(activity, "activity");
      o.e(outState, "outState");
   }

   @Override
   public void onActivityStarted(Activity activity) {
      o.e(activity, "activity");
      this.currentActivity = activity;
   }

   @Override
   public void onActivityStopped(Activity activity) {
      o.e(activity, "activity");
   }
}
