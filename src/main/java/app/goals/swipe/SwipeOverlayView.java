/*
 * Serves as the helper that SwipeTouchListener forwards a layout's touches to; it passes
 * helperContext to the navigation SwipeTouchListener base and keeps the layout it belongs to.
 */
package app.goals.swipe;

import android.content.Context;


public final class SwipeOverlayView extends app.navigation.core.ui.SwipeTouchListener {
    public final SlideAnimatedLayout layout;

    public SwipeOverlayView(SlideAnimatedLayout slideAnimatedLayout, Context context, Context helperContext) {
        super(helperContext);
        this.layout = slideAnimatedLayout;
    }
}
