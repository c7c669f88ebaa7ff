/*
 * Runnable that, when run, sets hasAnimated and isClickable on the wrapped SlideAnimatedLayout
 * back to false; that layout reference is its only state.
 */
package app.goals.swipe;

public final class ClearSwipeFlagsRunnable implements Runnable {
    public final SlideAnimatedLayout layout;

    public ClearSwipeFlagsRunnable(SlideAnimatedLayout slideAnimatedLayout, long delay) {
        this.layout = slideAnimatedLayout;
    }

    @Override
    public final void run() {
        SlideAnimatedLayout slideAnimatedLayout = this.layout;
        slideAnimatedLayout.hasAnimated = false;
        slideAnimatedLayout.isClickable = false;
    }
}
