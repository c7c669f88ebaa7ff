package com.quaralio.consumer.extensions

import android.content.Context
import org.jetbrains.anko.doAsync
import java.io.File

/**
 * Copies this video file into a new entry of the device's video collection, off the main thread.
 */
fun File.saveVideoToDevice(context: Context) = doAsync(task = SaveVideoToDeviceAction(this, context))
