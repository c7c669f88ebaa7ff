/*
 * Passes each PIN code change to an optional wrapped listener, then signals the data-binding
 * inverse listener so a two-way bound property picks up the new code.
 */
package app.ui.listener;

import com.quaralio.lite_android.ui.view.PINView;

import androidx.databinding.InverseBindingListener;

import kotlin.jvm.internal.Intrinsics;

public final class PinEntryListener implements PINView.CodeChangedListener {

    public final PINView.CodeChangedListener listener;
    public final InverseBindingListener bindingListener;

    public PinEntryListener(PINView.CodeChangedListener codeChangedListener, InverseBindingListener changeListener) {
        this.listener = codeChangedListener;
        this.bindingListener = changeListener;
    }

    @Override
    public void onCodeChanged(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        PINView.CodeChangedListener codeChangedListener = this.listener;
        // A null receiver is skipped; the other one is still called.
        if (codeChangedListener != null) {
            codeChangedListener.onCodeChanged(code);
        }
        InverseBindingListener changeListener = this.bindingListener;
        if (changeListener != null) {
            changeListener.onChange();
        }
    }
}
