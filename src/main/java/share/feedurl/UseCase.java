package share.feedurl;

import app.animation.Result2;

import com.quaralio.lite_android.commonToMainProject.share.domain.usecase.UseCase$invoke$2;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class UseCase<P, R> {

    /**
     * Returns Object per Kotlin's suspend convention: either a Result2 or the suspension marker.
     */
    public abstract Object execute(P p, Continuation<? super Result2<? extends R>> continuation);

    public static Object executeWithDefaults(
            UseCase useCase, Object params, CoroutineContext coroutineContext, Continuation continuation, int mask, Object obj) {
        // Bit 2 of the mask selects the default dispatcher; otherwise none is passed on.
        CoroutineDispatcher dispatcher = (mask & 2) != 0 ? Dispatchers.c : null;
        // A null use case throws here, before any work is handed on.
        Objects.requireNonNull(useCase);
        return s1.w.v.a.q.m.b1.a_2.R2(dispatcher, new UseCase$invoke$2(useCase, params, null), continuation);
    }

    public UseCase() {
    }
}
