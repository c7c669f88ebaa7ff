package unnamed;

import com.quaralio.lite_android.ui.feed.adapter.FeedAdapter;

import app.feed.model.CreatedReaction;

import s1.m;
import s1.s.a.l;

/**
 * kind 0 passes feedItem to the item click listener and kind 1 passes it to the treasure listener.
 * feedItem must be a CreatedReaction, and an unset listener makes the run do nothing.
 */
public final class FeedAdapterRunnable2 implements Runnable
{
	public final Object adapter;
	public final int kind;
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
				l onTreasureOnClickListener = ((FeedAdapter) this.adapter).onTreasureOnClickListener;

				if (onTreasureOnClickListener != null)
				{
					m unit = (m) onTreasureOnClickListener.invoke((CreatedReaction) this.feedItem);
				}
			}
			else
			{
				throw null;
			}
		}
		else
		{
			l onFeedItemClickListener = ((FeedAdapter) this.adapter).onFeedItemClickListener;

			if (onFeedItemClickListener != null)
			{
				m unit = (m) onFeedItemClickListener.invoke((CreatedReaction) this.feedItem);
			}
		}
	}
}
