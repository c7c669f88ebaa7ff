package app.feature.common

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import org.json.JSONArray
import org.json.JSONObject

/**
 * Google Pay for the screens that sell: when Google Pay can be used, opens its payment sheet for
 * the price. The sheet's answer reaches the screen's onActivityResult under
 * [LOAD_PAYMENT_DATA_REQUEST_CODE]; a paid answer carries the PaymentData whose tokenization data
 * holds the Stripe token the screens send on.
 */
class GooglePayManager(private val context: Context) {

    private val paymentsClient: PaymentsClient by lazy {
        Wallet.getPaymentsClient(
            context,
            Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_TEST).build()
        )
    }

    fun checkReadyToPay(fragment: Fragment, price: String) {
        paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(baseRequest().toString()))
            .addOnCompleteListener { task ->
                // Without Google Pay nothing is opened and nothing is paid.
                if (task.isSuccessful && task.result == true) {
                    val request = PaymentDataRequest.fromJson(paymentDataRequest(price).toString())
                    AutoResolveHelper.resolveTask(
                        paymentsClient.loadPaymentData(request),
                        fragment.requireActivity(),
                        LOAD_PAYMENT_DATA_REQUEST_CODE
                    )
                }
            }
    }

    private fun baseRequest() = JSONObject()
        .put("apiVersion", 2)
        .put("apiVersionMinor", 0)
        .put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod()))

    private fun cardPaymentMethod() = JSONObject()
        .put("type", "CARD")
        .put(
            "parameters", JSONObject()
                .put("allowedAuthMethods", JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                .put("allowedCardNetworks", JSONArray().put("AMEX").put("MASTERCARD").put("VISA"))
        )
        .put(
            "tokenizationSpecification", JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", JSONObject().put("gateway", "stripe").put("stripe:version", "2020-08-27"))
        )

    private fun paymentDataRequest(price: String) = baseRequest()
        .put(
            "transactionInfo", JSONObject()
                .put("totalPrice", price)
                .put("totalPriceStatus", "FINAL")
                .put("currencyCode", "USD")
        )

    companion object {
        /** The request code the screens match in onActivityResult. */
        const val LOAD_PAYMENT_DATA_REQUEST_CODE = 53
    }
}
