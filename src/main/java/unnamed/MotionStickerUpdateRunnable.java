/*
 * Adds a MotionEntity to, or removes it from, the MotionView inside a StickersMotionView: action 0
 * attaches the entity's view, releases the entity and appends it to entities, while action 1
 * reverses this. A missing MotionView or a null entity makes the run do nothing. Any other action
 * throws NullPointerException.
 */
package unnamed;

import com.quaralio.R;
import com.quaralio.lite_android.ui.video.preview.view.MotionView;
import com.quaralio.lite_android.ui.video.preview.view.StickersMotionView;

import app.video.motion.model.MotionEntity;

public final class MotionStickerUpdateRunnable implements Runnable {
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
                        motionView.entities.remove(motionEntity);
                        motionView.removeView(motionEntity.getView());
                        // The selection is reset through selectEntity(null) only when something is
                        // selected, unlike the edit runnable, which always calls clearSelection.
                        // The selected entity is not compared with the removed one, so removing
                        // any entity drops whatever selection exists.
                        if (motionView.selectedEntity != null) {
                            motionView.selectEntity(null);
                        }
                    }
                }
            } else {
                throw null;
            }
        }
    }

    public MotionStickerUpdateRunnable(int action, Object target, Object stickerView) {
        this.action = action;
        this.target = target;
        this.stickerView = stickerView;
    }
}
