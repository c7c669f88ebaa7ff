/*
 * Sets up process-wide services when the app starts and logs screen-close analytics at the app
 * level. onCreate starts dependency injection, media handling, activity tracking and analytics, in
 * that order. activityTracker is registered for activity callbacks, so the process lifecycle
 * handlers below can name the current screen.
 */
package com.quaralio

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import app.analytics.events.AnalyticsTracker
import app.prefs2.SurprisePreferences
import app.feature.common.ActivityTracker
import com.cloudinary.android.MediaManager
import com.facebook.stetho.Stetho
import com.google.firebase.analytics.FirebaseAnalytics
import com.quaralio.consumer.analytics.CloseType
import com.quaralio.consumer.di.allModules
import com.quaralio.di.splashModule
import com.quaralio.lite_android.di.liteAnalyticsModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MainApplication : Application(), LifecycleObserver {
    /**
     * Exposed as a plain field with no getter for Java callers; it is the same instance registered
     * in onCreate.
     */
    @JvmField
    val activityTracker: ActivityTracker = ActivityTracker()
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes from secondary dex files can already be loaded during
        // startup.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        Stetho.initializeWithDefaults(this)

        // Koin starts once per process with three module sets, and any later Koin lookup depends
        // on this.
        startKoin {
            androidContext(this@MainApplication)
            modules(allModules)
            modules(liteAnalyticsModule)
            modules(splashModule)
        }

        // If init throws, the error is treated as already initialized and startup continues.
        try {
            MediaManager.init(this)
        } catch (e: Exception) {
            System.out.print("MediaManager is already initialized")
        }

        // Process-level events let ON_STOP fire when the whole app leaves the foreground, not on
        // each activity change.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        registerActivityLifecycleCallbacks(activityTracker)

        // Initialize analytics tracker
        val context = applicationContext
        // These shared fields must be set before the lifecycle handlers call trackScreenClosed.
        AnalyticsTracker.firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        AnalyticsTracker.userInfo = SurprisePreferences(context)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        // Logs the activity name the tracker last recorded, tagged as backgrounded.
        AnalyticsTracker.trackScreenClosed(
            activityTracker.getCurrentActivityName(),
            CloseType.BACKGROUNDED
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onAppClosed() {
        AnalyticsTracker.trackScreenClosed(
            activityTracker.getCurrentActivityName(),
            CloseType.CLOSED
        )
    }
}
