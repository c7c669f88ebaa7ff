/*
 * Tests the send screens' view models and dialogs against one stored draft, "draft-1". setUp
 * restarts Koin with a signed-in module, the send module and a mention parser, then saves a fresh
 * SurpriseDraft. Each test resolves its view model or shows its dialog, points the interactor at
 * the draft with selectCover, acts, and waits with awaitMain. awaitMain runs the main looper while
 * network answers come in on other threads. storedDraft then reads the draft back through a newly
 * resolved repository, so assertions see what was persisted rather than view model state.
 */
package com.quaralio.consumer.ui.video.send

import android.media.MediaMetadataRetriever
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.draft.SurpriseDraft
import app.feature.common.Result2
import app.hashtag.span.MentionParser
import app.hashtag.span.MentionTextParser
import app.ui.send.whocanview.WhoCanViewListItem
import com.quaralio.R
import com.quaralio.consumer.di.sendSurpriseModule
import com.quaralio.consumer.ui.video.send.SendTestSupport.awaitMain
import com.quaralio.consumer.ui.video.send.cover.VideoCoverListItem
import com.quaralio.consumer.ui.video.send.cover.VideoCoverViewModel
import com.quaralio.consumer.ui.video.send.customize.CustomizeSurpriseViewModel
import com.quaralio.consumer.ui.video.send.customize.applyCoupon
import com.quaralio.consumer.ui.video.send.customize.validateSurprise
import com.quaralio.consumer.ui.video.send.models.ReceiverValueType
import com.quaralio.consumer.ui.video.send.send_to.SendToViewModel
import com.quaralio.consumer.ui.video.send.who_can_view.WhoCanViewViewModel
import com.quaralio.consumer.watch.onMain
import com.quaralio.consumer.watch.tapAsSeen
import com.quaralio.consumer.ui.video.send.send_to.dialog.email.EmailInputDialog
import com.quaralio.consumer.ui.video.send.send_to.dialog.phone.PhoneNumberDialog
import d.a.b.a.a.videocover.VideoCoverRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.time.Duration

/** Choosing the receiver, the prize's price and coupon, and the payment, on a stored draft. */
@RunWith(RobolectricTestRunner::class)
class SendSurpriseTest {

    private val context = RuntimeEnvironment.getApplication()
    private val draftId = "draft-1"

    /**
     * Resolves T from the running Koin context and passes the arguments as injection parameters: a
     * draft id for CustomizeSurpriseViewModel, an empty list for VideoCoverViewModel.
     */
    private inline fun <reified T> koin(vararg parameters: Any): T = KoinContextHandler.get().get { parametersOf(*parameters) }

    /**
     * A getter, so every read resolves the repository again and selects draft-1 before it is used.
     */
    private val repository get() = koin<VideoCoverRepository>().apply { selectCover(draftId) }
    /**
     * The draft must exist, as setUp stores it; the !! fails the test otherwise.
     */
    private fun storedDraft() = onMain { repository.getUploadState()!! }

    @Before
    fun setUp() {
        // Stopping first clears any context left running, since startKoin refuses to start while
        // one is active.
        stopKoin(); startKoin {
            modules(SendTestSupport.signedInModule(context), sendSurpriseModule, module {
                factory<MentionParser> { MentionTextParser("@") }
            })
        }
        // The draft's video path is cacheDir/clip.mp4, the path the cover test gives metadata for.
        onMain { repository.saveState(SurpriseDraft.create(draftId, "${context.cacheDir}/clip.mp4")) }
    }

    @After
    fun tearDown() = stopKoin()

