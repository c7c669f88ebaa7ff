// Stand-in for play-services-wallet's com.google.android.gms.wallet.PaymentsClient (not served here).
// Google Pay is a billing service and is not rebuilt. Google Pay counts as available, but loading
// payment data never pays: it only hands the request on to the payment sheet (AutoResolveHelper),
// which nothing on this machine answers unless a test does.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PaymentsClient {
    final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(Boolean.TRUE);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new PaymentSheetRequired(request));
    }

    /** The task's failure when the user has to answer the payment sheet for the request. */
    static final class PaymentSheetRequired extends Exception {
        final PaymentDataRequest request;

        PaymentSheetRequired(PaymentDataRequest request) {
            super("the payment sheet must be answered");
            this.request = request;
        }
    }
}
