/*
 * Sets the star rating of a StarsReviewView, with kinds 0 to 4 mapped to ratings 1 to 5, so the
 * rating is always kind + 1. Example: the listener built with kind 2 calls updateStars with 3. Any
 * kind outside 0 to 4 throws NullPointerException.
 */
package unnamed;

import android.view.View;

import com.quaralio.lite_android.ui.view.StarsReviewView;

public final class StarsReviewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public StarsReviewClickListener(int id, Object obj) {
        this.kind = id;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StarsReviewView.updateStars((StarsReviewView) this.target, 1);
                return;
            case 1:
                StarsReviewView.updateStars((StarsReviewView) this.target, 2);
                return;
            case 2:
                StarsReviewView.updateStars((StarsReviewView) this.target, 3);
                return;
            case 3:
                StarsReviewView.updateStars((StarsReviewView) this.target, 4);
                return;
            case 4:
                StarsReviewView.updateStars((StarsReviewView) this.target, 5);
                return;
            default:
                throw null;
        }
    }
}
