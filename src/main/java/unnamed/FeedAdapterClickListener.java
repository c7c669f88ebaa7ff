package unnamed;

import android.view.View;

import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter;

import s1.m;
import s1.s.a.a_2;

/**
 * kind 0 invokes the loading-retry callback and kind 1 the no-feeds button callback. Both
 * callbacks are nullable, and an unset one makes the click do nothing.
 */
public final class FeedAdapterClickListener implements View.OnClickListener
{
	public final Object adapter;
	public final int kind;
	
	public FeedAdapterClickListener(final int kind, final Object adapter)
	{
		this.kind = kind; this.adapter = adapter;
	}
	
	@Override final public void onClick(final View view)
	{
		if (this.kind == 0)
		{
			a_2<m> onLoadingRetry = ((FeedAdapter) this.adapter).onLoadingRetry;
			if (onLoadingRetry != null)
			{
				m unit = onLoadingRetry.invoke();
			}
		}
		else if (this.kind == 1)
		{
			a_2<m> onNoFeedsButtonClicked = ((FeedAdapter) this.adapter).onNoFeedsButtonClicked;
			if (onNoFeedsButtonClicked != null)
			{
				m unit = onNoFeedsButtonClicked.invoke();
			}
		}
		else
		{
			throw null;
		}
	}
}
