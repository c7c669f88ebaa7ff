/*
 * Hosts the app's drawer-based navigation screen. onCreate sets up transitions, dependency
 * modules, the data-bound layout with its drawer header, window insets and back handling, then
 * initializes Places, analytics and Firebase. The navigation graph is either reused from an
 * existing NavHostFragment or built once the view model emits a start destination. Only after that
 * does onNavGraphInited wire intent handling, destination tracking, drawer events and navigation
 * commands. Intents, including Firebase dynamic links, take one path when the view model reports
 * the user authorized and another when not, and lifecycle callbacks forward results, resumes and
 * update checks to the NominationRepository.
 */
package com.quaralio.lite_android.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Fade
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.quaralio.R
import app.databinding.BaseDrawerBinding as LiteActivityLiteBinding
import app.databinding.LiteBinding as LiteDrawerHeaderBinding
import com.quaralio.lite_android.di.allModules
import com.quaralio.lite_android.providers.PreferencesProviderImpl
import app.analytics.event.AnalyticsLogger
import com.quaralio.lite_android.getColorCompat
import app.model.BackPressedCallback
import app.model.DrawerToggleListener
import app.model.NavDrawerListener
import app.model.NavItemSelectedListener
import app.model.RemoteMessageReceiver
import app.model.WindowInsetsListener
import app.dialog.confirm.NavigationDispatcher
import app.lite.core.repository.NominationRepository
import app.lite.core.repository.deeplink.DeepLink
import app.animation.Result2
import app.ui.bindings.SecondNonNullObserver
import app.ui.bindings.SimpleObserverAlt
import app.ui.bindings.doOnApplyWindowInsets as doOnApplyWindowInsetsTo
import kotlinx.android.synthetic.main.lite_activity_lite.*
import kotlinx.android.synthetic.main.lite_layout_content.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules

class LiteActivity : AppCompatActivity() {

    /**
     * Koin view model delegate, resolved lazily on first access, so the modules loaded in onCreate
     * must be in place before the first getViewModel call.
     */
    private val viewModelLazy by viewModel<LiteViewModel>()
    fun getViewModel(): LiteViewModel = viewModelLazy

    /**
     * Resolved lazily through Koin like the view model; every call here runs inside
     * lifecycleScope.
     */
    private val authHelperLazy by inject<NominationRepository>()
    private inline fun LiteActivity.getAuthHelper(): NominationRepository = authHelperLazy

