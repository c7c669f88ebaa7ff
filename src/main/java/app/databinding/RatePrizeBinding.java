/*
 * Abstract binding base for a prize-rating card. It forwards binding setup to ViewDataBinding and
 * keeps the card view passed as bsOption in cardView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.ui.view.RatePrizeView;

public abstract class RatePrizeBinding extends ViewDataBinding {
    public final CardView cardView;

    public RatePrizeBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView bsOption, ImageView ivPrize, ImageView ivPrizeSimilar, TextView textView5, TextView tvSimilarPhotosAvailable, RatePrizeView vRatePrize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = bsOption;
    }
}
