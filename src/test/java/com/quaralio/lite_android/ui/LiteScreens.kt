package com.quaralio.lite_android.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.Choreographer
import android.view.DisplayEventReceiver
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonParser
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.ExpandTextView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.res.android.NativeObjRegistry
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDisplayEventReceiver
import org.robolectric.shadows.ShadowPausedChoreographer
import stubs.server.StandInServer
import java.time.Duration

/**
 * Starts LiteActivity as the launcher opens it, against the stand-in server, signed in or out as the
 * app's session (lite_preferences) stands, and opens its destinations. Animation frames run only as
 * the clock moves (SurpriseLoader, on the sign-in screen, repeats its loader without end), so the
 * main looper is run a fixed time a step instead of until it idles.
 */
object LiteScreens {

    fun start(intent: Intent = Intent(RuntimeEnvironment.getApplication(), LiteActivity::class.java)): ActivityController<LiteActivity> {
        StandInServer.startOnce()
        val controller = paused { Robolectric.buildActivity(LiteActivity::class.java, intent).setup() }.also { started += it }
        await { controller.get().supportFragmentManager.findFragmentById(R.id.navHost) is NavHostFragment && navController(controller.get()).currentDestination != null }
        return controller
    }

    /**
     * Signed out, from the sign-in screen: [email] typed and sent, then the mailed link opened as the
     * phone hands it to the running app (singleTask: onNewIntent between pause and resume).
     */
    fun signInByMailedLink(email: String): ActivityController<LiteActivity> {
        val controller = start()
        await { controller.get().getViewModel().events.startDestinationEvent.value != null && navController(controller.get()).currentDestination?.id == R.id.signInLinkFragment }
        // on the shown screen, again while the graph's first sign-in screen gives way to the one its start sets
        await {
            navController(controller.get()).currentDestination?.id == R.id.magicLinkSentFragment || run {
                val screen = shown(controller.get())!!.requireView()
                (screen.findViewById<View>(R.id.sign_in_link_email) as? EditText)?.setText(email)
                screen.findViewById<View>(R.id.sign_in_link_btn)?.performClick()
                run(500)
                false
            }
        }
        val outbox = OkHttpClient().newCall(Request.Builder().url("https://backend.example/stub/outbox?to=$email").build()).execute().body!!.string()
        val link = JsonParser.parseString(outbox).asJsonArray.last().asJsonObject["body"].asString.trim()
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link))).resume()
        run()
        return controller
    }

    /** The main navigation host's controller. */
    fun navController(activity: LiteActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment).navController

    /** The screen shown: the last fragment down the chain of navigation hosts (the dashboard's tab included). */
    fun shown(activity: LiteActivity): Fragment? {
        var fragment: Fragment? = activity.supportFragmentManager.primaryNavigationFragment
        while (true) {
            val children = fragment?.childFragmentManager ?: return fragment
            fragment = children.primaryNavigationFragment ?: children.fragments.lastOrNull { it.isVisible } ?: return fragment
        }
    }

    /** Every fragment added under the activity, dialogs and sheets included, parents first. */
    fun fragments(activity: LiteActivity): List<Fragment> {
        fun under(fragment: Fragment): List<Fragment> = listOf(fragment) + fragment.childFragmentManager.fragments.flatMap(::under)
        return activity.supportFragmentManager.fragments.flatMap(::under)
    }

    /** Opens a destination of lite_navigation_main (or an action of the shown one) and lets it load. */
    fun open(activity: LiteActivity, id: Int, args: Bundle? = null) {
        navController(activity).navigate(id, args)
        run()
    }

    /** Runs the main looper (and the clock) in 50 ms steps until the condition holds. */
    fun await(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            run()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    fun run(ms: Long = 50) = paused {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        @Suppress("UNCHECKED_CAST")
        roots += views.get(WindowManagerGlobal.getInstance()) as List<View>
    }

    /** The activities that start() started, closed as the next test starts. */
    private val started = mutableListOf<ActivityController<LiteActivity>>()

    /** The root views of the windows (activities, dialogs, sheets) that the steps have shown. */
    private val roots = mutableSetOf<View>()
    private val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }

    /**
     * Ends what the screens of earlier tests left running: a text view that never got a width (a
     * hidden row's) waits for one on a background thread without end (ExpandTextView.calculateAndSet),
     * and test after test those waits crowd out the threads and the CPU. The activities of earlier
     * tests are stopped and destroyed, as leaving them does, so that their screens' loads (a feed's rows
     * bound with this test's Koin) end. KoinPerTest calls it as each test starts.
     */
    fun release() {
        started.onEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }.clear()
        fun cancel(view: View) {
            if (view is ExpandTextView) view.cancelJob()
            if (view is ViewGroup) view.children.forEach(::cancel)
        }
        roots.forEach(::cancel)
        roots.clear()
    }

    /** Frames tied to the clock for the step only: the flag is static, and the tests after this one run with it off. */
    fun <T> paused(step: () -> T): T {
        otherThreadsOffTheClock()
        ShadowChoreographer.setPaused(true)
        try {
            return step()
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    /**
     * Paused, Robolectric hands the vsync that the clock reaches to the first Choreographer made in the sandbox. ExoPlayer keeps
     * one for good on its frame-release thread once a test has played a video (VideoFrameReleaseHelper's VSyncSampler), made
     * before this test's main-thread one: it took every frame, the main thread's waited for a vsync without end, its traversal
     * barrier held back the messages behind it (the navigation's fragment commit) and the screen stayed empty. The other
     * threads' Choreographers leave the clock; unpaused, each still gets its frames at once.
     */
    private fun otherThreadsOffTheClock() {
        fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        val receivers = field(ShadowDisplayEventReceiver::class.java, "nativeObjRegistry").get(null) as NativeObjRegistry<*>
        (field(ShadowPausedChoreographer::class.java, "activeChoreographers").get(null) as Set<*>)
            .filter { field(Choreographer::class.java, "mLooper").get(it) != Looper.getMainLooper() }
            .map { receivers.getNativeObject(field(DisplayEventReceiver::class.java, "mReceiverPtr").getLong(field(Choreographer::class.java, "mDisplayEventReceiver").get(it))) }
            .forEach { it.javaClass.getDeclaredMethod("dispose").apply { isAccessible = true }.invoke(it) }
    }
}
