package com.quaralio

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.core.content.FileProvider
import com.cloudinary.android.MediaManager
import com.evernote.android.job.JobApi
import com.evernote.android.job.JobManager
import com.quaralio.consumer.utils.interceptors.LogOutTokenInterceptor
import com.quaralio.lite_android.ui.LiteScreens
import java.util.concurrent.ExecutorService
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric creates the manifest's Application (MainApplication, which starts Koin) for every
 * test in one JVM: the Koin of the test before is stopped first, as a new process would start
 * without one, and without Cloudinary's MediaManager and the job manager it schedules its uploads
 * with (both hold the context of the Application that made them).
 */
class KoinPerTest : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        LiteScreens.release()
        stopKoin()
        MediaManager::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        JobManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // the job manager's platform scheduler, which each JobApi keeps once asked (an enum: it outlives the Application)
        JobApi.values().forEach { it.invalidateCachedProxy() }
        // FileProvider's roots, which it keeps per authority from the first Application's directories
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // the consumer's logout under way, which a test that ended in one leaves set (its thread waits for a main looper that is gone)
        LogOutTokenInterceptor.loggingOut.set(false)
        // Room's four disk threads: a transaction whose caller was resumed on the main looper of a test
        // that ended holds its thread for good, and once all four are held every query waits; the
        // test before's are stopped (those held are interrupted) and new ones made
        val archExecutor = ArchTaskExecutor::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(ArchTaskExecutor.getInstance())
        (DefaultTaskExecutor::class.java.getDeclaredField("mDiskIO").apply { isAccessible = true }.get(archExecutor) as ExecutorService).shutdownNow()
        ArchTaskExecutor.getInstance().setDelegate(DefaultTaskExecutor())
    }
}
