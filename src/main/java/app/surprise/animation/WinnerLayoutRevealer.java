/*
 * Runnable that sets the fragment's winner card gone.
 */
package app.surprise.animation;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewKt;

import com.quaralio.R;
import com.quaralio.lite_android.ui.surprise_day.main.DorvoRaMainFragment;

public final class WinnerLayoutRevealer implements Runnable {
    public final DorvoRaMainFragment fragment;

    public WinnerLayoutRevealer(DorvoRaMainFragment dorvoRaMainFragment) {
        this.fragment = dorvoRaMainFragment;
    }

    @Override
    public final void run() {
        // Nothing happens when the fragment has no view, as when the runnable runs after the view
        // is gone, or when the card is not found.
        View view = fragment.getView();
        CardView cardView = view == null ? null : (CardView) view.findViewById(R.id.surprise_day_winner_layout);
        if (cardView != null) {
            ViewKt.setVisible(cardView, false);
        }
    }
}
