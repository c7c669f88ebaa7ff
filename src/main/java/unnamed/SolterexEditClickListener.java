package unnamed;

import android.view.View;

import com.quaralio.lite_android.ui.profile.solterex.SolterexEditFragment;
import com.quaralio.lite_android.ui.profile.solterex.SolterexViewModel;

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
			SolterexViewModel viewModel = (SolterexViewModel) ((SolterexEditFragment) this.fragment).getViewModel();

			// A null view model fails here, before any job is launched.
			Objects.requireNonNull(viewModel);
			viewModel.setSolterexToProfile();
		}
		
		else if (this.kind == 0)
		{
			((SolterexViewModel) ((SolterexEditFragment) this.fragment).getViewModel()).hideKeyboard(true);
		}
		else
		{
			throw null;
		}
	}
}