    private fun showDialog(dialog: DialogFragment): DialogFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The dialogs read the draft id from their DRAFT_ID argument.
        dialog.arguments = android.os.Bundle().apply { putString("DRAFT_ID", draftId) }
        dialog.show(activity.supportFragmentManager, "input")
        // Runs the show transaction at once so the caller can reach the dialog's view straight
        // away.
        activity.supportFragmentManager.executePendingTransactions()
        return dialog
    }

    /** Types into the dialog's input, then tells whether its confirm button takes it. */
    private fun type(dialog: DialogFragment, inputId: Int, text: String): Boolean {
        // The input id names a wrapper view; its EditText is looked up inside it by R.id.editText.
        dialog.requireView().findViewById<android.view.View>(inputId).findViewById<EditText>(R.id.editText).setText(text)
        // A condition that is always true idles the main looper exactly once, so work posted by
        // the text change runs before the button's state is read.
        awaitMain { true }
        return dialog.requireView().findViewById<TextView>(R.id.btnPositive).isEnabled
    }

    @Test
    fun aUserFoundOnTheServerBecomesTheReceiver() {
        val viewModel = koin<SendToViewModel>().apply { interactor.selectCover(draftId) }
        viewModel.users.observeForever(Observer { })
        // The screen opens on everyone (an empty query), then searches.
        awaitMain { (viewModel.users.value?.size ?: 0) > 1 }

        // The query matches a single user, whose username is ben.
        viewModel.searchReceivers("okafor")
        awaitMain { viewModel.users.value?.map { it.username } == listOf("ben") }
        var done = false
        viewModel.applyUserAsReceiver(viewModel.users.value!!.single()) { done = true }

        awaitMain { done }
        // The stored receiver value is "2", not the username that was listed.
        assertEquals("2", storedDraft().receiverData.receiverValue)
        assertEquals(ReceiverValueType.USER_RECEIVER_VALUE_TYPE, storedDraft().receiverData.receiverValueType)
    }

    @Test
    fun theSendToScreenListsTheServersUsersForTheTypedQuery() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The graph's start screen gets draftId as its argument; its view is reached through the
        // host's primary navigation fragment.
        val host = NavHostFragment.create(R.navigation.nav_graph_customize_surprise, bundleOf("draftId" to draftId))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val users = screen.findViewById<RecyclerView>(R.id.usersRecyclerView)
        // More than one row means the opening list for the empty query has loaded.
        awaitMain { users.adapter!!.itemCount > 1 }

        screen.findViewById<EditText>(R.id.userTv).setText("marchetti")
        // Moves the main looper's clock 300 ms ahead so work posted with a delay after typing gets
        // to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        // A single row means the list now shows the answer for "marchetti", under the "Results"
        // header.
        awaitMain { users.adapter!!.itemCount == 1 }
        assertEquals("Results", screen.findViewById<TextView>(R.id.listHeader).text.toString())
    }

    @Test
    fun theChosenAudienceIsKeptWithTheDraftAndShownSelected() {
        val viewModel = koin<WhoCanViewViewModel>().apply { interactor.selectCover(draftId) }
        var modes: List<WhoCanViewListItem>? = null
        viewModel.privateModeLiveData.observeForever { modes = it }
        awaitMain { modes?.size == 3 }

        // Modes are identified by string resource ids; friends is one of the three offered.
        viewModel.applyMode(R.string.friends)

        // Exactly one item is selected, and it is the friends mode.
        awaitMain { modes!!.singleOrNull { it.selected }?.id == R.string.friends }
        assertEquals(R.string.friends, storedDraft().privateMode)
    }

    @Test
    fun theCoverFrameIsMeasuredOnTheVideoAndKeptWithTheDraft() {
        // Gives the draft's video a duration of 8000 ms, which the view model measures its
        // position against.
        ShadowMediaMetadataRetriever.addMetadata("${context.cacheDir}/clip.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "8000")
        // Both LiveData are observed so that their values are computed.
        val viewModel = koin<VideoCoverViewModel>(emptyList<VideoCoverListItem>()).apply { interactor.selectCover(draftId) }
        viewModel.surpriseDraftLiveData.observeForever { }
        viewModel.positionLiveData.observeForever { }

        viewModel.progress.value = 0.25f
        // 0.25 of 8000 ms gives the position 2000.
        awaitMain { viewModel.positionLiveData.value == 2000L }
        var saved = false
        viewModel.saveCover { saved = true }

        awaitMain { saved }
        assertEquals(2000L, storedDraft().framePosition)
    }

    @Test
    fun anEmailReceiverIsTakenOnlyWhenTheAddressIsValid() {
        val dialog = showDialog(EmailInputDialog())

        // The first address is refused and the button stays disabled; the second, which only adds
        // ".example", is taken.
        assertFalse(type(dialog, R.id.emailInput, "cleo@northwind"))
        assertTrue(type(dialog, R.id.emailInput, "cleo@northwind.example"))
        tapAsSeen(dialog.requireView().findViewById<TextView>(R.id.btnPositive))

        // The dialog counts as done once it is being removed or is no longer added.
        awaitMain { dialog.isRemoving || !dialog.isAdded }
        assertEquals("cleo@northwind.example", storedDraft().receiverData.receiverValue)
        assertEquals(ReceiverValueType.EMAIL_RECEIVER_VALUE_TYPE, storedDraft().receiverData.receiverValueType)
    }

    @Test
    fun aPhoneReceiverIsTakenOnlyWhenTheNumberIsValid() {
        val dialog = showDialog(PhoneNumberDialog())

        // Two digits are refused.
        assertFalse(type(dialog, R.id.phoneInput, "12"))
        assertTrue(type(dialog, R.id.phoneInput, "2025550143"))
        tapAsSeen(dialog.requireView().findViewById<TextView>(R.id.btnPositive))

        awaitMain { dialog.isRemoving || !dialog.isAdded }
        assertEquals(ReceiverValueType.PHONE_RECEIVER_VALUE_TYPE, storedDraft().receiverData.receiverValueType)
        // Only the ending is checked, so whatever the dialog stores before the digits does not
        // affect this test.
        assertTrue(storedDraft().receiverData.receiverValue!!.endsWith("2025550143"))
    }

    @Test
    fun thePrizeIsPricedByTheServerAndOnlyAValidCouponLowersIt() {
        // As the customize screen does: its draft is the one the interactor works on.
        val viewModel = koin<CustomizeSurpriseViewModel>(draftId).apply { interactor.selectCover(draftId) }
        val costs = mutableListOf<String>()
        // Only successful results add a price, so costs lists each price the server returned, in
        // order.
        viewModel.costLiveData.observeForever { (it as? Result2.Success)?.let { costs += it.data.price } }
        val errors = mutableListOf<String?>()
        // Null errors are skipped; each message is kept.
        viewModel.errors.observeForever { it?.let { errors += it.message } }

        onMain { viewModel.calculateCost("5.00") }
        // For "5.00" the server answers 5.50.
        awaitMain { costs.lastOrNull() == "5.50" }

        viewModel.applyCoupon("NOPE")
        awaitMain { errors.isNotEmpty() }
        // An invalid coupon gives exactly this one message and leaves the stored coupon empty.
        assertEquals(listOf("Coupon code is invalid"), errors)
        assertEquals("", storedDraft().couponCode)

        viewModel.applyCoupon("WELCOME5")
        // The valid coupon must be stored on the draft before the price is asked for again.
        awaitMain { storedDraft().couponCode == "WELCOME5" }
        onMain { viewModel.calculateCost("5.00") }
        // With WELCOME5 the same 5.00 prices at 4.50, one unit below the 5.50 charged without it.
        awaitMain { costs.lastOrNull() == "4.50" }
    }

    @Test
    fun thePaymentTokenIsStoredWithTheDraftBeforeItIsHandedOn() {
        // As the customize screen does: its draft is the one the interactor works on.
        val viewModel = koin<CustomizeSurpriseViewModel>(draftId).apply { interactor.selectCover(draftId) }
        var handedOn: String? = null

        // The callback gets what the view model hands on after the token is stored.
        viewModel.validateSurprise("tok_visa") { handedOn = it }

        awaitMain { handedOn != null }
        // What is handed on is the draft id, and the token is already on the stored draft.
        assertEquals(draftId, handedOn)
        assertEquals("tok_visa", storedDraft().paymentToken)
    }
}
