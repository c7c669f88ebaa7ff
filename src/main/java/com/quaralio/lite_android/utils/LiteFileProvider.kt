package com.quaralio.lite_android.utils

import androidx.core.content.FileProvider

/**
 * The app's own [FileProvider].
 */
class LiteFileProvider : FileProvider()
