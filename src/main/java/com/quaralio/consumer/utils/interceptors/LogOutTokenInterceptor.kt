/*
 * Checks every response for a 401 while the user is logged in and runs a single logout for the
 * whole app. The first thread to flip loggingOut runs the logout and blocks until it finishes.
 * Other threads that get a 401 in the meantime wait on lock until it ends, unless their request
 * was sent after the logout started. Companion state coordinates this: loggingOut gates the
 * logout, logoutStartedAt marks the logout's own calls, and waitingThreadIds with logoutDone track
 * which waiters are interrupted afterwards.
 */
package com.quaralio.consumer.utils.interceptors

import android.util.Log
import app.prefs2.SurprisePreferences
import com.quaralio.consumer.ui.profile.ProfileDataSource
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Response
import org.koin.core.KoinComponent
import org.koin.core.get
import java.lang.Thread.currentThread
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class LogOutTokenInterceptor : Interceptor, KoinComponent {

    companion object {
        val lock = Object()
        val loggingOut = AtomicBoolean(false)
        val logoutDone = AtomicBoolean(false)
        /**
         * A plain set, read and written only inside synchronized(lock).
         */
        val waitingThreadIds = mutableSetOf<Long>()
        /**
         * Stays at MAX_VALUE until a logout starts, so before then no request counts as sent after
         * it.
         */
        val logoutStartedAt = AtomicLong(Long.MAX_VALUE)
    }

    private val profileDataSource by lazy(LazyThreadSafetyMode.NONE) { get<ProfileDataSource>() }
    private val authStore by lazy(LazyThreadSafetyMode.NONE) { get<SurprisePreferences>() }

    override fun intercept(chain: Chain): Response {
        val response = chain.proceed(chain.request())
        try {
            checkResponse(response)
        } catch (ignored: Throwable) {
            // failures while handling an expired session are ignored
        }
        return response
    }

    fun checkResponse(response: Response): Response {
        if (authStore.isLoggedIn() && response.code == 401) {
            Log.d("LogOutTokenInterceptor", "checkResponse: ${response.code}")
            response.close()
            if (!loggingOut.compareAndSet(false, true)) {
                // The logout's own calls (sent after it started) pass on: they would wait for themselves.
                if (response.sentRequestAtMillis >= logoutStartedAt.get()) return response
                synchronized(lock) {
                    waitingThreadIds.add(currentThread().id)
                    // Loops to guard against spurious wakeups; the notifyAll below releases the
                    // waiters once loggingOut is reset.
                    while (loggingOut.get()) lock.wait()
                }
            } else {
                logoutStartedAt.set(System.currentTimeMillis())
                try {
                    runBlocking {
                        profileDataSource.logout(deleteAccount = false)
                        logoutDone.set(true)
                    }
                } catch (e: Exception) {
                    Log.e("LogOutTokenInterceptor", "checkResponse: logout failed", e)
                }
            }
            loggingOut.set(false)
            synchronized(lock) {
                lock.notifyAll()
            }

            synchronized(lock) {
                // After a successful logout, each thread that waited interrupts itself. logoutDone
                // is cleared only when the last waiter has left, so every waiter sees it set.
                if (logoutDone.get()) {
                    if (waitingThreadIds.contains(currentThread().id)) {
                        currentThread().interrupt()
                        waitingThreadIds.remove(currentThread().id)
                    }
                    if (waitingThreadIds.isEmpty()) {
                        logoutDone.set(false)
                    }
                }
            }
        }
        return response
    }

}
