package com.quaralio

import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric creates the manifest's Application (MainApplication, which starts Koin) for every
 * test in one JVM: the Koin of the test before is stopped first, as a new process would start
 * without one.
 */
class KoinPerTest : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
    }
}