    /**
     * Forwards each received remote message to the view model; it only receives between onStart
     * and onStop, where it is registered and unregistered.
     */
    private val onRemoteMessageBroadcastReceiver = RemoteMessageReceiver {
        getViewModel().handleRemoteMessage(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shared-element enter animation runs for 150 ms at a constant rate.
        val transition = ChangeBounds()
        transition.interpolator = LinearInterpolator()
        transition.duration = 150

        window?.sharedElementEnterTransition = transition

        // The action bar container and status bar background are excluded from the fade, so they
        // are not faded in with the rest of the window.
        window?.decorView?.let { decorView ->
            val fade = Fade()
            fade.excludeTarget(decorView.findViewById<View>(R.id.action_bar_container), true)
            fade.excludeTarget(android.R.id.statusBarBackground, true)
            window?.enterTransition = fade
        }

        // The window's enter transition is held until startPostponedEnterTransition is called.
        postponeEnterTransition()

        loadKoinModules(allModules)

        val binding = DataBindingUtil.setContentView<LiteActivityLiteBinding>(this, R.layout.lite_activity_lite)

        binding.viewModel = getViewModel()

        // Inflated with attachToRoot false and the nav view as parent for layout params; it is
        // attached explicitly by addHeaderView below.
        val headerBinding = DataBindingUtil.inflate<LiteDrawerHeaderBinding>(
            layoutInflater,
            R.layout.lite_drawer_header,
            binding.navView,
            false
        )
        headerBinding.viewModel = getViewModel()

        // Lets LiveData used in the layout bindings update with this activity's lifecycle.
        binding.lifecycleOwner = this

        binding.navView.addHeaderView(headerBinding.root)

        ViewCompat.setOnApplyWindowInsetsListener(navHost, WindowInsetsListener(this))

        nav_view.getHeaderView(0)?.findViewById<ImageView>(R.id.closeIv)
            ?.setOnClickListener(DrawerToggleListener(this))

        // One instance is shared by the drawer listener and the back dispatcher, so both act on
        // the same callback.
        val backPressedCallback =
            BackPressedCallback(this, false)

        drawer_layout.setScrimColor(getColorCompat(R.color.transparent_gray_middle))

        val drawerListener = NavDrawerListener(this, backPressedCallback)
        drawer_layout.addDrawerListener(drawerListener)

        // Registered with this activity as owner, so the dispatcher removes it when the lifecycle
        // is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Padding is the recorded initial padding plus the current insets, so repeated inset
        // passes do not accumulate. For example, an initial top of 16 with a 24 px inset gives 40
        // every time.
        drawer_layout.doOnApplyWindowInsetsTo(sideMenuRoot) { view, insets, initialPadding ->
            view.updatePadding(
                top = insets.systemWindowInsetTop + initialPadding.top,
                bottom = insets.systemWindowInsetBottom + initialPadding.bottom
            )
            // Returned unconsumed, so other views still receive the insets.
            insets
        }

        Places.initialize(this, this.getString(R.string.lite_place_api_key))
        AnalyticsLogger.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        AnalyticsLogger.userSession = PreferencesProviderImpl(this, Gson())
        FirebaseApp.initializeApp(this)

        // Null on a first launch, because the fragment is only added after the start destination
        // event.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHost)
            ?.let { it as? NavHostFragment }

        // Reuse the existing nav graph if a destination is already set
        val destination = navHostFragment?.navController?.currentDestination
        if (destination != null) {
            onNavGraphInited()
        } else {
            // The event property is nullable; when it is null nothing is observed here and no
            // graph is built.
            getViewModel().initStartDestination()
            getViewModel().events.startDestinationEvent?.observe(
                this,
                SecondNonNullObserver { (startDestination, bundle) ->
                    val navHostFragment = NavHostFragment()

                    // commitNow makes the fragment's navController usable synchronously for the
                    // inflation below. Setting it as the primary navigation fragment lets it take
                    // part in back handling.
                    supportFragmentManager.beginTransaction().add(
                        R.id.navHost,
                        navHostFragment,
                        null
                    ).setPrimaryNavigationFragment(navHostFragment).commitNow()

                    val graph = navHostFragment.navController
                        .navInflater.inflate(R.navigation.lite_navigation_main)
                    graph.setStartDestination(startDestination)

                    navHostFragment.navController.setGraph(graph, bundle)

                    onNavGraphInited()
                })
        }
    }

    /**
     * Needs the navHost fragment to have a graph, so it is called only after either branch in
     * onCreate has one.
     */
    fun onNavGraphInited() {
        val intent = intent
        handleIntent(intent)

        // Mirrors every destination change into the view model's currentDestination.
        supportFragmentManager.findFragmentById(R.id.navHost)?.let { fragment ->
            fragment.findNavController()
                .addOnDestinationChangedListener { _, destination, _ ->
                    getViewModel().currentDestination.value = destination
                }
        }

        nav_view.setNavigationItemSelectedListener(NavItemSelectedListener(this))

        getViewModel().events.openDrawerEvent.observe(this, SimpleObserverAlt {
            drawer_layout.openDrawer(GravityCompat.START)
        })

        getViewModel().events.closeDrawerEvent.observe(this, SimpleObserverAlt {
            drawer_layout.closeDrawers()
        })

        // Each navigation command emitted by the view model is executed against the current nav
        // controller.
        getViewModel().navigationChannel?.observe(this, SecondNonNullObserver { navigationCommand ->
            val navController = navHost.findNavController()
            NavigationDispatcher.navigate(this, navController, navigationCommand)
        })

        // Launched in lifecycleScope, so the update check is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch {
            getAuthHelper().checkUpdate(this@LiteActivity)
        }

        // Starts the target activity by class name at runtime. If the class cannot be loaded, the
        // exception is printed and this activity stays open. finish runs only after startActivity
        // succeeds.
        tvOpenConsumer.setOnClickListener {
            try {
                startActivity(Intent(this, Class.forName("com.quaralio.consumer.ui.video.VideoActivity")))
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Entered from onNavGraphInited for the launch intent and from onNewIntent for later ones.
     */
    fun handleIntent(intent: Intent) {
        if (getViewModel().isAuthorized()) {
            val handleAuthorizedIntent: (Uri) -> Unit = { link: Uri ->
                getViewModel().handleDeepLink(link)
            }

            lifecycleScope.launch {
                val pendingDynamicLinkData = Firebase.dynamicLinks.getDynamicLink(intent).await()
                pendingDynamicLinkData?.link?.let { handleAuthorizedIntent(it) }
            }

            getViewModel().handleIntent(intent)
        } else {
            // Unauthorized users only get links the view model resolves successfully, and only
            // magic links lead to navigation.
            val handleUnauthorizedIntent: (Uri) -> Unit = { link: Uri ->
                lifecycleScope.launch {
                    when (val result = getViewModel().handleUnauthorizedDeepLink(link)) {

                        is Result2.Success -> {
                            when (val deepLink = result.data) {
                                is DeepLink.MagicDeepLink -> supportFragmentManager.findFragmentById(R.id.navHost)?.let { fragment ->
                                    val navController = fragment.findNavController()
                                    // Only navigate when the graph can handle the link
                                    val isMagicLink = navController.graph.any {
                                        // NavGraph is iterable over its destinations; navigation
                                        // happens only if one of them declares a matching deep
                                        // link, which avoids navigating to a URI the graph
                                        // rejects.
                                        it.hasDeepLink(deepLink.uri)
                                    }
                                    if (isMagicLink) {
                                        navController.navigate(deepLink.uri)
                                    }
                                }
                                else -> Unit
                            }

                        }
                        else -> Unit
                    }
                }
            }

            lifecycleScope.launch {
                val pendingDynamicLinkData = Firebase.dynamicLinks.getDynamicLink(intent).await()
                pendingDynamicLinkData?.link?.let { handleUnauthorizedIntent(it) }
            }

            // Only the unauthorized path clears the intent's extras; the authorized path passes
            // the intent with its extras to the view model.
            intent.replaceExtras(Bundle())
        }

    }

    /**
     * Finishes immediately instead of running the return transition.
     */
    override fun finishAfterTransition() {
        finish()
    }

    /**
     * Only the request and result codes are forwarded; the data intent is not passed on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        lifecycleScope.launch {
            getAuthHelper().checkActivityResult(this@LiteActivity, requestCode, resultCode)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes later reads of intent return this one rather than the launch intent.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launch {
            // Runs on every resume, including returns from other activities.
            getAuthHelper().openNominations(this@LiteActivity)
        }
    }

    override fun onStart() {
        super.onStart()
        // RECEIVER_NOT_EXPORTED limits delivery of this action to broadcasts from the app itself.
        registerReceiver(
            onRemoteMessageBroadcastReceiver,
            IntentFilter("action_lite_remote_message"),
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(onRemoteMessageBroadcastReceiver)
    }

    companion object {
        const val defaultSongId = 0
    }
}
