/*
 * Dispatches clicks on the surprise customization screen by kind, and target is always cast to
 * CustomizeSurpriseFragment. Kind 0 sends the surprise, then either logs a forward event or logs a
 * button click and submits the draft. Kind 1 saves the draft, kinds 2 and 3 insert '#' or '@' into
 * the message field and raise the keyboard, and kind 4 opens the payment method sheet. Kind 5
 * turns the current cost result into a total and hands it to the config store's ready-to-pay
 * check. Any other kind throws NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.common.AppExtensionsKt;
import app.analytics.events.AnalyticsTracker;
import app.analytics.events.ForwardSendEvent;
import app.analytics.events.SelectContentEvent;
import app.feature.common.GooglePayManager;
import app.feature.common.Result2;
import app.draft.SurpriseDraft;
import app.catalog.remote.model.CalculationPrizeValue;
import com.quaralio.R;
import com.quaralio.consumer.analytics.ButtonName;
import com.quaralio.consumer.ui.video.send.customize.CustomizeSurpriseFragment;
import com.quaralio.consumer.ui.video.send.customize.CustomizeSurpriseViewModel;
import com.quaralio.consumer.ui.video.send.payment_method.PaymentMethodFragment;
import com.quaralio.consumer.ui.video.send.widget.SurpriseMessageView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CustomizeSurpriseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CustomizeSurpriseClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // total stays null unless kind 5 finds a successful cost result with non-null data, and
        // only kind 5 reads it.
        Double total = null;
        if (this.kind != 0) {
            if (this.kind == 1) {
                CustomizeSurpriseFragment customizeSurpriseFragment = (CustomizeSurpriseFragment) this.target;
                CustomizeSurpriseViewModel viewModel = customizeSurpriseFragment.getViewModel();
                viewModel.saveToDraft();
            } else if (this.kind == 2) {
                ((SurpriseMessageView) ((CustomizeSurpriseFragment) this.target).findViewByIdCached(R.id.tvAutocompleteMessage)).insertSymbol('#');
                CustomizeSurpriseFragment fragment = (CustomizeSurpriseFragment) this.target;
                SurpriseMessageView surpriseMessageView = (SurpriseMessageView) fragment.findViewByIdCached(R.id.tvAutocompleteMessage);
                Intrinsics.checkNotNullExpressionValue(surpriseMessageView, "tvAutocompleteMessage");
                AppExtensionsKt.showKeyboard(fragment, surpriseMessageView);
            } else if (this.kind == 3) {
                ((SurpriseMessageView) ((CustomizeSurpriseFragment) this.target).findViewByIdCached(R.id.tvAutocompleteMessage)).insertSymbol('@');
                CustomizeSurpriseFragment fragment = (CustomizeSurpriseFragment) this.target;
                SurpriseMessageView surpriseMessageView = (SurpriseMessageView) fragment.findViewByIdCached(R.id.tvAutocompleteMessage);
                Intrinsics.checkNotNullExpressionValue(surpriseMessageView, "tvAutocompleteMessage");
                AppExtensionsKt.showKeyboard(fragment, surpriseMessageView);
            } else if (this.kind == 4) {
                CustomizeSurpriseFragment fragment = (CustomizeSurpriseFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // The sheet is shown in the fragment's child fragment manager under the tag
                // "PaymentMethodFragment", so it can be found there by that tag.
                new PaymentMethodFragment().show(fragment.getChildFragmentManager(), "PaymentMethodFragment");
            } else if (this.kind == 5) {
                CustomizeSurpriseFragment fragment = (CustomizeSurpriseFragment) this.target;
                // Any value that is not a Result2.Success, including null, is mapped to null, and
                // then the click does nothing.
                Object result = fragment.getViewModel().getCostLiveData().getValue();
                if (!(result instanceof Result2.Success)) {
                    result = null;
                }
                Result2.Success success = (Result2.Success) result;
                if (success != null) {
                    CalculationPrizeValue data = (CalculationPrizeValue) success.data;
                    if (data != null) {
                        // Total to pay: prize value plus fee minus discount
                        Double prizeValue = StringsKt.toDoubleOrNull(data.getPrizeValue());
                        double discountAmount = 0.0d;
                        double prizeAmount = prizeValue != null ? prizeValue.doubleValue() : 0.0d;
                        Double fee = StringsKt.toDoubleOrNull(data.getFee());
                        double prizeWithFee = prizeAmount + (fee != null ? fee.doubleValue() : 0.0d);
                        Double discount = StringsKt.toDoubleOrNull(data.getDiscount());
                        if (discount != null) {
                            discountAmount = discount.doubleValue();
                        }
                        total = prizeWithFee - discountAmount;
                    }
                }
                if (total != null) {
                    double totalValue = total;
                    // String.valueOf on a double always has a decimal part: 9.5 becomes "9.5", 10
                    // becomes "10.0", and large values use exponent form, such as "1.0E7".
                    fragment.getConfigStore().checkReadyToPay(fragment, String.valueOf(totalValue));
                    return;
                }
                return;
            } else {
                throw null;
            }
        } else {
            CustomizeSurpriseFragment fragment = (CustomizeSurpriseFragment) this.target;
            // sendSurprise(null) runs in both modes. The forward-mode check after it only decides
            // which analytics event is recorded and whether submitDraft runs.
            fragment.sendSurprise(null);
            if (fragment.isForwardMode()) {
                // In forward mode the draft supplies the sender id and forwarded video id for
                // ForwardSendEvent. If the draft LiveData holds null, nothing is tracked, and
                // submitDraft is never reached in this mode.
                SurpriseDraft draft = (SurpriseDraft) fragment.getViewModel().getSurpriseDraftLiveData().getValue();
                if (draft != null) {
                    Intrinsics.checkNotNullExpressionValue(draft, "viewModel.surpriseDraftLiveData.value ?: return");
                    AnalyticsTracker.trackEvent(new ForwardSendEvent(draft.videoSenderId, draft.forwardVideoId));
                    return;
                }
                return;
            }
            ButtonName buttonName = ButtonName.CUSTOMIZE_SURPRISE_SEND;
            AnalyticsTracker.trackButtonClick(new SelectContentEvent(buttonName));
            // Outside forward mode the tap is logged as the customize-surprise send button before
            // the draft is submitted with true.
            fragment.submitDraft(true);
        }
    }
}
