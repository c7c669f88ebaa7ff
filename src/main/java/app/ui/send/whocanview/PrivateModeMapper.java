/*
 * Maps a SurpriseDraft to a coroutine-backed LiveData, in the androidx Function shape that
 * LiveData's switchMap takes.
 */
package app.ui.send.whocanview;

import androidx.arch.core.util.Function;
import androidx.lifecycle.CoroutineLiveDataKt;

import com.quaralio.consumer.ui.video.send.who_can_view.WhoCanViewViewModel$privateModeLiveData$2$$special$$inlined$switchMap$1$lambda$1;

import app.draft.SurpriseDraft;

import kotlin.coroutines.EmptyCoroutineContext;

public final class PrivateModeMapper<I, O> implements Function {
    @Override
    public Object apply(Object surpriseDraft) {
        // Any input that is not a SurpriseDraft throws ClassCastException here.
        SurpriseDraft draft = (SurpriseDraft) surpriseDraft;
        // liveData keeps the block running for 5000 ms after the last active observer leaves
        // before it cancels it. EmptyCoroutineContext adds no extra context.
        return CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L, new WhoCanViewViewModel$privateModeLiveData$2$$special$$inlined$switchMap$1$lambda$1(draft, null));
    }
}
