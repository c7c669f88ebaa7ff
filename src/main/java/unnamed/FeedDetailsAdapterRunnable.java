/*
 * Passes a click on a FeedDetailsAdapter comment reply to the adapter's callbacks. Kind 0 passes
 * the reply and its position to onCommentReplyClicked, and kind 1 passes the author's userId and
 * userFullName to onAvatarClicked. A missing callback makes the run a no-op.
 */
package unnamed;

import com.quaralio.lite_android.ui.feed.feed_details.adapter.FeedDetailsAdapter;

import app.feed.comment.CommentReply;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeedDetailsAdapterRunnable implements Runnable
{
	public final Object detail;
	public final int kind;
	public final Object adapter;
	/**
	 * Read only by kind 0; the avatar path ignores it.
	 */
	public final int position;
	public final Object extraOne;
	public final Object extraTwo;
	
	public FeedDetailsAdapterRunnable(final int kind, final int position, final Object detail, final Object adapter, final Object extOne, final Object extTwo)
	{
		this.kind = kind; this.position = position; this.detail = detail; this.adapter = adapter; this.extraOne = extOne; this.extraTwo = extTwo;
	}
	
	@Override public final void run()
	{
		if (this.kind != 0)
		{
			if (this.kind == 1)
			{
				Function2 onAvatarClicked = ((FeedDetailsAdapter) this.adapter).onAvatarClicked;
				if (onAvatarClicked != null)
				{
					// userId is passed cast to long, with the full name as the second argument.
					Unit unit = (Unit) onAvatarClicked.invoke((long) ((CommentReply) this.detail).userId, ((CommentReply) this.detail).userFullName);
				}
			}
			else
			{
				throw null;
			}
		}
		else
		{
			Function2 onCommentReplyClicked = ((FeedDetailsAdapter) this.adapter).onCommentReplyClicked;
			if (onCommentReplyClicked != null)
			{
				Unit unit = (Unit) onCommentReplyClicked.invoke((CommentReply) this.detail, this.position);
			}
		}
	}
}
