/*
 * Bridges a MotionView's entity callbacks to the stickers screen. It records the current entity on
 * the StickersMotionView and opens text stickers through onEntitySelected. It also runs a
 * drag-to-remove gesture: the remove button is shown when a move starts, highlighted while the
 * pointer is over it, and cleared and hidden when the move ends. An entity released over the
 * remove button is passed to onRemoveSticker.
 */
package app.video.motion.model;

import com.quaralio.R;
import com.quaralio.lite_android.ui.video.preview.view.MotionView;
import com.quaralio.lite_android.ui.video.preview.view.StickersMotionView;
import com.quaralio.lite_android.ui.view.core.ImageWithText;

import app.ui.bindings.ViewExtKt;
import app.ui.util.ViewUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StickerEntityListener implements MotionView.MotionViewCallback {
    public final StickersMotionView stickersView;

    /**
     * Receives an entity to open; this class only ever passes StickerTextView entities to it.
     */
    public final Function1<MotionEntity, Unit> onEntitySelected;
    /**
     * Receives the entity to delete after a drop on the remove button.
     */
    public final Function1<MotionEntity, Unit> onRemoveSticker;

    @Override
    public void onEntitySelected(MotionEntity entity) {
        // Selecting the already selected text entity again opens it.
        if (stickersView.stickerPresenter == entity && (entity instanceof StickerTextView)) {
            this.onEntitySelected.invoke(entity);

        }
        // The entity is stored only after the comparison above, so that check sees the previous
        // selection; tapping a different sticker just switches the stored entity.
        this.stickersView.stickerPresenter = entity;
    }

    public StickerEntityListener(StickersMotionView stickersMotionView, Function1 onEntitySelected, Function1 onRemoveSticker) {
        this.stickersView = stickersMotionView;
        this.onEntitySelected = onEntitySelected;
        this.onRemoveSticker = onRemoveSticker;
    }

    @Override
    public void onEntityMoving(MotionEntity entity, float x, float y) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        // The pointer position is truncated to int before the bounds test, and the highlight
        // background is set or cleared on every move event.
        if (ViewUtilsKt.isInViewBounds((ImageWithText) stickersView.findCachedView(R.id.btnRemove), (int) x, (int) y)) {
            stickersView.findCachedView(R.id.btnRemove).setBackgroundResource(R.drawable.lite_bg_remove_sticker);
        } else {
            stickersView.findCachedView(R.id.btnRemove).setBackground(null);
        }

    }

    @Override
    public void onEntityMoveEnded(MotionEntity entity, float x, float y) {
        Intrinsics.checkNotNullParameter(entity, "entity");

        // The background and visibility are reset whether or not the entity is dropped on the
        // button.
        stickersView.findCachedView(R.id.btnRemove).setBackground(null);
        ViewExtKt.gone((ImageWithText) stickersView.findCachedView(R.id.btnRemove));
        // Dropping the entity on the remove button deletes it.
        if (ViewUtilsKt.isInViewBounds((ImageWithText) stickersView.findCachedView(R.id.btnRemove), (int) x, (int) y)) {
            // The removed entity is the MotionView's selected entity, not the entity argument of
            // this callback.
            this.onRemoveSticker.invoke(((MotionView) this.stickersView.findCachedView(R.id.motionView)).getSelectedEntity());
        }
    }

    @Override
    public void onEntityDoubleTap(MotionEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");

        // A double tap opens any text sticker directly, without the same-entity condition that
        // single selection requires.
        if (entity instanceof StickerTextView) {
            this.onEntitySelected.invoke(entity);
        }
    }

    @Override
    public void onEntityMoveStarted(MotionEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        ViewExtKt.visible((ImageWithText) this.stickersView.findCachedView(R.id.btnRemove));
    }
}
