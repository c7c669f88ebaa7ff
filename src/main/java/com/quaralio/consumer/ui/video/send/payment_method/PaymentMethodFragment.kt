/*
 * A full-screen dialog that shows the current gold balance and offers payment options. onCreate
 * sets the dialog style. onViewCreated then wires the view model's balance LiveData into
 * GoldBalanceView, makes the top bar's left action close the dialog, and attaches click listeners
 * to the buy-more button and the two payment method views.
 */
package com.quaralio.consumer.ui.video.send.payment_method

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.common.observeFragmentLiveData
import app.surprise.gold.NoOpClickListener
import com.quaralio.R
import com.quaralio.consumer.ui.view.PaymentMethodView
import com.quaralio.consumer.ui.view.ShiningButton
import com.quaralio.consumer.ui.view.TopBar
import com.quaralio.consumer.ui.view.gold_balance.GoldBalanceView
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.PaymentMethodClickListener

class PaymentMethodFragment : DialogFragment() {

    private val viewModel: PaymentMethodViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect if it is called before the dialog is built, so it belongs in
        // onCreate rather than later callbacks.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.payment_method_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emitted balance is pushed into GoldBalanceView, which is looked up again on every
        // update.
        observeFragmentLiveData(viewModel.goldBalanceLiveData, this) {
            requireView().findViewById<GoldBalanceView>(R.id.viewGoldBalance).balance = it
        }

        requireView().findViewById<TopBar>(R.id.topBar).apply {
            setActionLeftClickListener {
                dismiss()
            }
        }

        // The buy-more button and the Google option share one listener type, told apart only by
        // index 0 or 1 plus this fragment.
        requireView().findViewById<ShiningButton>(R.id.btnBuyMore).setOnClickListener(PaymentMethodClickListener(0, this))
        requireView().findViewById<PaymentMethodView>(R.id.goldPM).setOnClickListener(NoOpClickListener.INSTANCE)
        requireView().findViewById<PaymentMethodView>(R.id.googlePM).setOnClickListener(PaymentMethodClickListener(1, this))

        // The initial selection is Google, not gold; nothing in this fragment changes it after a
        // click.
        requireView().findViewById<PaymentMethodView>(R.id.googlePM).setAsSelected(true)
        requireView().findViewById<PaymentMethodView>(R.id.goldPM).setAsSelected(false)
    }

}
