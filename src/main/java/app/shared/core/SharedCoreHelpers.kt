package app.shared.core

import androidx.lifecycle.MutableLiveData
import app.common.postValueThenClear as postThenClear

/*
 * Top-level helpers that screens of both halves import from app.shared.core.
 */

/** [duration] in milliseconds, scaled by [factor]. */
fun scaledDuration(duration: Long, factor: Double): Long = (duration * factor).toLong()

/** Posts [value] to [liveData], then clears it, so that an observer that comes later gets none. */
fun <T> postValueThenClear(liveData: MutableLiveData<T>, value: T) = liveData.postThenClear(value)
