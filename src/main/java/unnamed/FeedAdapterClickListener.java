/*
 * Relays clicks inside a FeedAdapter to its optional callbacks: kind 0 calls onLoadingRetry and
 * kind 1 calls onNoFeedsButtonClicked.
 */
package unnamed;

import android.view.View;

import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
			// The callback field is read at click time, so a null field turns the click into a
			// no-op rather than an error.
			Function0<Unit> onLoadingRetry = ((FeedAdapter) this.adapter).onLoadingRetry;
			if (onLoadingRetry != null)
			{
				Unit unit = onLoadingRetry.invoke();
			}
		}
		else if (this.kind == 1)
		{
			Function0<Unit> onNoFeedsButtonClicked = ((FeedAdapter) this.adapter).onNoFeedsButtonClicked;
			if (onNoFeedsButtonClicked != null)
			{
				Unit unit = onNoFeedsButtonClicked.invoke();
			}
		}
		else
		{
			throw null;
		}
	}
}
