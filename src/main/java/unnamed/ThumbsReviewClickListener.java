/*
 * Drives a two-thumb rating view. A click marks one thumb selected and the other unselected, sets
 * the selected thumb to scale 1.0 and the other to 1.2, and calls the view's onItemSelected
 * callback. It then stores the choice in valueInternal. Action 1 selects the positive thumb and
 * stores 0; action 0 selects the negative thumb and stores 1.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import app.BindingAdapters;
import com.quaralio.R;
import com.quaralio.lite_android.ui.view.ThumbsReviewView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThumbsReviewClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ThumbsReviewClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.action == 1) {
            ImageView ivPositiveThumb = (ImageView) ((ThumbsReviewView) this.target).findCachedView(R.id.ivPositiveThumb);
            BindingAdapters.markSelected(ivPositiveThumb);
            ImageView ivNegativeThumb = (ImageView) ((ThumbsReviewView) this.target).findCachedView(R.id.ivNegativeThumb);
            BindingAdapters.markUnselected(ivNegativeThumb);
            ImageView ivPositiveThumb2 = (ImageView) ((ThumbsReviewView) this.target).findCachedView(R.id.ivPositiveThumb);
            // Both axes are set alike; for example, after action 1 the negative thumb is drawn 20%
            // larger than the positive one.
            ivPositiveThumb2.setScaleY(1.0f);
            ivPositiveThumb2.setScaleX(1.0f);
            ImageView ivNegativeThumb2 = (ImageView) ((ThumbsReviewView) this.target).findCachedView(R.id.ivNegativeThumb);
            ivNegativeThumb2.setScaleY(1.2f);
            ivNegativeThumb2.setScaleX(1.2f);
            // onItemSelected runs before valueInternal is written, so reading the value inside the
            // callback still gives the previous choice.
            Function0<Unit> onItemSelected = ((ThumbsReviewView) this.target).getOnItemSelected();
            if (onItemSelected != null) {
                onItemSelected.invoke();
            }
            ((ThumbsReviewView) this.target).valueInternal = 0;
        } else if (this.action == 0) {
            ImageView ivNegativeThumb = (ImageView) ((ThumbsReviewView) this.target).findCachedView(R.id.ivNegativeThumb);
            BindingAdapters.markSelected(ivNegativeThumb);
            ImageView ivPositiveThumb = (ImageView) ((ThumbsReviewView) this.target).findCachedView(R.id.ivPositiveThumb);
            BindingAdapters.markUnselected(ivPositiveThumb);
            ImageView ivNegativeThumb2 = (ImageView) ((ThumbsReviewView) this.target).findCachedView(R.id.ivNegativeThumb);
            ivNegativeThumb2.setScaleY(1.0f);
            ivNegativeThumb2.setScaleX(1.0f);
            ImageView ivPositiveThumb2 = (ImageView) ((ThumbsReviewView) this.target).findCachedView(R.id.ivPositiveThumb);
            ivPositiveThumb2.setScaleY(1.2f);
            ivPositiveThumb2.setScaleX(1.2f);
            Function0<Unit> onItemSelected = ((ThumbsReviewView) this.target).getOnItemSelected();
            if (onItemSelected != null) {
                onItemSelected.invoke();
            }
            ((ThumbsReviewView) this.target).valueInternal = 1;
        } else {
            // Codes other than 0 and 1 throw a NullPointerException.
            throw null;
        }
    }
}
