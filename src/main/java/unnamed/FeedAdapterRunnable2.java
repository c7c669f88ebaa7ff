/*
 * Runs a FeedAdapter item callback with the stored feed item, as a Runnable so it can be posted
 * for later: kind 0 calls onFeedItemClickListener and kind 1 calls onTreasureOnClickListener.
 */
package unnamed;

import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter;

import app.feed.model.CreatedReaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedAdapterRunnable2 implements Runnable
{
	public final Object adapter;
	public final int kind;
	/**
	 * Must be a CreatedReaction; it is cast only when run, so a wrong type fails then with a
	 * ClassCastException.
	 */
	public final Object feedItem;
	
	public FeedAdapterRunnable2(final int kind, final Object adapter, final Object feedItem)
	{
		this.kind = kind; this.adapter = adapter; this.feedItem = feedItem;
	}
	
	@Override final public void run()
	{
		if (this.kind != 0)
		{
			if (this.kind == 1)
			{
				Function1 onTreasureOnClickListener = ((FeedAdapter) this.adapter).onTreasureOnClickListener;

				if (onTreasureOnClickListener != null)
				{
					Unit unit = (Unit) onTreasureOnClickListener.invoke((CreatedReaction) this.feedItem);
				}
			}
			else
			{
				// Any kind other than 0 or 1 throws a NullPointerException.
				throw null;
			}
		}
		else
		{
			Function1 onFeedItemClickListener = ((FeedAdapter) this.adapter).onFeedItemClickListener;

			if (onFeedItemClickListener != null)
			{
				Unit unit = (Unit) onFeedItemClickListener.invoke((CreatedReaction) this.feedItem);
			}
		}
	}
}
