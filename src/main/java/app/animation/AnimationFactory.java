package app.animation;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Фабрика анимационной отрисовки.
 */
public final class AnimationFactory {
    /**
     * Создаёт одноразовую анимацию.
     *
     * @param context контекст.
     *
     * @return анимация.
     */
    public static AnimationDrawable createInitialAnimation(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return createAnimation(context, new LikeAnimationInfo(null, 0, 0, false, 15), false);
    }

    /**
     * Создаёт зацикленную анимацию.
     *
     * @param context контекст.
     *
     * @return анимация.
     */
    public static AnimationDrawable createRepeatingAnimation(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return createAnimation(context, new LoaderAnimationInfo(null, 0, 0, false, 15), true);
    }

    /**
     * Создаёт зацикленную анимацию звёзд.
     *
     * @param context контекст.
     *
     * @return анимация.
     */
    public static AnimationDrawable createStarsAnimation(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mask 15 takes all StarsAnimationInfo defaults: prefix lite_star, 62 frames and 1750 ms,
        // looping.
        return createAnimation(context, new StarsAnimationInfo(null, 0, 0, false, 15), true);
    }

    /**
     * Создаёт покадровую анимацию из drawable-ресурсов с именами "префикс_номер",
     * пронумерованных от 0.
     *
     * @param context контекст.
     * @param animationInfo информация об анимации.
     * @param repeat повторять ли анимацию.
     *
     * @return готовая к проигрыванию анимация.
     */
    public static AnimationDrawable createAnimation(Context context, AnimationInfo animationInfo, boolean repeat) {
        // Frames are looked up as "<prefix>_0" to "<prefix>_<framesLength-1>" among this package's
        // drawables. With repeat false the animation stops after one pass.
        AnimationDrawable anime = new AnimationDrawable();
        anime.setOneShot(!repeat);
        String namePrefix = animationInfo.getNamePrefix();
        int framesLength = animationInfo.getFramesLength();

        ArrayList<Drawable> list = new ArrayList<>();
        for (int i = 0; i < framesLength; i++) {
            String name = namePrefix + "_" + (i);
            Number drawableId =
                    context.getResources().getIdentifier(name, "drawable", context.getPackageName());

            // getIdentifier gives 0 for a frame the package lacks; that frame is skipped.
            if (drawableId != null && drawableId.intValue() != 0) {
                Drawable drawable = context.getDrawable(drawableId.intValue());
                if (drawable != null) {
                    list.add(drawable);
                }
            }
        }

        int k = 0;
        for (Object item : list) {
            int i = k + 1;
            // k goes negative only if the counter overflows int.
            if (k < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Drawable img = (Drawable) item;
            // Frame times use integer division. Without a blank first frame each frame gets
            // duration/framesLength, e.g. 1750/62 = 28 ms. With one, frame 0 gets 0 ms and the
            // rest get duration/(framesLength-1), e.g. 1000/15 = 66 ms for 16 frames.
            anime.addFrame(img, animationInfo.isFirstFrameBlank() ?
                    ((k != 0 ?
                            animationInfo.getDuration() / (animationInfo.getFramesLength() - 1) : 0)) :
                    (animationInfo.getDuration() / animationInfo.getFramesLength()));
            k = i;
        }

        return anime;
    }

    /**
     * Stateless singleton, reached through instance.
     */
    private AnimationFactory() {
    }

    /**
     * Единственный объект фабрики.
     */
    public static final AnimationFactory instance = new AnimationFactory();
}
