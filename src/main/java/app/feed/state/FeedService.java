package app.feed.state;

import com.quaralio.consumer.io.model.FeedInstance;
import com.quaralio.consumer.io.model.Surprise;
import com.quaralio.consumer.io.model.User;

import app.catalog.remote.model.FeedInstanceIdResponse;
import app.feature.common.Result2;
import app.model.request.SendStoryRequestBody;
import app.model.request.SendSurpriseRequestBody;

import m1.q.w;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Extends the feed source with fetch, send and upload calls. Fetch results come wrapped in
 * Result2.
 */
public interface FeedService extends FeedSource {

  Object fetchUser(int userId, Continuation<? super Result2<User>> continuation);

  Object fetchFeedInstance(int id, Continuation<? super Result2<FeedInstance>> continuation);

  Object fetchSurprise(SendSurpriseRequestBody body, Continuation<? super Result2<Surprise>> continuation);

  Object fetchStatus(SendStoryRequestBody body, Continuation<? super Result2<FeedInstanceIdResponse>> continuation);

  /**
   * The call suspends while it reports progress, pairing updates and success through the three
   * callbacks.
   */
  Object uploadMedia(
      String localUrl, long size, Function1<? super Integer, Unit> onProgress,
      Function1<? super String, Unit> onPairingUpdate, Function1<? super String, Unit> onSuccess,
      Continuation<? super Unit> continuation
  );

  w<Boolean> observeReady();

  /**
   * Takes the newly selected tab index and the one selected before it.
   */
  void updateTab(int tabSelected, int tabPrevious);

  Object setDraftMode(boolean draftMode, Continuation<? super Unit> continuation);
}
