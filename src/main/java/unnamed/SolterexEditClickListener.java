package unnamed;

import android.view.View;

import com.quaralio.lite_android.base.BaseViewModel;
import com.quaralio.lite_android.ui.profile.solterex.SolterexEditFragment;
import com.quaralio.lite_android.ui.profile.solterex.SolterexViewModel;
import com.quaralio.lite_android.ui.profile.solterex.SolterexViewModel$setSolterexToProfile$1;

import java.util.Objects;

/**
 * kind 1 launches the setSolterexToProfile job on the editor's view model, and kind 0 hides the
 * keyboard. Any other kind throws a NullPointerException.
 */
public final class SolterexEditClickListener implements View.OnClickListener
{
	public final Object fragment;
	public final int kind;
	
	public SolterexEditClickListener(final int kind, final Object fragment)
	{
		this.kind = kind; this.fragment = fragment;
	}
	
	@Override final public void onClick(final View view)
	{
		if (this.kind == 1)
		{
			SolterexViewModel viewModel = SolterexEditFragment.getViewModel((SolterexEditFragment) this.fragment);

			// A null view model fails here, before any job is launched.
			Objects.requireNonNull(viewModel);
			BaseViewModel.launch(viewModel, null, new SolterexViewModel$setSolterexToProfile$1(viewModel, null), 1, null);
		}
		
		else if (this.kind == 0)
		{
			BaseViewModel.hideKeyboardDefault(SolterexEditFragment.getViewModel((SolterexEditFragment) this.fragment), false, 1, null);
		}
		else
		{
			throw null;
		}
	}
}
