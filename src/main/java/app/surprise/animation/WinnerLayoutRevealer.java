package app.surprise.animation;

import androidx.cardview.widget.CardView;

import com.quaralio.R;
import com.quaralio.lite_android.ui.surprise_day.main.DorvoRaMainFragment;

public final class WinnerLayoutRevealer implements Runnable {
    public final DorvoRaMainFragment fragment;

    public WinnerLayoutRevealer(DorvoRaMainFragment dorvoRaMainFragment) {
        this.fragment = dorvoRaMainFragment;
    }

    @Override
    public final void run() {
        // The card may not be found; in that case nothing is done.
        CardView cardView = (CardView) fragment.findCachedViewById(R.id.surprise_day_winner_layout);
        if (cardView != null) {
            m1.h.b.d_2.J(cardView, false);
        }
    }
}
