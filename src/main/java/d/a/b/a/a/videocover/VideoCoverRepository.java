package d.a.b.a.a.videocover;

import com.quaralio.consumer.io.model.FeedInstance;
import com.quaralio.consumer.ui.video.send.cover.VideoCoverListItem;

import app.draft.DraftWithData;
import app.draft.SurpriseDraft;
import app.catalog.remote.model.CalculationPrizeValue;
import app.surprise.price.ReceiverData;
import app.surprise.price.SelectedPriceData;
import app.prize.options.PrizeOption;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each method taking a Continuation delivers its typed result through that continuation, so the
 * declared Object return is not the result type. Only selectCover and observeState are plain calls
 * without a continuation.
 */
public interface VideoCoverRepository {
    Object fetchDraft(String id, Continuation<? super w1.h0> continuation);

    Object getCurrentCover(Continuation<? super DraftWithData> continuation);

    Object getUploadState(Continuation<? super SurpriseDraft> continuation);

    Object loadCovers(Continuation<? super List<DraftWithData>> continuation);

    Object loadCoverItems(int index, Continuation<? super List<VideoCoverListItem>> continuation);

    Object loadGiftGroups(Continuation<? super List<PrizeOption>> continuation);

    Object measureDuration(float value, Continuation<? super Long> continuation);

    Object publishVideo(String id, FeedInstance feedInstance, ReceiverData receiverData, Continuation<? super Unit> continuation);

    Object saveDraft(String id, Continuation<? super Unit> continuation);

    Object saveState(SurpriseDraft surpriseDraft, Continuation<? super Unit> continuation);

    void selectCover(String id);

    Object submitCover(SelectedPriceData selectedPriceData, Continuation<? super CalculationPrizeValue> continuation);

    Object clearCache(Continuation<? super Unit> continuation);

    t1.a.i2.c<SurpriseDraft> observeState();
}
