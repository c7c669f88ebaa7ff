package share.feedurl

import app.animation.Result2
import com.quaralio.lite_android.commonToMainProject.share.domain.usecase.invoke
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class UseCase<P, R> {

    /**
     * The use case's own work; invoke turns what it throws into an error result.
     */
    abstract suspend fun run(params: P): Result2<R>

    /**
     * Runs invoke on the given context, the default dispatcher unless another is passed.
     */
    suspend fun execute(params: P, coroutineContext: CoroutineContext = Dispatchers.Default): Result2<R> =
        withContext(coroutineContext) { invoke(params) }
}
