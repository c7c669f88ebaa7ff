// Stand-in for Anko's Context.runOnUiThread (org.jetbrains.anko, which no registry serves): the
// block runs at once on the main thread, else it is posted to the main looper.
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper

fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) f() else Handler(Looper.getMainLooper()).post { f() }
}
