package app.goals.swipe;

import android.content.Context;

import app.navigation.core.ui.SwipeHelper;

/**
 * Swipe helper tied to one layout; only helperContext is passed on to SwipeHelper.
 */
public final class SwipeOverlayView extends SwipeHelper {
    public final SlideAnimatedLayout layout;

    public SwipeOverlayView(SlideAnimatedLayout slideAnimatedLayout, Context context, Context helperContext) {
        super(helperContext);
        this.layout = slideAnimatedLayout;
    }
}
