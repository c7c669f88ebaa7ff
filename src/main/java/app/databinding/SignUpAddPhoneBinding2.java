/*
 * Binds the phone sign-up screen to a SignUpAddPhoneViewModel. Six LiveData fields drive the phone
 * input, PIN view, back icon, PIN container and continue button, while two inverse listeners write
 * the typed number and PIN back into the model's MutableLiveData. Pending work is a bitmask:
 * onFieldChange and setVariable set bits, and executeBindings takes the mask, re-reads and
 * re-registers only the affected LiveData, then updates the matching views. Three
 * PositionClickListeners route button clicks into onItemClick by position, and an included toolbar
 * binding follows this binding's invalidation, pending checks, lifecycle owner and rebinds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import com.quaralio.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.BindingAdapters;
import app.ui.listener.PhoneNumberEntryListener;
import app.ui.listener.PinEntryListener;

import com.quaralio.lite_android.ui.signup.addphone.SignUpAddPhoneViewModel;

/**
 * Implementing the callback lets the three PositionClickListeners deliver their fixed positions
 * 1–3 to onItemClick.
 */
public class SignUpAddPhoneBinding2 extends SignUpAddPhoneBinding implements app.ui.click.PositionClickListener.OnItemClickCallback {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The fourteen slots match the mapBindings count. Slot 1 (appBar) hosts the included
        // toolbar layout, whose binding lands in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[] {"lite_layout_toolbar_sign_up_two_lines"},
            new int[] {9}, new int[] {com.quaralio.R.layout.lite_layout_toolbar_sign_up_two_lines});
        // Views with ids but no bindings go to slots 10–13, matching the text views handed to the
        // base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quaralio.R.id.signUpAddPhoneTitle, 10);
        sViewsWithIds.put(com.quaralio.R.id.signUpAddPhoneBody, 11);
        sViewsWithIds.put(com.quaralio.R.id.signUpAddPhoneEnterCode, 12);
        sViewsWithIds.put(com.quaralio.R.id.signUpAddPhoneResendIn, 13);
    }
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    @NonNull
    public final ToolbarBinding2 toolbarBinding;
        @Nullable
    public final android.view.View.OnClickListener mCallback2;
        @Nullable
    public final android.view.View.OnClickListener mCallback3;
        @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // listeners
    public InverseBindingListener phoneNumberListener = new InverseBindingListener() {

        @Override
        public void onChange() {

            // Stores the view's full number in viewModel.phoneNumber. Because that LiveData is
            // observed in slot 2 while a lifecycle owner is set, the write sets 0x4, and the next
            // rebind hands the value back to setPhoneNumber.
            String codeValue = phoneInput.getFullPhoneNumber();
            SignUpAddPhoneViewModel viewModel = SignUpAddPhoneBinding2.this.viewModel;
            // If the view model or its phoneNumber is missing, the typed value is dropped.
            if (viewModel != null) {
                MutableLiveData<String> phoneNumber = viewModel.phoneNumber;

                if (phoneNumber != null) {
                    phoneNumber.setValue(codeValue);
                }
            }
        }
    };
    /**
     * Works like phoneNumberListener but for the PIN: pinView.getCode is written into
     * verificationCode, which is observed in slot 5 (bit 0x20).
     */
    public InverseBindingListener pinCodeListener = new InverseBindingListener() {

        @Override
        public void onChange() {

            String codeValue = pinView.getCode();
            SignUpAddPhoneViewModel viewModel = SignUpAddPhoneBinding2.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> pincode = viewModel.verificationCode;

                if (pincode != null) {
                    pincode.setValue(codeValue);
                }
            }
        }
    };
    /**
     * Bit meanings: 0x1 codeSent, 0x2 codeSentExposed, 0x4 phoneNumber, 0x8 loadingLiveData, 0x10
     * codeNotVerified, 0x20 verificationCode, 0x40 viewModel, 0x80 full rebind. It starts as all
     * ones until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public SignUpAddPhoneBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SignUpAddPhoneBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData slots, 0–5, used by updateLiveDataRegistration and
        // dispatched by onFieldChange.
        super(bindingComponent, root, 6
, (com.google.android.material.appbar.AppBarLayout) bindings[1]
, (android.widget.ScrollView) bindings[2]
, (android.widget.TextView) bindings[11]
, (android.widget.TextView) bindings[12]
, (com.quaralio.lite_android.ui.view.ProgressButton) bindings[8]
, (android.widget.ImageView) bindings[4]
, (com.quaralio.lite_android.ui.view.PhoneNumberView) bindings[3]
, (com.google.android.material.button.MaterialButton) bindings[7]
, (android.widget.TextView) bindings[13]
, (com.google.android.material.textview.MaterialTextView) bindings[10]
, (android.widget.LinearLayout) bindings[5]
, (com.quaralio.lite_android.ui.view.PINView) bindings[6]
            );
        this.appBar.setTag(null);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        // Slot 9 holds the toolbar's binding object rather than a view, so it is cast and
        // registered with setContainedBinding instead of having its tag cleared.
        this.toolbarBinding = (ToolbarBinding2) bindings[9];
        setContainedBinding(this.toolbarBinding);
        this.scroll.setTag(null);
        this.continueButton.setTag(null);
        this.backIcon.setTag(null);
        this.phoneInput.setTag(null);
        this.nextButton.setTag(null);
        this.pinContainer.setTag(null);
        this.pinView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.ui.click.PositionClickListener(this, 2);
        mCallback3 = new app.ui.click.PositionClickListener(this, 3);
        mCallback1 = new app.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Invalidates the view and the entire dirty flag will be set so it will rebind all the views in this binding
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies inside every mask executeBindings tests (0xff, and 0xc1 through 0xe0), so
            // this one bit refreshes all views. The toolbar is invalidated separately because its
            // flags live in its own binding.
            mDirtyFlags = 0x80L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * @return  {@code true} when one or more dirty flags set indicating that the variables backing UI should be refreshed with rebind(). {@code false} otherwise
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding also reports pending work when only the included toolbar is dirty.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the id of the viewModel variable
        if (79 == variableId) {
            // A new view model marks 0x40, which every per-field mask (0xc1 through 0xe0)
            // includes, so all six LiveData fields are fetched again and re-registered against it.
            this.viewModel = (SignUpAddPhoneViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(79);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * @return true if the field data was set, false otherwise
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 codeSent, 1 codeSentExposed (from isCodeSent), 2 phoneNumber, 3
        // loadingLiveData, 4 codeNotVerified, 5 verificationCode. They must match the
        // updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeSent((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCodeSentExposed((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNumber((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelLoadingLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCodeNotVerified((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelVerificationCode((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCodeSent(LiveData<Boolean> ViewModelCodeSent, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeSentExposed(LiveData<Boolean> ViewModelCodeSentExposed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(MutableLiveData<String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingLiveData(MutableLiveData<Boolean> ViewModelLoadingLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeNotVerified(LiveData<Boolean> ViewModelCodeNotVerified, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerificationCode(MutableLiveData<String> ViewModelVerificationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The LiveData registered in executeBindings delivers changes only through a lifecycle
        // owner, so the owner is also forwarded to keep the toolbar's bindings observed.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        SignUpAddPhoneViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // position identifies the button: 1 backIcon, 2 nextButton, 3 continueButton. Other
        // positions, or any click while no view model is set, do nothing.
        switch(position) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // edit the phone number
                    viewModel.editPhoneNumber();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // resend the code
                    viewModel.resendCode();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.next();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the mask out under the lock keeps bits set during this pass for the next
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        SignUpAddPhoneViewModel viewModel = this.viewModel;
        // viewModel.codeSent.getValue()
        boolean viewModelCodeSentGetValue;
        // viewModel.phoneNumber.getValue()
        String viewModelPhoneNumberGetValue;
        // viewModel.loadingLiveData.getValue()
        boolean viewModelLoadingLiveDataGetValue;
        // viewModel.verificationCode.getValue()
        String viewModelVerificationCodeGetValue;
        // viewModel.codeSentExposed.getValue()
        boolean viewModelCodeSentExposedGetValue;
        // !viewModel.loadingLiveData.getValue()
        boolean notLoading;
        // !viewModel.codeSent.getValue()
        boolean codeNotSent;
        // viewModel.codeNotVerified.getValue()
        boolean viewModelCodeNotVerifiedGetValue;

        // The defaults in the else branches never reach a view, because each view update below
        // runs under the same mask as the read that fills its value.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<Boolean> viewModelCodeSent = null;
                if (viewModel != null) {
                    viewModelCodeSent = viewModel.getCodeSent();
                }
                updateLiveDataRegistration(0, viewModelCodeSent);
                // safeUnbox turns a missing value into false. For example, before any value is
                // posted, codeSent yields false, so codeNotSent is true and the phone input stays
                // enabled.
                viewModelCodeSentGetValue = safeUnbox(viewModelCodeSent != null ? viewModelCodeSent.getValue() : null);
                codeNotSent = !viewModelCodeSentGetValue;
            } else {
                viewModelCodeSentGetValue = false;
                codeNotSent = false;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> viewModelCodeSentExposed = null;
                if (viewModel != null) {
                    // Slot 1 observes isCodeSent(), which is a separate accessor from
                    // getCodeSent(); it drives only the PIN container's visibility.
                    viewModelCodeSentExposed = viewModel.isCodeSent();
                }
                updateLiveDataRegistration(1, viewModelCodeSentExposed);
                viewModelCodeSentExposedGetValue = safeUnbox(viewModelCodeSentExposed != null ? viewModelCodeSentExposed.getValue() : null);
            } else {
                viewModelCodeSentExposedGetValue = false;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                MutableLiveData<String> viewModelPhoneNumber = null;
                if (viewModel != null) {
                    viewModelPhoneNumber = viewModel.phoneNumber;
                }
                updateLiveDataRegistration(2, viewModelPhoneNumber);
                viewModelPhoneNumberGetValue = viewModelPhoneNumber != null ? viewModelPhoneNumber.getValue() : null;
            } else {
                viewModelPhoneNumberGetValue = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<Boolean> viewModelLoadingLiveData = null;
                if (viewModel != null) {
                    viewModelLoadingLiveData = viewModel.getLoadingLiveData();
                }
                updateLiveDataRegistration(3, viewModelLoadingLiveData);
                viewModelLoadingLiveDataGetValue = safeUnbox(viewModelLoadingLiveData != null ? viewModelLoadingLiveData.getValue() : null);
                // Example: loading true gives notLoading false, so continueButton is disabled
                // while setLoading(true) is applied.
                notLoading = !viewModelLoadingLiveDataGetValue;
            } else {
                viewModelLoadingLiveDataGetValue = false;
                notLoading = false;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<Boolean> viewModelCodeNotVerified = null;
                if (viewModel != null) {
                    viewModelCodeNotVerified = viewModel.getCodeNotVerified();
                }
                updateLiveDataRegistration(4, viewModelCodeNotVerified);
                viewModelCodeNotVerifiedGetValue = safeUnbox(viewModelCodeNotVerified != null ? viewModelCodeNotVerified.getValue() : null);
            } else {
                viewModelCodeNotVerifiedGetValue = false;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                MutableLiveData<String> viewModelVerificationCode = null;
                if (viewModel != null) {
                    viewModelVerificationCode = viewModel.verificationCode;
                }
                updateLiveDataRegistration(5, viewModelVerificationCode);
                viewModelVerificationCodeGetValue = viewModelVerificationCode != null ? viewModelVerificationCode.getValue() : null;
            } else {
                viewModelVerificationCodeGetValue = null;
            }
        } else {
            viewModelVerificationCodeGetValue = null;
            viewModelPhoneNumberGetValue = null;
            viewModelCodeSentGetValue = false;
            notLoading = false;
            codeNotSent = false;
            viewModelCodeSentExposedGetValue = false;
            viewModelLoadingLiveDataGetValue = false;
            viewModelCodeNotVerifiedGetValue = false;
        }

        if ((dirtyFlags & 0x80L) != 0) {
            // Each full rebind runs the setContentWindowRoot adapter calls and the toolbar flag,
            // attaches the three click listeners, and installs the entry listeners that feed the
            // inverse listeners above.
            BindingAdapters.setContentWindowRoot(this.appBar, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            this.toolbarBinding.setFlag(Boolean.TRUE);
            BindingAdapters.setContentWindowRoot(this.scroll, false, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
            this.continueButton.setOnClickListener(mCallback3);
            this.backIcon.setOnClickListener(mCallback1);
            // Each full rebind builds a new PhoneNumberEntryListener around phoneNumberListener;
            // the PIN view gets a PinEntryListener the same way.
            this.phoneInput.setOnPhoneNumberChangedListener(new PhoneNumberEntryListener(null, phoneNumberListener));
            this.nextButton.setOnClickListener(mCallback2);
            this.pinView.setOnCodeChangedListener(new PinEntryListener(null, pinCodeListener));
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.continueButton.setEnabled(notLoading);
            this.continueButton.setLoading(viewModelLoadingLiveDataGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Back-icon visibility follows codeSent, and the phone input accepts edits only while
            // the code has not been sent.
            BindingAdapters.setVisibility(this.backIcon, viewModelCodeSentGetValue);
            this.phoneInput.setEnabled(codeNotSent);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.phoneInput.setPhoneNumber(viewModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdapters.setVisibility(this.pinContainer, viewModelCodeSentExposedGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The PIN view is enabled only while codeNotVerified is true; a missing value unboxes
            // to false and disables it.
            this.pinView.setEnabled(viewModelCodeNotVerifiedGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // A null verification code is shown as an empty string.
            this.pinView.setCode(viewModelVerificationCodeGetValue == null ? "" : viewModelVerificationCodeGetValue);
        }
        // The included toolbar rebinds after this binding, so it picks up the setFlag(TRUE)
        // applied in the 0x80 block.
        executeBindingsOn(this.toolbarBinding);
    }
}
