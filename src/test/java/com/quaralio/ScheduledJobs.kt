package com.quaralio

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The system's side of JobScheduler, which Robolectric leaves out: its JobScheduler keeps the jobs
 * scheduled and runs none. Cloudinary's uploads (`MediaManager.dispatch`) are android-job jobs, which
 * android-job hands to JobScheduler for its `PlatformJobService`.
 */
object ScheduledJobs {
    /**
     * Runs the jobs pending now as Android runs a job whose time and constraints have come: starts its
     * JobService on it and waits until the service reports it finished (android-job runs it on its own
     * threads), the main looper running meanwhile, as Cloudinary's callbacks are posted there. A job
     * that asks to run again (an upload's retry) is scheduled anew: a later call runs it. Gives the
     * number of jobs run.
     */
    fun runPending(): Int {
        val scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler::class.java)
        val jobs = scheduler.allPendingJobs.filter { JobService::class.java.isAssignableFrom(Class.forName(it.service.className)) }
        for (job in jobs) {
            scheduler.cancel(job.id) // a started one-off job leaves the pending list
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(job.service.className) as Class<JobService>).create().get()
            val parameters = JobParameters::class.java.constructors.single { it.parameterCount == 13 }
                .newInstance(null, null, job.id, job.extras, job.transientExtras, null, 0, false, false, false, null, null, null)
            val end = System.nanoTime() + 10_000_000_000
            if (service.onStartJob(parameters as JobParameters)) while (!shadowOf(service).isJobFinished) {
                check(System.nanoTime() < end) { "${job.service.className} did not finish job ${job.id} within 10 s" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        return jobs.size
    }
}
