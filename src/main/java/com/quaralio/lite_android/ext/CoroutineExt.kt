package com.quaralio.lite_android.ext

import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

// IOException 발생 시 지수 백오프로 재시도, 마지막 시도는 예외를 그대로 전달
suspend fun <T> retryIO(
    times: Int,
    initialDelay: Long,
    maxDelay: Long,
    factor: Double,
    block: suspend () -> T
): T {
    var currentDelay = initialDelay
    // Only the first times-1 attempts swallow IOException; other exceptions propagate at once.
    // Delays with 100, factor 2, max 500: 100, 200, 400, 500.
    repeat(times - 1) {
        try {
            return block()
        } catch (e: IOException) {
            // 대기 후 다시 시도
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // The last attempt is unguarded; with times <= 1 this is the only call.
    return block()
}

// throttleFirst 연산자 제공: windowMillis 안에서는 첫 값만 전달
fun <T> Flow<T>.throttleFirst(windowMillis: Long): Flow<T> = flow {
    // Starting at 0 lets the first value through.
    var last = 0L
    collect { value ->
        val now = System.currentTimeMillis()
        if (now - last > windowMillis) {
            last = now
            emit(value)
        }
    }
}
