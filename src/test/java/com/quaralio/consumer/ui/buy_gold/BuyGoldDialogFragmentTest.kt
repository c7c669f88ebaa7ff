/*
 * Checks the gold-buying dialog end to end. Each test restarts Koin with a signed-in module, the
 * buy-gold and payment-method modules and a real `GoldApi`, then opens the dialog on a bare
 * activity. It taps a tier and hands the payment result straight to `onActivityResult`, as the
 * payment sheet would. Whether the backend accepts payment is switched with
 * `SendTestSupport.acceptPayments`, and `tearDown` switches it back off. The outcome is read
 * twice: from the balance row on screen and from the server through the same `GoldApi` the dialog
 * uses.
 */
package com.quaralio.consumer.ui.buy_gold

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.feature.common.GooglePayManager
import app.net.api.GoldApi
import com.google.android.gms.wallet.AutoResolveHelper
import com.quaralio.R
import com.quaralio.consumer.di.GoldApiDefinition
import com.quaralio.consumer.di.buyGoldModule
import com.quaralio.consumer.di.paymentMethodModule
import com.quaralio.consumer.ui.video.send.payment_method.PaymentMethodFragment
import app.database.dao.GoldBalanceDao
import com.quaralio.consumer.watch.onMain
import com.quaralio.consumer.watch.tapAsSeen
import com.quaralio.consumer.ui.video.send.SendTestSupport
import com.quaralio.consumer.ui.video.send.SendTestSupport.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.context.KoinContextHandler
import org.koin.core.parameter.emptyParametersHolder
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BuyGoldDialogFragmentTest {

    /**
     * The Robolectric application, shared by the Koin modules and `GooglePayManager`.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Any earlier Koin context is stopped first, so `startKoin` finds no app already running.
     * Every call therefore builds a fresh graph, and the dialog and `serverBalance` resolve the
     * same `GoldApi` single.
     */
    private fun openScreen(): Pair<AppCompatActivity, BuyGoldDialogFragment> {
        stopKoin(); startKoin {
            modules(SendTestSupport.signedInModule(context), buyGoldModule, paymentMethodModule, module {
                // `GoldApiDefinition` is built with this scope and no parameters and bound as
                // `GoldApi`, so `get<GoldApi>()` resolves it.
                single { GoldApiDefinition(this, emptyParametersHolder()) as GoldApi }
                single { GooglePayManager(context) }
            })
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // `executePendingTransactions` commits the show at once, so the tag lookup below finds the
        // fragment without waiting.
        BuyGoldDialogFragment.show(activity.supportFragmentManager, false)
        activity.supportFragmentManager.executePendingTransactions()
        val fragment = activity.supportFragmentManager.findFragmentByTag("BuyGoldDialogFragment") as BuyGoldDialogFragment
        // The balance row and the three tiers of the stand-in backend.
        awaitMain { fragment.view?.findViewById<RecyclerView>(R.id.rvGoldScreen)?.adapter?.itemCount == 4 }
        return activity to fragment
    }

    /**
     * Waits for the tier's row to be laid out, taps its action button, and asserts that the
     * payment sheet was requested with the screen's request code. No sheet activity ever runs. The
     * caller must pass the returned intent to the dialog's `onActivityResult` itself.
     */
    private fun tapTier(activity: AppCompatActivity, fragment: BuyGoldDialogFragment, position: Int): Intent {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvGoldScreen)
        awaitMain { list.findViewHolderForAdapterPosition(position) != null }
        tapAsSeen(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.btnAction))
        // Google Pay's payment sheet is asked for, under the screen's request code.
        awaitMain { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // Reading `nextStartedActivityForResult` removes the entry, so a later peek sees only
        // activities started after this.
        val sheet = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AutoResolveHelper.ACTION_PAYMENT_SHEET, sheet.intent.action)
        assertEquals(GooglePayManager.LOAD_PAYMENT_DATA_REQUEST_CODE, sheet.requestCode)
        // What Google Pay hands back once the buyer paid: a Stripe card token.
        return Intent().putExtra("com.google.android.gms.wallet.PaymentData",
            """{"paymentMethodData":{"tokenizationData":{"token":"{\"id\":\"tok_visa\",\"object\":\"token\",\"type\":\"card\",\"created\":1600000000,\"livemode\":false,\"used\":false,\"card\":{\"id\":\"card_1\",\"object\":\"card\",\"brand\":\"Visa\",\"last4\":\"4242\",\"exp_month\":12,\"exp_year\":2030}}"}}}""")
    }

    /**
     * Row 0 is the balance row; the `!!` throws if it is not laid out yet.
     */
    private fun shownBalance(fragment: BuyGoldDialogFragment) =
        fragment.requireView().findViewById<RecyclerView>(R.id.rvGoldScreen).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<TextView>(R.id.goldBalanceView_text).text.toString()

    /**
     * Blocks on the suspend call and reads the balance the server holds now; a null response fails
     * the test through `!!`.
     */
    private fun serverBalance() = runBlocking { KoinContextHandler.get().get<GoldApi>().getGoldBalance()!!.balance }

    @After
    fun tearDown() {
        // Payments are declined again for the next test, whatever this test set.
        SendTestSupport.acceptPayments(false)
        stopKoin()
    }

    @Test
    fun aPaidTierAddsItsGoldToTheShownBalance() {
        val (activity, fragment) = openScreen()
        val before = serverBalance()
        // The first tier after the balance row: 1200 gold.
        val paid = tapTier(activity, fragment, 1)
        SendTestSupport.acceptPayments(true)

        fragment.onActivityResult(GooglePayManager.LOAD_PAYMENT_DATA_REQUEST_CODE, Activity.RESULT_OK, paid)

        awaitMain { shownBalance(fragment) == (before + 1200).toString() }
        assertEquals(before + 1200, serverBalance())
    }

    @Test
    fun aTierThePaymentServiceRefusesIsNotBought() {
        val (activity, fragment) = openScreen()
        val before = serverBalance()
        val paid = tapTier(activity, fragment, 1)

        fragment.onActivityResult(GooglePayManager.LOAD_PAYMENT_DATA_REQUEST_CODE, Activity.RESULT_OK, paid)

        awaitMain { ShadowToast.getLatestToast() != null }
        assertEquals("Payment was declined", ShadowToast.getLatestToast().view.findViewById<TextView>(R.id.toastTv).text.toString())
        assertEquals(before, serverBalance())
        assertEquals("0", shownBalance(fragment))
    }

    @Test
    fun aCancelledPaymentSheetBuysNothing() {
        val (activity, fragment) = openScreen()
        tapTier(activity, fragment, 1)

        fragment.onActivityResult(GooglePayManager.LOAD_PAYMENT_DATA_REQUEST_CODE, Activity.RESULT_CANCELED, null)

        awaitMain { true }
        assertNull(ShadowToast.getLatestToast())
        assertEquals("0", shownBalance(fragment))
    }

    @Test
    fun thePaymentScreenShowsTheKeptBalanceAndBuysMoreGold() {
        val (activity, _) = openScreen()
        onMain { KoinContextHandler.get().get<GoldBalanceDao>().setBalance(250) }
        val payment = PaymentMethodFragment().apply { show(activity.supportFragmentManager, "payment") }
        activity.supportFragmentManager.executePendingTransactions()

        awaitMain { payment.requireView().findViewById<TextView>(R.id.goldBalanceView_text).text.toString() == "250" }
        tapAsSeen(payment.requireView().findViewById<android.view.View>(R.id.btnBuyMore))

        awaitMain { payment.childFragmentManager.findFragmentByTag("BuyGoldDialogFragment") != null }
    }

    @Test
    fun goldBoughtFromThePaymentScreenClosesItsSheet() {
        val (activity, _) = openScreen()
        val payment = PaymentMethodFragment().apply { show(activity.supportFragmentManager, "payment") }
        activity.supportFragmentManager.executePendingTransactions()
        tapAsSeen(payment.requireView().findViewById<android.view.View>(R.id.btnBuyMore))
        // Looked up afresh on each call, because the dialog leaves the child fragment manager once
        // it closes and the lookup then gives null.
        val sheet = { payment.childFragmentManager.findFragmentByTag("BuyGoldDialogFragment") as BuyGoldDialogFragment? }
        awaitMain { sheet()?.view?.findViewById<RecyclerView>(R.id.rvGoldScreen)?.adapter?.itemCount == 4 }
        // `tapTier` is handed the host activity, because the payment sheet is expected to be
        // started from that activity even for a nested dialog.
        val paid = tapTier(activity, sheet()!!, 1)
        SendTestSupport.acceptPayments(true)

        sheet()!!.onActivityResult(GooglePayManager.LOAD_PAYMENT_DATA_REQUEST_CODE, Activity.RESULT_OK, paid)

        // The sheet closes once its bounce has played.
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); sheet() == null }
        // A successful purchase shows no toast, unlike a declined one.
        assertNull(ShadowToast.getLatestToast())
    }
}
