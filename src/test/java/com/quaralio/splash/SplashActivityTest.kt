package com.quaralio.splash

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.prefs2.SurprisePreferences
import androidx.navigation.fragment.NavHostFragment
import com.quaralio.R
import com.quaralio.consumer.ui.video.VideoActivity
import com.quaralio.lite_android.ui.LiteActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer
import java.io.File

/**
 * The start (the README's start command): the stand-in server, then the launcher activity as
 * Android starts it; each screen shown is printed (its shown views, ids and texts) and saved as
 * a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashActivityTest {
    /**
     * The launcher's splash screen opens the consumer video screen by default; each of its four tabs
     * shows its first screen (a guest's stickers and profile ask to sign in), and the profile's
     * switch opens the work app.
     */
    @Test
    fun theSplashOpensTheVideoScreenWhoseTabsEachShowTheirFirstScreen() {
        StandInServer.startOnce()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        show(splash, "SplashActivity")
        val started = shadowOf(splash).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, started.component?.className)

        val screen = Robolectric.buildActivity(VideoActivity::class.java, started).setup()
        val video = screen.get()
        shadowOf(Looper.getMainLooper()).idle()
        show(video, "VideoActivity")
        val tabs = listOf(R.id.ivHome to R.id.videoListScreen, R.id.ivDailyDrawing to R.id.dailyDrawingMainScreen,
            R.id.ivChest to R.id.unauthorizedScreen, R.id.ivMe to R.id.unauthorizedScreen)
        for ((tab, screen) in tabs) {
            video.findViewById<View>(tab).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            show(video, "VideoActivity-" + video.resources.getResourceEntryName(tab))
            assertEquals(screen, (video.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.currentDestination?.id)
        }
        video.findViewById<View>(R.id.switchToWorkBtn).performClick()
        assertEquals(LiteActivity::class.java.name, shadowOf(video).nextStartedActivity.component?.className)
        screen.close()
    }

    /** When the work app was used last, the splash opens it instead. */
    @Test
    fun theSplashOpensTheWorkAppWhenItWasUsedLast() {
        StandInServer.startOnce()
        SurprisePreferences(RuntimeEnvironment.getApplication()).preferences.edit().putBoolean("should_start_from_consumer", false).commit()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LiteActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        println("Screen $name:")
        print(root, "  ")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
