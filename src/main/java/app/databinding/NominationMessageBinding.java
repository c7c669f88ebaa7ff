/*
 * Keeps as final fields the views of the nomination message screen that code reaches directly.
 * Several fields share views: nonPremiumLabel and sign hold the same view, counter holds the view
 * passed as warningSign, and upgradeButton holds the argument named button.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.quaralio.lite_android.ui.nomination.message.NominationMessageViewModel;
import com.quaralio.lite_android.ui.social_text_view.mention_parser.LiteSocialAutoCompleteTextView;
import com.quaralio.lite_android.ui.view.PersonsNominateSelectedView;

/**
 * Base binding for the nomination message screen. previewContainer is the nested binding of an included
 * layout, and viewModel holds the bound view model.
 */
public abstract class NominationMessageBinding extends ViewDataBinding {
    /**
     * Starts null; this class only declares the field and never reads it.
     */
    public NominationMessageViewModel viewModel;
    public final MaterialButton upgradeButton;
    public final MaterialButton cancelButton;
    public final ChipGroup chips;
    public final TextView counter;
    public final View nonPremiumLabel;
    public final LiteSocialAutoCompleteTextView messageInput;
    public final HorizontalScrollView scroll;
    public final MaterialButton sendButton;
    public final View separator;
    public final View sign;
    public final ImageActionsBinding previewContainer;
    public final SwitchCompat toggle;

    /**
     * The base class receives only the bindingComponent, the root view and the local field count.
     * The remaining arguments matter only for the ones assigned to fields below.
     */
    public NominationMessageBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton sendButton, MaterialButton cancelButton, ChipGroup chips, ConstraintLayout counterContainer, LiteSocialAutoCompleteTextView messageInput, ImageView toggleIcon, ImageActionsBinding suggestions, TextView title, TextView message, ScrollView dialogContainer, PersonsNominateSelectedView personsSelected, HorizontalScrollView scroll, SwitchCompat toggle, MaterialButton button, View separator, TextView allPrivate, TextView reportedByAllBlock, View sign, TextView warningSign, TextView warningText) {
        super(bindingComponent, root, localFieldCount);
        this.sendButton = sendButton;
        this.cancelButton = cancelButton;
        this.chips = chips;
        this.messageInput = messageInput;
        this.previewContainer = suggestions;
        this.scroll = scroll;
        this.toggle = toggle;
        this.upgradeButton = button;
        this.separator = separator;
        this.sign = sign;
        // counter takes the warningSign argument, so any text set through counter appears in that
        // view.
        this.counter = warningSign;
        // nonPremiumLabel and sign refer to the same view object, so changing visibility or text
        // through one changes the other.
        this.nonPremiumLabel = sign;
    }
}
