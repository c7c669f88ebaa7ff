package com.quaralio.lite_android.ui

import android.os.Looper
import android.view.View
import app.prefs.AppPreferences
import app.prefs2.SurprisePreferences
import com.quaralio.R
import com.quaralio.lite_android.di.allModules
import com.quaralio.consumer.ui.video.VideoActivity
import com.quaralio.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.error.NoParameterFoundException
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/**
 * The start: with the work app last used (`should_start_from_consumer` false), the launcher
 * loads the lite modules, asks them whether the user is signed in and opens LiteActivity.
 */
@RunWith(RobolectricTestRunner::class)
class LiteStartTest {

    @Test
    fun theLauncherOpensTheWorkAppWhenItWasLastUsed() {
        StandInServer.startOnce()
        KoinContextHandler.get().get<SurprisePreferences>().preferences.edit()
            .putBoolean("should_start_from_consumer", false).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(LiteActivity::class.java.name, intent.component?.className)

        val lite = LiteScreens.start(intent).get()
        assertEquals(R.id.signInLinkFragment, LiteScreens.navController(lite).currentDestination?.id)

        // its update check reads the app config from the server and keeps it
        LiteScreens.await { KoinContextHandler.get().get<AppPreferences>().getState() != null }

        // every lite definition resolves; those that take their screen's arguments are resolved by their screens
        val koin = KoinContextHandler.get()
        val unresolved = allModules.flatMap { it.rootScope.definitions }.mapNotNull { definition ->
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) { parametersOf() } }.exceptionOrNull()
                ?.let { generateSequence(it) { e -> e.cause }.last() }?.takeIf { it !is NoParameterFoundException }
                ?.let { "${definition.primaryType} ${definition.qualifier}: $it" }
        }
        assertEquals("", unresolved.joinToString("\n"))
    }

    /** The switch of apps: the drawer's "open the consumer app" starts the consumer's VideoActivity and leaves the work app. */
    @Test
    fun theDrawerSwitchOpensTheConsumerApp() {
        val lite = LiteScreens.start().get()
        lite.findViewById<View>(R.id.tvOpenConsumer).performClick()
        assertEquals(VideoActivity::class.java.name, shadowOf(lite).nextStartedActivity.component?.className)
        assertTrue(lite.isFinishing)
    }
}
