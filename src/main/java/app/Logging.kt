package app

import android.util.Log

/** Logs [message] at info level under the caller's class name. */
fun Any.logi(message: String) {
    Log.i(this::class.java.simpleName, message)
}

/** Logs [message] at error level under the caller's class name. */
fun Any.loge(message: String) {
    Log.e(this::class.java.simpleName, message)
}

/** Logs [message] at debug level under the caller's class name. */
fun Any.logd(message: String?) {
    Log.d(this::class.java.simpleName, message.toString())
}
