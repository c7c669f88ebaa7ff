/*
 * Adds a MotionEntity to, or removes it from, the MotionView found inside a StickersMotionView,
 * with action 0 adding and action 1 removing. The view's child list and its entities list are
 * updated together in both directions. A missing MotionView or a null entity turns the run into a
 * no-op, but a null stickerView throws NullPointerException.
 */
package unnamed;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.preview.view.MotionView;
import com.quaralio.consumer.ui.video.preview.view.StickersMotionView;

import app.preview.layer.MotionEntity;

public final class MotionStickerEditRunnable implements Runnable {
    public final Object target;
    public final Object stickerView;
    public final int action;
    @Override
    public final void run() {
        if (action == 0) {
            MotionView motionView = (MotionView)
                    ((StickersMotionView)stickerView).findCachedView(R.id.motionView);
            if (motionView != null) {
                MotionEntity motionEntity = (MotionEntity) target;
                if (motionEntity != null) {
                    motionView.addView(motionEntity.getView());
                    // release runs after the entity's view is attached and before the entity joins
                    // the entities list, so the list only ever gains entities that have been
                    // attached and released.
                    motionEntity.release();
                    motionView.entities.add(motionEntity);
                }
            }
        } else {
            if (action == 1) {
                MotionView motionView = (MotionView)
                        ((StickersMotionView)stickerView).findCachedView(R.id.motionView);
                if (motionView != null) {
                    MotionEntity motionEntity = (MotionEntity) target;
                    if (motionEntity != null) {
                        // Removal undoes the add in reverse order: the entity leaves the list
                        // first, then its view is detached. The selection is then cleared
                        // unconditionally.
                        motionView.entities.remove(motionEntity);
                        motionView.removeView(motionEntity.getView());
                        motionView.clearSelection();
                    }
                }
            } else {
                throw null;
            }
        }
    }

    public MotionStickerEditRunnable(int action, Object target, Object stickerView) {
        this.action = action;
        this.target = target;
        this.stickerView = stickerView;
    }
}
