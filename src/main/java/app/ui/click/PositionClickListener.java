/*
 * The position is fixed when the listener is built, so a listener that is reused keeps reporting
 * that value. Each click forwards that position, together with the clicked view, to the callback.
 */
package app.ui.click;

import android.view.View;

/**
 * Click listener that propagates click events together with a position value.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final OnItemClickCallback callback;
    public final int position;

    public PositionClickListener(OnItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.callback.onItemClick(this.position, v);
    }

    public static interface OnItemClickCallback {
        void onItemClick(int position, View view);
    }
}
