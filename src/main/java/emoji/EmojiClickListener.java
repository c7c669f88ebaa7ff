/*
 * Moves an emoji adapter's selection to the clicked row, refreshes the affected rows and reports
 * the new position.
 */
package emoji;

import android.view.View;

public final class EmojiClickListener implements View.OnClickListener {
    public final EmojiAdapter.EmojiViewHolder holder;

    @Override
    public final void onClick(View view) {
        EmojiAdapter emojiAdapter = this.holder.adapter;
        // The old row must be refreshed before selectedPosition is overwritten, or its index is
        // lost and it keeps full opacity; moving from 2 to 5 rebinds rows 2 and 5.
        emojiAdapter.notifyItemChanged(emojiAdapter.selectedPosition);
        this.holder.adapter.selectedPosition = this.holder.getLayoutPosition();
        EmojiAdapter changedAdapter = this.holder.adapter;
        changedAdapter.notifyItemChanged(changedAdapter.selectedPosition);
        EmojiAdapter selectionAdapter = this.holder.adapter;
        // The callback receives the layout position and runs only after both rows are marked
        // changed.
        selectionAdapter.onEmojiSelected.invoke(selectionAdapter.selectedPosition);
    }

    public EmojiClickListener(EmojiAdapter.EmojiViewHolder holder) {
        this.holder = holder;
    }
}
