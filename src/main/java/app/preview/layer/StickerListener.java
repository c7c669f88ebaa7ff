/*
 * Reacts to gestures on sticker entities in a MotionView and drives the surrounding preview
 * controls. Taps decide which entity is the sticker host and, for text layers, report it through
 * onStickerSelected. Touching shows the remove button, and moving highlights that button when the
 * pointer is over it and refreshes the placeholder guides. Finishing a move hides those controls
 * and, if the pointer ended on the remove button, passes the selected entity to onRemoveClicked.
 * All view state lives in stickerView and is looked up by id on each callback.
 */
package app.preview.layer;

import androidx.constraintlayout.widget.Group;

import app.media.ViewExtensionsKt;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.preview.view.MotionView;
import com.quaralio.consumer.ui.video.preview.view.StickersMotionView;
import com.quaralio.consumer.ui.view.ImageWithText;
import com.quaralio.consumer.ui.view.PreviewPlaceholderView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StickerListener implements MotionView.MotionViewCallback {


    /**
     * Turns on the selection rectangle, then fires onStickerSelected only when the tapped entity
     * was already the host and is a LayerTextView. So the first tap on a text layer makes it host
     * and a second tap reports it. The host comparison must run before setStickerHost, otherwise
     * it would always match.
     */
    @Override
    public void onEntitySingleTapped(MotionEntity motionEntity) {

        ((MotionView) this.stickerView.findViewById(R.id.motionView)).setShouldDrawRect(true);


        if (stickerView.getStickerHost() == motionEntity && motionEntity instanceof LayerTextView) {
            this.onStickerSelected.invoke(motionEntity);
        }

        this.stickerView.setStickerHost(motionEntity);
    }

    @Override
    public void onEntityDoubleTapped(MotionEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");

        // A double tap reports a text layer at once, whatever the current host; other entity types
        // are ignored.
        if (entity instanceof LayerTextView) {
            this.onStickerSelected.invoke(entity);
        }

    }

    @Override
    public void onEntityTouched(MotionEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        // The remove button stays shown until onEntityMoveFinished sets it to gone.
        ImageWithText removeButton = (ImageWithText) this.stickerView.findViewById(R.id.btnRemove);
        Intrinsics.checkNotNullExpressionValue(removeButton, "btnRemove");
        ViewExtensionsKt.visible(removeButton);

    }

    @Override
    public void onEntityMoved(MotionEntity entity, float x, float y) {
        Intrinsics.checkNotNullParameter(entity, "entity");


        ImageWithText removeButton = (ImageWithText) stickerView
                .findViewById(R.id.btnRemove);

        Intrinsics.checkNotNullExpressionValue(removeButton, "btnRemove");
        // x and y are truncated to int before the hit test against the button's rect. The
        // highlight is set on every move event inside the rect and cleared on every event outside
        // it.
        if (ViewExtensionsKt.getRect(removeButton).contains
                ((int) x, (int) y)) {
            ((ImageWithText) this.stickerView
                    .findViewById(R.id.btnRemove)).setBackgroundResource(R.drawable.bg_remove_sticker);
        } else {
            removeButton = (ImageWithText) this.stickerView.findViewById(R.id.btnRemove);
            Intrinsics.checkNotNullExpressionValue(removeButton, "btnRemove");
            removeButton.setBackground(null);
        }

        ((PreviewPlaceholderView) this.stickerView.findViewById(R.id.placeHolderView)).updatePlaceholders(entity);


    }

    @Override
    public void onEntityMoveFinished(MotionEntity entity, float x, float y) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Resets the drag UI first: both placeholder groups become invisible, and the remove
        // button loses its highlight and is set to gone.
        PreviewPlaceholderView placeholderView = (PreviewPlaceholderView) stickerView
                .findViewById(R.id.placeHolderView);
        Group placeholder = (Group) placeholderView.findViewById(R.id.rightPlaceholder);
        Intrinsics.checkNotNullExpressionValue(placeholder, "rightPlaceholder");

        ViewExtensionsKt.invisible(placeholder);
        placeholder = (Group) placeholderView.findViewById(R.id.bottomPlaceholder);
        Intrinsics.checkNotNullExpressionValue(placeholder, "bottomPlaceholder");
        ViewExtensionsKt.invisible(placeholder);
        ImageWithText removeButton = (ImageWithText) this.stickerView.findViewById(R.id.btnRemove);
        Intrinsics.checkNotNullExpressionValue(removeButton, "btnRemove");
        removeButton.setBackground(null);
        removeButton = (ImageWithText) this.stickerView.findViewById(R.id.btnRemove);
        Intrinsics.checkNotNullExpressionValue(removeButton, "btnRemove");
        ViewExtensionsKt.gone(removeButton);
        removeButton = (ImageWithText) this.stickerView.findViewById(R.id.btnRemove);
        Intrinsics.checkNotNullExpressionValue(removeButton, "btnRemove");
        // The drop point is then tested against the remove button's rect, and only a drop inside
        // it calls onRemoveClicked. The entity passed on is the MotionView's selected entity, not
        // the entity argument, and the Kotlin check requires it to be non-null.
        if (ViewExtensionsKt.getRect(removeButton).contains((int) x, (int) y)) {
            Function1 onRemove = this.onRemoveClicked;
            MotionView motionView = (MotionView) this.stickerView.findViewById(R.id.motionView);
            Intrinsics.checkNotNullExpressionValue(motionView, "motionView");
            MotionEntity selectedEntity = motionView.getSelectedEntity();
            Intrinsics.checkNotNullExpressionValue(selectedEntity, "motionView.selectedEntity");
            onRemove.invoke(selectedEntity);
        }
    }

    /**
     * With the host cleared, the next single tap on any entity counts as a first tap.
     */
    @Override
    public void onSelectionCleared() {
        // motion event select sticker to de select
        stickerView.setStickerHost(null);
    }

    public final StickersMotionView stickerView;
    public final Function1 onStickerSelected;
    public final Function1 onRemoveClicked;

    public StickerListener(StickersMotionView stickerView, Function1 onStickerSelected, Function1 onRemoveClicked) {
        this.stickerView = stickerView;
        this.onStickerSelected = onStickerSelected;
        this.onRemoveClicked = onRemoveClicked;
    }


}
