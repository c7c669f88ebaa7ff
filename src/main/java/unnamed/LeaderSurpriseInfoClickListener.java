/*
 * Maps taps on a LeaderSurpriseInfoView to its leaderInfoListener with a user id: kind 0 selects
 * the feed instance's sender and kind 1 the receiver of its surprise. Both paths need the view's
 * feedInstance to be set and otherwise throw an uninitialized-property error.
 */
package unnamed;

import android.view.View;

import com.quaralio.consumer.ui.melronia.models.LeaderBoardFeedInstance;
import com.quaralio.consumer.ui.melronia.models.LeaderBoardSurprise;
import com.quaralio.consumer.ui.melronia.models.UserData;
import com.quaralio.consumer.ui.view.melronia.LeaderSurpriseInfoView;

import app.time.format.SelectionCallback;

public final class LeaderSurpriseInfoClickListener implements View.OnClickListener
{
	public final Object view;
	public final int kind;
	
	public LeaderSurpriseInfoClickListener(final int kind, final Object view)
	{
		this.kind = kind; this.view = view;
	}
	
	@Override final public void onClick(final View view)
	{
		if (this.kind != 0)
		{
			if (this.kind == 1)
			{
				LeaderBoardFeedInstance feedInstance = ((LeaderSurpriseInfoView) this.view).feedInstance;
				if (feedInstance == null)
				{
					// lateinit property was never set
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("feedInstance");
					throw null;
				}
				// A missing surprise, a missing receiver or a missing listener ends the click with
				// no selection.
				LeaderBoardSurprise surprise = feedInstance.getSurprise();
			
				if (surprise != null)
				{
					final UserData receiverUser = surprise.getReceiverUser();

					if (receiverUser != null)
					{
						// The id is read before the listener is checked, so kind 1 reads the
						// surprise data even when no listener is set.
						int id = receiverUser.getId();

						final SelectionCallback leaderInfoListener = ((LeaderSurpriseInfoView) this.view).getLeaderInfoListener();

						if (leaderInfoListener != null)
						{
							leaderInfoListener.select(id);
						}
					}
				}
			}
			else
			{
				throw null;
			}
		}

		else
		{
			// Kind 0 checks the listener first, so with no listener it never reads feedInstance
			// and cannot throw.
			final SelectionCallback leaderInfoListener = ((LeaderSurpriseInfoView) this.view).getLeaderInfoListener();

			if (leaderInfoListener != null)
			{
				LeaderBoardFeedInstance feedInstance = ((LeaderSurpriseInfoView) this.view).feedInstance;
				if (feedInstance == null)
				{
					// lateinit property was never set
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("feedInstance");
					throw null;
				}
				leaderInfoListener.select(feedInstance.getSender().getId());
			}
		}
	}
}
