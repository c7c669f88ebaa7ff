/*
 * Shows a full-screen dialog of gold tiers and runs the purchase through Google Pay and Stripe.
 * Tapping a row matches the row to its tier by id, stores that tier in the view model, logs an
 * event, and asks GooglePayManager to check readiness with the tier's total price. The payment
 * sheet's answer comes back in onActivityResult. There the Google Pay JSON is unwrapped into a
 * Stripe token id, which is passed to proceedBuying together with the stored tier. The tier must
 * be selected before the result arrives, because the result handler reads it back from the view
 * model.
 */
package com.quaralio.consumer.ui.buy_gold

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.AnalyticsTracker
import app.analytics.events.BuyGoldEvent
import app.analytics.events.ScreenNameProvider
import app.common.observeFragmentLiveData
import app.feature.common.GooglePayManager
import app.common.sendAnalyticsEvent
import app.common.showFragmentToast
import app.core.common.ui.buygold.BuyGoldAdapter
import app.gold.GoldBarMapper
import app.media.gone
import com.google.android.gms.wallet.PaymentData
import com.quaralio.R
import com.quaralio.consumer.analytics.ScreenName
import com.quaralio.consumer.ui.view.SurpriseLoader
import com.quaralio.consumer.ui.view.TopBar
import com.stripe.android.model.Token
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BuyGoldDialogFragment : DialogFragment(), ScreenNameProvider {
    override val screenName: ScreenName = ScreenName.BUY_GOLD

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), theme).apply {
            window?.setWindowAnimations(R.style.DialogSlideInOutAnimations)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onCreateDialog, so the theme read there is already AppTheme with no
        // frame.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_buy_gold, container, false)
    }

    private val viewModel by viewModel<BuyGoldViewModel>()
    private val tracker: GooglePayManager by inject()
    /**
     * If arguments are missing, this throws on first use. If the key alone is missing, getBoolean
     * returns false. show() always sets the key.
     */
    private val closeAfterBuying: Boolean by lazy {
        arguments?.getBoolean("closeAfterBuying") ?: throw IllegalArgumentException("closeAfterBuying cannot ce null")
    }

    companion object {
        fun show(fm: FragmentManager, closeAfterBuying: Boolean) {
            val addPaymentMethodDialogFragment = BuyGoldDialogFragment().apply {
                arguments = bundleOf("closeAfterBuying" to closeAfterBuying)
            }
            addPaymentMethodDialogFragment.show(fm, BuyGoldDialogFragment::class.java.simpleName)
        }
    }

    private val goldBricksImageProvider by inject<GoldBarMapper>()
    /**
     * Property initializers run in textual order. goldBricksImageProvider must stay declared above
     * this line, because reading its delegate before it is initialized would fail. Reading it here
     * also resolves the mapper from Koin when the fragment is constructed.
     */
    private val adapter = BuyGoldAdapter(goldBricksImageProvider) {
        // The callback receives a position in the displayed rows. The row's id is then looked up
        // in the tier list, so a list order different from the raw tiers still picks the right
        // tier. For example, if position 0 shows id 7, the tier with id 7 is chosen. A null at any
        // step does nothing.
        viewModel.tierRowsLiveData.value
            ?.getOrNull(it)
            ?.let { itemInSortedList ->
                viewModel.getTiersLiveData().value?.firstOrNull { it.id == itemInSortedList.id }
                    ?.let { originalItem ->
                        viewModel.setSelectedTier(originalItem)
                        AnalyticsTracker.trackEvent(BuyGoldEvent(originalItem.value))
                        tracker.checkReadyToPay(this, originalItem.totalPrice.toString())
                    }
            }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with request code 53 is handled. Cancelled results and other codes are
        // ignored without a message.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    53 -> {
                        data?.let { intent ->
                            val paymentToken = PaymentData.getFromIntent(intent)?.toJson()?.let {
                                Token.fromString(
                                    JSONObject(it).getJSONObject("paymentMethodData")
                                        .getJSONObject("tokenizationData").get("token").toString()
                                )
                            }?.id
                            // A null intent or a null token id shows the generic error toast.
                            paymentToken?.let { stripePaymentToken ->
                                viewModel.proceedBuying(stripePaymentToken, viewModel.getSelectedTier()!!, ::onBuySuccessful)
                            } ?: showFragmentToast(getString(R.string.unexpected_error))

                        } ?: showFragmentToast(getString(R.string.unexpected_error))
                    }
                }
            }
        }
     }

    private fun onBuySuccessful() {
        when {
            closeAfterBuying -> {
                // Dismissing is delayed by the bounce animation's duration, so the dialog stays
                // open for that length of time after the purchase succeeds. Handler() posts to the
                // looper of the calling thread.
                Handler().postDelayed({ dialog?.dismiss() }, AnimationUtils.loadAnimation(
                        context,
                        R.anim.bounce).duration)
            }
            else -> {//do nothing
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TopBar>(R.id.topBar).setActionLeftClickListener { dismiss() }
        requireView().findViewById<RecyclerView>(R.id.rvGoldScreen).adapter = adapter
        // The loader is hidden on every emission of the tier rows, including the first one.
        viewModel.tierRowsLiveData.observeFragmentLiveData(this) {
            requireView().findViewById<SurpriseLoader>(R.id.surpriseLoader).gone()
            adapter.submitList(it)
        }
        viewModel.errors.observeFragmentLiveData(this) {
            showFragmentToast(it.message)
        }
        sendAnalyticsEvent(this)
    }


}
