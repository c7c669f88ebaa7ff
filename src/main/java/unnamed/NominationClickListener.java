/*
 * Handles four controls of a NominationMessageFragment, chosen by action. Action 0 navigates to
 * the multi-select habit screen and action 1 dismisses the mentions pop-up. Action 2 closes the
 * keyboard, clears suggestions and moves the cursor in the message field to its end. Action 3
 * builds a NominateAction from the message view model's current values and launches the nominate
 * coroutine on the shared nomination view model. Any other action throws NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.MultiAutoCompleteTextView;

import androidx.navigation.ActionOnlyNavDirections;

import app.common.AppExtensionsKt;
import app.nomination.NominateAction;
import app.nomination.NominationCreateViewModel;

import com.quaralio.R;
import com.quaralio.lite_android.base.BaseBindingFragment;
import com.quaralio.lite_android.base.BaseViewModel;
import com.quaralio.lite_android.ui.nomination.NominationViewModel$nominate$1;
import com.quaralio.lite_android.ui.nomination.base.BaseNominationFragment;
import com.quaralio.lite_android.ui.nomination.message.NominationMessageFragment;
import com.quaralio.lite_android.ui.nomination.message.NominationMessageViewModel;
import com.quaralio.lite_android.ui.social_text_view.mention_parser.LiteSocialAutoCompleteTextView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class NominationClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;
    @Override
    public final void onClick(View view) {
        if (action == 0) {
            // The 14 is a Kotlin default-argument mask, binary 1110, which marks the second, third
            // and fourth parameters as defaulted. As a result only the directions are really
            // passed, and the null, false and null in between are ignored.
            BaseViewModel.navigate$default(
                    NominationMessageFragment.viewModelOf((NominationMessageFragment) target),
                    new ActionOnlyNavDirections(
                            R.id.lite_action_nominationmessagefragment_to_lite_nominationmultiselecthabitfragment
                    ),
                    null,
                    false,
                    null,
                    14,
                    null
            );
        } else {
            if (action == 1) {
                NominationMessageFragment fragment = (NominationMessageFragment) target;
                int companionId = NominationMessageFragment.companionId;
                // Only hides the mentions pop-up; the message text is left as it is.
                fragment.dismissMentionsPopUp();
            } else {
                if (action == 2) {
                    BaseBindingFragment fragment = (NominationMessageFragment) target;
                    int companionId = NominationMessageFragment.companionId;
                    // The keyboard is closed before the suggestions are cleared. The message field
                    // is then fetched again by its id for each use; every lookup returns the same
                    // cached view.
                    AppExtensionsKt.closeKeyboard(fragment.getHostActivity(), (LiteSocialAutoCompleteTextView)
                            ((NominationMessageFragment)target).findViewCached(R.id.etMessage));
                    ((LiteSocialAutoCompleteTextView)
                            ((NominationMessageFragment)target).findViewCached(R.id.etMessage)).clearSuggestions();
                    MultiAutoCompleteTextView messageView = (LiteSocialAutoCompleteTextView)
                            ((NominationMessageFragment)target).findViewCached(R.id.etMessage);
                    MultiAutoCompleteTextView messageTextView = (LiteSocialAutoCompleteTextView)
                            ((NominationMessageFragment)target).findViewCached(R.id.etMessage);
                    Intrinsics.d(messageTextView, "etMessage");
                    // The cursor is placed after the last character, so "Hi @sam" (7 characters)
                    // puts the selection at 7. An empty message puts it at 0.
                    messageView.setSelection(messageTextView.getText().length());
                } else {
                    if (action == 3) {
                        BaseNominationFragment fragment = (NominationMessageFragment) target;
                        int companionId = NominationMessageFragment.companionId;
                        NominationCreateViewModel nominationCreateViewModel =
                                fragment.getNominationViewModel();
                        NominationMessageViewModel viewModel =
                                NominationMessageFragment.viewModelOf((NominationMessageFragment) target);
                        // A null value falls back to "" here, and a null isFreeCash value falls
                        // back to false below, so NominateAction never receives null for these two
                        // fields. selectedPrizeId, mentionedUserList and the mergeResult value are
                        // passed as read, with no fallback.
                        String description = viewModel.type.d();
                        if (description == null) {
                            description = "";
                        }
                        String str = description;
                        Boolean isGuaranteed = viewModel.isFreeCash.d();
                        if (isGuaranteed == null) {
                            isGuaranteed = Boolean.FALSE;
                        }
                        Intrinsics.d(isGuaranteed, "isGuaranteedLiveData.value ?: false");
                        boolean booleanValue = isGuaranteed.booleanValue();
                        // This local named action shadows the field for the rest of the block; the
                        // field is not read again after this point.
                        NominateAction action = new NominateAction(
                                str,
                                booleanValue,
                                viewModel.selectedPrizeId,
                                viewModel.mentionedUserList,
                                viewModel.mergeResult.d()
                        );
                        // A null from getNominationViewModel fails here with NullPointerException,
                        // before any coroutine starts.
                        Objects.requireNonNull(nominationCreateViewModel);
                        Intrinsics.e(action, "action");
                        // The mask 1 marks only the first parameter after the receiver as
                        // defaulted, so the null is ignored and the nominate block is what gets
                        // launched.
                        BaseViewModel.launch$default(
                                nominationCreateViewModel,
                                null,
                                new NominationViewModel$nominate$1(nominationCreateViewModel, action, null),
                                1,
                                null
                        );
                    } else {
                        throw null;
                    }
                }
            }
        }
    }

    public NominationClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
