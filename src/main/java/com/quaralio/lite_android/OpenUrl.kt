package com.quaralio.lite_android

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens [url] in the app that views it, such as a prize's claim page in the browser. */
fun Activity.openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
