/*
 * Sends one phone-number change to two optional receivers. The wrapped change listener gets the
 * new number first; then the data-binding inverse listener is told the value changed, so a two-way
 * bound property can read it back.
 */
package app.ui.listener;

import com.quaralio.lite_android.ui.view.PhoneNumberView;

import androidx.databinding.InverseBindingListener;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberEntryListener implements PhoneNumberView.OnPhoneNumberChangedListener {

    public final PhoneNumberView.OnPhoneNumberChangedListener listener;
    public final InverseBindingListener bindingListener;

    public PhoneNumberEntryListener(PhoneNumberView.OnPhoneNumberChangedListener onPhoneNumberChangedListener, InverseBindingListener changeListener) {
        this.listener = onPhoneNumberChangedListener;
        this.bindingListener = changeListener;
    }

    @Override
    public void onPhoneNumberChanged(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        PhoneNumberView.OnPhoneNumberChangedListener onPhoneNumberChangedListener = this.listener;
        // Either receiver may be null, and each is skipped on its own, so the binding is still
        // notified when no change listener was given.
        if (onPhoneNumberChangedListener != null) {
            onPhoneNumberChangedListener.onPhoneNumberChanged(phoneNumber);
        }
        InverseBindingListener changeListener = this.bindingListener;
        if (changeListener != null) {
            changeListener.onChange();
        }
    }
}
