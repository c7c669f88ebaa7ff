package app.feed.state;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Read side of the feed: draft state, the surprise list and seen marks.
 */
public interface FeedStateSource {

  boolean hasDraftSurprise();

  LiveData<List<DraftsSurprise>> observeSurprises();

  Object markSeen(int id, Continuation<? super Unit> continuation);
}
