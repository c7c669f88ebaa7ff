package app.progress.usecase;

import app.animation.Result2;
import app.model.highlights.Highlights;
import kotlin.coroutines.Continuation;

public interface ProgressDataSource {
    Object getProgress(long id, Continuation<? super Result2<Highlights>> continuation);

    /**
     * Takes no id and yields bare Highlights, unlike getProgress, which wraps Result2.
     */
    Object getProgressSummary(Continuation<? super Highlights> continuation);
}
