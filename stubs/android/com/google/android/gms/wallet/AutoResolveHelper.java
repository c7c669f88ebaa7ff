// Stand-in for play-services-wallet's com.google.android.gms.wallet.AutoResolveHelper (not served here).
// A payment task that needs the user opens the Google Pay sheet for a result with the caller's request
// code. The sheet is not rebuilt: its result comes only from a test that answers that request with a
// PaymentData extra (see PaymentData).
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final String ACTION_PAYMENT_SHEET = "com.google.android.gms.wallet.LOAD_PAYMENT_DATA";
    public static final String EXTRA_REQUEST = "com.google.android.gms.wallet.PaymentDataRequest";

    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> {
            Exception failure = done.getException();
            if (failure instanceof PaymentsClient.PaymentSheetRequired) {
                Intent sheet = new Intent(ACTION_PAYMENT_SHEET)
                        .putExtra(EXTRA_REQUEST, ((PaymentsClient.PaymentSheetRequired) failure).request.toJson());
                activity.startActivityForResult(sheet, requestCode);
            }
        });
    }
}
