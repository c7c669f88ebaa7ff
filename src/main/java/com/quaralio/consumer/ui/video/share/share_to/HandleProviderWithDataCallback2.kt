/*
 * Wraps an Intent callback in a class, forwarding each Intent unchanged to it.
 */
package com.quaralio.consumer.ui.video.share.share_to

import android.content.Intent

class HandleProviderWithDataCallback2(private  val callback: (Intent) -> Unit ) : (Intent) -> Unit {
    override fun invoke(p1: Intent) {
        callback.invoke(p1)
    }
}
