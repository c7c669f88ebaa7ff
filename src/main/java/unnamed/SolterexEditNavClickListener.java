/*
 * Handles the edit screen's two buttons: kind 0 asks the SolterexEditFragment's view model to set
 * the solterex to the profile, and kind 1 performs a back press on the host activity.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.quaralio.consumer.ui.profile.solterex.SolterexEditFragment;

public final class SolterexEditNavClickListener implements View.OnClickListener
{
	public final Object fragment;
	public final int kind;
	
	public SolterexEditNavClickListener(final int kind, final Object fragment)
	{
		this.kind = kind; this.fragment = fragment;
	}
	
	@Override final public void onClick(final View view)
	{
		if (this.kind == 0)
		{
			final SolterexEditFragment editFragment = (SolterexEditFragment) this.fragment;
			editFragment.getViewModel().setSolterexToProfile();
		}
		else if (this.kind == 1)
		{
			final Fragment editFragment = (SolterexEditFragment) this.fragment;
			// requireActivity throws if the fragment is not attached to an activity.
			editFragment.requireActivity().onBackPressed();
		}
		else
		{
			throw null;
		}
	}
}
