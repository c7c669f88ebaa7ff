// Stand-in for play-services-wallet's com.google.android.gms.wallet.PaymentData (not served here).
// Google Pay is a billing service and is not rebuilt: nothing here starts or approves a payment.
// getFromIntent only reads the payment JSON that a Google Pay result would carry, under the extra
// "com.google.android.gms.wallet.PaymentData"; no result carries it unless a test puts it there.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    private static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /** The payment in the result intent, or null when it holds none. */
    public static PaymentData getFromIntent(Intent data) {
        String json = data.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
