/*
 * Runnable that, when run, clears hasAnimated and sets isClickable to true on the wrapped
 * SlideAnimatedLayout, differing from ClearSwipeFlagsRunnable only in that last flag.
 */
package app.goals.swipe;

public final class OpenSwipeFlagsRunnable implements Runnable {
    public final SlideAnimatedLayout layout;

    public OpenSwipeFlagsRunnable(SlideAnimatedLayout slideAnimatedLayout) {
        this.layout = slideAnimatedLayout;
    }

    @Override
    public final void run() {
        SlideAnimatedLayout slideAnimatedLayout = this.layout;
        slideAnimatedLayout.hasAnimated = false;
        slideAnimatedLayout.isClickable = true;
    }
}
