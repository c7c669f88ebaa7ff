/*
 * Writes a four-byte file, passes its uri to VideoTrimmerUtil.trimVideo and records each callback
 * as an event string. The main looper is idled in a loop until two events arrive or ten seconds
 * pass. The test then checks that start came before success, that success ran on the main looper,
 * and that the result is a trimmedVideo_ file in cacheDir holding the same bytes.
 */
package com.quaralio.lite_android.commonToMainProject

import android.net.Uri
import android.os.Looper
import app.ui.util.FileDownloadCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Trimming a picked video: the video is copied to the cache, edited, and the result reaches the main thread. */
@RunWith(RobolectricTestRunner::class)
class VideoTrimmerUtilTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun trimmedVideoIsHandedToTheCallbackOnTheMainThread() {
        // These bytes are not a real video, and the last assertion expects them to come through
        // unchanged.
        val picked = File(context.filesDir, "picked.mp4").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val events = mutableListOf<String>()
        var result: File? = null
        val callback = object : FileDownloadCallback {
            override fun onStart() { events += "start" }
            override fun onSuccess(file: File) {
                events += "success on main: " + (Looper.myLooper() == Looper.getMainLooper())
                result = file
            }
            override fun onFailure() { events += "failure" }
        }

        VideoTrimmerUtil.trimVideo(context, Uri.fromFile(picked), 1_500L, 4_400L, 90f, callback)
        val end = System.currentTimeMillis() + 10_000
        // idle() runs the tasks posted to the main looper; without it a callback posted there
        // would never run under Robolectric, and the loop would wait out its ten seconds.
        while (events.size < 2 && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("start", "success on main: true"), events)
        // result!! throws if onSuccess never ran, so a failed trim fails here even before the
        // event check is read.
        assertEquals(context.cacheDir, result!!.parentFile)
        assertTrue(result!!.name.startsWith("trimmedVideo_"))
        assertEquals(listOf<Byte>(1, 2, 3, 4), result!!.readBytes().toList())
    }

}
