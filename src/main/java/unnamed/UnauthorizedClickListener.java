/*
 * Handles the buttons of an UnauthorizedFragment. Kind 0 sends the user into a flow chosen by the
 * fragment's origin, and kind 1 starts the lite activity from the host activity.
 */
package unnamed;

import android.view.View;

import com.quaralio.consumer.ui.profile.UnauthorizedFragment;
import com.quaralio.consumer.ui.video.VideoViewModel;

import app.common.AppExtensionsKt;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

public final class UnauthorizedClickListener implements View.OnClickListener
{
	public final Object fragment;
	public final int kind;
	
	public UnauthorizedClickListener(final int kind, final Object fragment)
	{
		this.kind = kind; this.fragment = fragment;
	}
	
	@Override final public void onClick(final View view)
	{
		if (this.kind == 0)
		{
			final UnauthorizedFragment unauthorized = (UnauthorizedFragment) this.fragment;
			String origin = unauthorized.getOrigin();
			int hashCode = origin.hashCode();
			// string switch on the screen the user came from
			if (hashCode != -309425751)
			{
				if (hashCode != 1270246769)
				{
					return;
				}
				if (!origin.equals("treasure_chest"))
				{
					return;
				}
				else
				{
					VideoViewModel videoViewModel = unauthorized.getViewModel();
					Objects.requireNonNull(videoViewModel);

					// The login source sent is "sticker_chest", not the origin string.
					videoViewModel.onTreasureChestSelected(null, "sticker_chest");
					return;
				}
			}
			else if (origin.equals("profile"))
			{
				VideoViewModel videoViewModel = unauthorized.getViewModel();
				Objects.requireNonNull(videoViewModel);
				// The profile origin passes sign_up as the source, with a null first argument.
				videoViewModel.onMyProfileSelected(null, "sign_up");
				return;
			}
		}
		else if (this.kind == 1)
		{
			UnauthorizedFragment unauthorized = (UnauthorizedFragment) this.fragment;
			FragmentActivity activity = unauthorized.getActivity();

			// A detached fragment has no activity, so the click then does nothing.
			if (activity != null)
			{
				AppExtensionsKt.startLiteActivity(activity);
			}
		}
		else
		{
			throw null;
		}
	}
}
