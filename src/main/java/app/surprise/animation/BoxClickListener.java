/*
 * Click handler for a box row's image: only the box at adapter position 0 can be opened, and any
 * other box shakes its image and avatar. The position is read when the tap happens, so a row that
 * has moved since binding is judged by where it is now.
 */
package app.surprise.animation;

import android.view.View;
import android.widget.ImageView;

import app.ui.bindings.ViewExtKt;

import com.quaralio.R;
import com.quaralio.lite_android.io.model.surprise_day.SurpriseBox;
import com.quaralio.lite_android.ui.view.AvatarView;

public final class BoxClickListener implements View.OnClickListener {
    public final BoxAdapter.BoxViewHolder boxHolder;
    public final SurpriseBox itemPosition;
    public final View itemView;

    public BoxClickListener(View view, BoxAdapter.BoxViewHolder boxViewHolder, SurpriseBox surpriseBox) {
        this.itemView = view;
        this.boxHolder = boxViewHolder;
        this.itemPosition = surpriseBox;
    }

    @Override
    public final void onClick(View view) {
        // A row no longer bound to a position reports -1 and is treated like any non-first row, so
        // it shakes.
        if (boxHolder.getBindingAdapterPosition() != 0) {
            ImageView imageView = (ImageView) itemView.findViewById(R.id.item_box);
            if (imageView != null) {
                ViewExtKt.shake(imageView);
            }

            AvatarView avatarView = (AvatarView) itemView.findViewById(R.id.item_box_avatar);
            if (avatarView != null) {
                ViewExtKt.shake(avatarView);
            }

        } else if (!itemPosition.isFake()) {
            // Only a real box at the first position reaches the callback; a fake one there does
            // nothing.
            boxHolder.adapter.onBoxClickListener.invoke(itemPosition);
        }
    }
}
