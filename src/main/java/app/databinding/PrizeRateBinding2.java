/*
 * Abstract binding for a prize-rating layout that keeps an icon, a title text view and the
 * RatePrizeView. Its PrizeRate and retry-action variables are set through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.io.model.feed.PrizeRate;
import com.quaralio.lite_android.ui.view.RatePrizeView;

public abstract class PrizeRateBinding2 extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final RatePrizeView ratePrizeView;

    public PrizeRate prizeRate;
    public Runnable retryAction;

    /**
     * The titleView field receives rateTitle; the titleView parameter itself is not stored.
     */
    public PrizeRateBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, TextView titleView, TextView rateTitle, RatePrizeView ratePrizeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = rateTitle;
        this.ratePrizeView = ratePrizeView;
    }
    public abstract void setPrizeRate(PrizeRate prizeRate);
    public abstract void setRetryAction(Runnable retryAction);
}
