/*
 * Builds frame animations from numbered drawable resources and keeps one lazily created instance
 * per kind in static fields. buildAnimation turns an AnimationInfo into an AnimationDrawable: it
 * looks up each frame resource by name, decodes it at the requested size and gives every frame an
 * equal share of the total duration. Each getter checks its field, builds on the first call with a
 * 200 by 150 target size and reuses that instance while the field stays set, so all callers share
 * one drawable and its playback state.
 */
package app.feature.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.common.AppExtensionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationCache {
   public static AnimationDrawable cachedAnimation;
   /**
    * Each of the bounce, loading, pulse and sparkle fields is filled by its getter on first use;
    * the stored drawable keeps the Resources of the Context passed on that first call.
    */
   public static AnimationDrawable loadingAnimation;
   public static AnimationDrawable pulseAnimation;
   public static AnimationDrawable sparkleAnimation;
   public static AnimationDrawable bounceAnimation;
   public static List<? extends AnimationDrawable> cachedFrames;

   /**
    * Frame resources that cannot be found are skipped without error, but the per-frame duration
    * still divides by the declared frame count, so missing frames shorten total playback. The
    * division is integer: 350 ms over 8 frames gives 43 ms per frame, 344 ms in all.
    */
   public static final AnimationDrawable buildAnimation(Context context, AnimationInfo info, int width, int height) {
      AnimationDrawable animation = new AnimationDrawable();
      String namePrefix = info.getNamePrefix();
      int framesLength = info.getFramesLength();
      Intrinsics.checkNotNullParameter(context, "$this$resBitmapDrawableArray");
      Intrinsics.checkNotNullParameter(namePrefix, "namePrefix");
      ArrayList frames = new ArrayList();

      // Frames are drawable resources named <namePrefix>_<index>
      for(int index = 0; index < framesLength; ++index) {
         StringBuilder nameBuilder = new StringBuilder();
         nameBuilder.append(namePrefix);
         nameBuilder.append('_');
         nameBuilder.append(index);
         Number drawableId = AppExtensionsKt.getDrawableId(context, nameBuilder.toString());
         if (drawableId != null) {
            int resId = drawableId.intValue();
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            // Decoded with the width and height passed in as the target size, which every getter
            // here sets to 200 by 150.
            Bitmap bitmap = AppExtensionsKt.decodeSampledBitmap(resources, resId, width, height);
            frames.add(new BitmapDrawable(context.getResources(), bitmap));
         }
      }

      Iterator iterator = frames.iterator();

      while(iterator.hasNext()) {
         animation.addFrame((Drawable)iterator.next(), info.getDuration() / info.getFramesLength());
      }

      // A one-shot animation stops on its last frame; otherwise it loops.
      animation.setOneShot(info.isOneShot());
      return animation;
   }

   public static final AnimationDrawable getBounceAnimation(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      AnimationDrawable animation = bounceAnimation;
      if (animation == null) {
         // Built once; a later call with another Context still returns this first instance.
         animation = buildAnimation(context, new WinnerCrownJumpAnimationInfo((String)null, 0, 0, 7), 200, 150);
         bounceAnimation = animation;
      }

      return animation;
   }

   public static final AnimationDrawable getLoadingAnimation(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      AnimationDrawable animation = loadingAnimation;
      if (animation == null) {
         animation = buildAnimation(context, new BackgroundExplosionAnimationInfo((String)null, 0, 0, 7), 200, 150);
         loadingAnimation = animation;
      }

      return animation;
   }

   public static final AnimationDrawable getPulseAnimation(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      AnimationDrawable animation = pulseAnimation;
      if (animation == null) {
         animation = buildAnimation(context, new WinnerCrownSpinAnimationInfo((String)null, 0, 0, false, 15), 200, 150);
         pulseAnimation = animation;
      }

      return animation;
   }

   public static final AnimationDrawable getSparkleAnimation(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      AnimationDrawable animation = sparkleAnimation;
      if (animation == null) {
         animation = buildAnimation(context, new ForegroundExplosionAnimationInfo((String)null, 0, 0, 7), 200, 150);
         sparkleAnimation = animation;
      }

      return animation;
   }
}
