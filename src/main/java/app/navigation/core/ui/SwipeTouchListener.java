/*
 * Touch listener that turns horizontal drags and single taps into animations on a
 * SlideAnimatedLayout. onTouch records the down point, and on each move it compares the horizontal
 * and vertical distance from that point. Past 200 px horizontally, a right drag calls animateIn
 * and a left drag slides the content and title views left. Taps go through a GestureDetector whose
 * listener acts on the same layout. When swipeActive is assigned, it reports whether a horizontal
 * drag is in progress.
 */
package app.navigation.core.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import app.goals.swipe.OpenSwipeFlagsRunnable;
import app.goals.swipe.SlideAnimatedLayout;
import app.goals.swipe.SwipeOverlayView;

import androidx.lifecycle.MutableLiveData;

public class SwipeTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;
    /**
     * Touch point of the last ACTION_DOWN, used as the origin for every move delta.
     */
    public float downX;
    public float downY;
    public float currentX;
    public float currentY;
    /**
     * Stays null unless assigned from outside; each write to it is null-checked.
     */
    public MutableLiveData<Boolean> swipeActive;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (swipeActive != null) swipeActive.setValue(false);
                break;
            case MotionEvent.ACTION_MOVE:
                currentX = event.getX();
                currentY = event.getY();

                float deltaX = currentX - downX;
                float deltaY = currentY - downY;

                // Only a drag that is more horizontal than vertical counts. For example, from down
                // (100, 50) to (-150, 80) gives deltaX -250 and deltaY 30, which is a left swipe
                // past the threshold.
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    if (swipeActive != null)
                        swipeActive.setValue(true);
                    if (Math.abs(deltaX) > 200) {
                        // This cast requires the listener to be a SwipeOverlayView subclass; any
                        // other class throws ClassCastException on a qualifying swipe.
                        SlideAnimatedLayout swipeView = ((SwipeOverlayView) this).layout;
                        if (deltaX > 0) {
                            if (swipeView.isClickable) {
                                swipeView.animateIn();
                            }
                        } else if (!swipeView.isClickable && !swipeView.hasAnimated) {
                            // Slide the content and the secondary view left together
                            swipeView.hasAnimated = true;
                            View content = swipeView.contentView;
                            if (content != null) {
                                ViewPropertyAnimator animator = content.animate();
                                if (animator != null) {
                                    animator.setDuration(150L);
                                    animator.translationXBy(-swipeView.slideOffset);
                                    animator.start();
                                }
                            }
                            View secondaryView = swipeView.titleView;
                            if (secondaryView != null) {
                                ViewPropertyAnimator animator = secondaryView.animate();
                                if (animator != null) {
                                    animator.setDuration(150L);
                                    animator.translationXBy(-swipeView.slideOffset);
                                    // Only the title animation gets the end action, so it runs
                                    // once after the 150 ms slide.
                                    animator.withEndAction(new OpenSwipeFlagsRunnable(swipeView));
                                    animator.start();
                                }
                            }
                        }
                        // Returning here skips the gesture detector for this event.
                        return true;
                    }
                }
                break;
        }
        gestureDetector.onTouchEvent(event);
        // Every event is consumed, including those that fall through the switch.
        return true;
    }

    public SwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, (GestureDetector.OnGestureListener) (new SwipeTouchListener.SwipeGestureListener()));
    }

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        public boolean onDown(MotionEvent e) {
            return true;
        }

        public boolean onSingleTapUp(MotionEvent e) {
            // When the layout is clickable, a tap calls animateIn; otherwise the tap becomes a
            // performClick on the content view, if there is one.
            SlideAnimatedLayout swipeView = ((SwipeOverlayView) SwipeTouchListener.this).layout;
            if (swipeView.isClickable) {
                swipeView.animateIn();
            } else {
                View content = swipeView.contentView;
                if (content != null) {
                    content.performClick();
                }
            }
            return true;
        }

        public void onLongPress(MotionEvent e) {

        }
    }
}
