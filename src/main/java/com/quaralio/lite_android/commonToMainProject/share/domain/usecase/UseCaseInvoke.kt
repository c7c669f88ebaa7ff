package com.quaralio.lite_android.commonToMainProject.share.domain.usecase

import share.feedurl.UseCase
import app.animation.Result2
import kotlinx.coroutines.coroutineScope

// Runs the use case; anything it throws becomes an error result.
internal suspend operator fun <P, R> UseCase<P, R>.invoke(params: P): Result2<R> = coroutineScope {
    try {
        this@invoke.run(params)
    } catch (t: Throwable) {
        Result2.Error(t)
    }
}
