/*
 * Shows the splash layout, then picks the next screen from a stored flag: the video screen when
 * the flag is true or missing, the lite screen otherwise. Either target receives the extras of the
 * intent that opened this activity. A shared-element transition from the splash view is passed
 * only when the tutorial has been seen (video path) or the user is signed in (lite path);
 * otherwise the target starts with no options.
 */
package com.quaralio.splash

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.common.applyFade
import app.prefs2.SurprisePreferences
import app.viewmodel.AuthViewModel2
import com.quaralio.R
import com.quaralio.consumer.ui.video.VideoActivity
import com.quaralio.lite_android.ui.LiteActivity
import kotlinx.android.synthetic.main.activity_splash.sharedElement
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import com.quaralio.lite_android.di.allModules as liteModules

class SplashActivity : AppCompatActivity() {

    private val settings by inject<SurprisePreferences>()
    private val viewModel by inject<AuthViewModel2>()

    /**
     * Animates the splash view into the target screen's view that has the same transition name.
     */
    private fun createSharedElementBundle(): Bundle? {
        val targetSharedElement: FrameLayout = sharedElement
        return ActivityOptions.makeSceneTransitionAnimation(
            this,
            targetSharedElement,
            sharedElement.transitionName
        ).toBundle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        applyFade()

        // Posting runs the choice once the view is attached, so the scene transition has a live
        // view to animate from.
        sharedElement.post {
            val shouldStartFromConsumer = settings.preferences.getBoolean("should_start_from_consumer", true)
            if (shouldStartFromConsumer) {
                val intent = Intent(this, VideoActivity::class.java)
                intent.putExtras(this.intent)
                startActivity(
                    intent,
                    when {
                        settings.isTutorialSeen -> createSharedElementBundle()
                        else -> null
                    }
                )
            } else {
                // The lite half's modules register the AuthRepository the check below takes;
                // LiteActivity then finds them loaded.
                loadKoinModules(liteModules)
                val intent = Intent(this, LiteActivity::class.java)
                intent.putExtras(this.intent)
                startActivity(
                    intent,
                    when {
                        // Blocks the main thread until the sign-in check returns; an error starts
                        // LiteActivity without the transition.
                        viewModel.isLiteAuthorized() -> createSharedElementBundle()
                        else -> null
                    }
                )
            }
        }
    }
}
