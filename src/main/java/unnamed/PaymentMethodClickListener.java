/*
 * Handles the two buttons of a PaymentMethodFragment: kind 0 opens BuyGoldDialogFragment through
 * the fragment's child fragment manager, and kind 1 dismisses the fragment itself.
 */
package unnamed;

import android.view.View;

import com.quaralio.consumer.ui.buy_gold.BuyGoldDialogFragment;
import com.quaralio.consumer.ui.video.send.payment_method.PaymentMethodFragment;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodClickListener implements View.OnClickListener
{
	public final Object fragment;
	public final int kind;
	
	public PaymentMethodClickListener(final int kind, final Object fragment)
	{
		this.kind = kind; this.fragment = fragment;
	}
	
	@Override final public void onClick(final View view)
	{
		if (this.kind == 0)
		{
			FragmentManager childFragmentManager = ((PaymentMethodFragment) this.fragment).getChildFragmentManager();
			// Throws if the child fragment manager is null, before any dialog is shown; using the
			// child manager ties the dialog to this fragment.
			Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
			BuyGoldDialogFragment.Companion.show(childFragmentManager, true);
		}
		else if (this.kind == 1)
		{
			((PaymentMethodFragment) this.fragment).dismiss();
		}
		else
		{
			throw null;
		}
	}
}
