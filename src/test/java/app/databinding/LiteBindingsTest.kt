package app.databinding

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.quaralio.lite_android.DataBinderMapperImpl
import androidx.fragment.app.FragmentActivity
import app.remote.SettingsRepository
import com.quaralio.lite_android.di.allModules
import kotlinx.coroutines.runBlocking
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import stubs.server.StandInServer
import com.quaralio.R
import app.signup.actions.workspace.SignUpAddPhoneFragmentArgs
import com.quaralio.lite_android.ui.signup.addphone.SignUpAddPhoneParams
import com.quaralio.lite_android.ui.signup.addphone.SignUpAddPhoneViewModel
import com.quaralio.lite_android.ui.goals.GoalsViewModel
import com.quaralio.lite_android.ui.goals.all_goals.AllGoalsViewModel
import org.koin.core.parameter.parametersOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Each layout of com.quaralio.lite_android.DataBinderMapperImpl inflates through DataBindingUtil, as the screens
 * inflate, into the binding class that the mapper names for its compiled tag, which then binds with its variables
 * unset, or with its view model where the screen's own values are needed (included layouts bind through the mapper as well).
 */
@RunWith(RobolectricTestRunner::class)
class LiteBindingsTest {
    /** Layouts bound with their view model, as their screen binds them: the add-phone field takes a number, never none; the goals' titles are resources the view model names. */
    private val viewModels = mapOf<String, () -> Any>(
        "lite_fragment_sign_up_add_phone" to {
            KoinContextHandler.get().get<SignUpAddPhoneViewModel> { parametersOf(SignUpAddPhoneFragmentArgs(SignUpAddPhoneParams("ava@northwind.example", "Ava"))) }
        },
        "lite_fragment_all_goals" to { KoinContextHandler.get().get<AllGoalsViewModel>() },
        "lite_fragment_detailed_habit" to { KoinContextHandler.get().get<GoalsViewModel>() },
    )

    @Test
    fun eachLayoutBuildsTheBindingItsMapperNamesAndBinds() {
        // the lite modules and the server's app config, as LiteActivity has them: the mention views take their span hosts from them
        StandInServer.startOnce()
        loadKoinModules(allModules)
        runBlocking { KoinContextHandler.get().get<SettingsRepository>().fetchSettings() }
        // An activity's inflater, as the screens inflate, so that a layout's navigation host (FragmentContainerView) has its fragment manager;
        // created only: a host gets its graph, whose first screen, which needs the screen around the host, doesn't start
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val context = ContextThemeWrapper(activity, R.style.AppTheme)
        val inflater = activity.layoutInflater.cloneInContext(context)
        val layouts = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP
        assertEquals(171, layouts.size())
        val failures = (0 until layouts.size()).mapNotNull { i ->
            val name = context.resources.getResourceEntryName(layouts.keyAt(i))
            runCatching {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layouts.keyAt(i), null, false)
                // 79: the view model's id, as BaseBindingFragment sets it
                viewModels[name]?.let { binding.setVariable(79, it()) }
                binding.executePendingBindings()
                assertSame(binding, binding.root.getTag(R.id.dataBinding))
            }.exceptionOrNull()?.let { "$name: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        assertEquals("", failures.joinToString("\n"))
    }

    /** A sending nomination's row hands its expand callback to its upload counters' like count and its action callback to their share count. */
    @Test
    fun aSendingNominationsRowRunsEachCallbackFromItsOwnCounter() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<FeedMessageBinding>(LayoutInflater.from(ContextThemeWrapper(activity, R.style.AppTheme)),
            R.layout.lite_item_feed_create_nomination, null, false)
        val ran = mutableListOf<String>()
        binding.setOnExpand { ran += "expand" }
        binding.setOnAction { ran += "action" }
        binding.setLiked(true) // the counters shown
        activity.setContentView(binding.root)
        shadowOf(Looper.getMainLooper()).idle() // the row and its counters bound, as on screen
        binding.uploadActions.binding.likeCount.performClick()
        binding.uploadActions.binding.shareCount.performClick()
        assertEquals(listOf("expand", "action"), ran)
    }
}
