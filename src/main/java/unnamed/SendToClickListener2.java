/*
 * Handles the buttons of a SendToFragment and logs which one was used. Kind 0 selects the for-you
 * page in the view model and opens the preview. Kinds 1 and 2 open an email dialog or a
 * phone-number dialog that carries the current draft id. Kind 3 opens the preview without
 * selecting a page and without logging.
 */
package unnamed;

import android.view.View;

import com.quaralio.consumer.analytics.ButtonName;
import com.quaralio.consumer.ui.video.send.send_to.SendToFragment;
import com.quaralio.consumer.ui.video.send.send_to.dialog.email.EmailInputDialog;
import com.quaralio.consumer.ui.video.send.send_to.dialog.phone.PhoneNumberDialog;

import kotlin.Pair;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class SendToClickListener2 implements View.OnClickListener
{
	public final Object fragment;
	public final int kind;
	
	public SendToClickListener2(final int kind, final Object fragment)
	{
		this.kind = kind; this.fragment = fragment;
	}
	
	@Override final public void onClick(final View view)
	{
		ButtonName buttonNameEmail;
		// kind selects which button of the send-to screen was clicked
		switch (this.kind)
		{
			case 0:
			{
				final SendToFragment sendTo = (SendToFragment) this.fragment;

				sendTo.getViewModel().selectForYouPage();
				sendTo.navigateToPreview();

				SendToFragment.logButtonClick((SendToFragment) this.fragment, ButtonName.CUSTOMIZE_SURPRISE_FYP);
				return;
			}
			
			case 1:
			{
				FragmentManager childFragmentManager = ((SendToFragment) this.fragment).getChildFragmentManager();
				Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");

				final SendToFragment sendTo = (SendToFragment) this.fragment;
				String draftId = sendTo.getDraftId();
				// Both the manager and the draft id must be non-null; the Intrinsics checks throw
				// before the dialog is created, so a missing draft id shows nothing and logs
				// nothing.
				Intrinsics.checkNotNullParameter(childFragmentManager, "fragmentManager");

				Intrinsics.checkNotNullParameter(draftId, "draftId");
				EmailInputDialog dialog = new EmailInputDialog();
				// The draft id travels in the dialog's arguments under the key DRAFT_ID, which
				// survive fragment recreation where a constructor argument would not.
				Pair[] arguments = { new Pair("DRAFT_ID", draftId) };
				dialog.setArguments(BundleKt.bundleOf(arguments));
				dialog.show(childFragmentManager, "EmailInputDialog");

				buttonNameEmail = ButtonName.CUSTOMIZE_SURPRISE_SPECIFIC_PERSON;

				SendToFragment.logButtonClick((SendToFragment) this.fragment, buttonNameEmail);
				return;
			}
			
			case 2:
			{
				FragmentManager childFragmentManager = ((SendToFragment) this.fragment).getChildFragmentManager();
				Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");

				final SendToFragment sendTo = (SendToFragment) this.fragment;
				String draftId = sendTo.getDraftId();
				Intrinsics.checkNotNullParameter(childFragmentManager, "fragmentManager");

				Intrinsics.checkNotNullParameter(draftId, "draftId");
				PhoneNumberDialog dialog = new PhoneNumberDialog();
				Pair[] arguments = { new Pair("DRAFT_ID", draftId) };
				dialog.setArguments(BundleKt.bundleOf(arguments));
				dialog.show(childFragmentManager, "EmailInputDialog");

				// The email path and the phone path both log CUSTOMIZE_SURPRISE_SPECIFIC_PERSON,
				// so the logged button name does not tell them apart.
				buttonNameEmail = ButtonName.CUSTOMIZE_SURPRISE_SPECIFIC_PERSON;

				SendToFragment.logButtonClick((SendToFragment) this.fragment, buttonNameEmail);
				return;
			}
			
			case 3:
			{
				final SendToFragment sendTo = (SendToFragment) this.fragment;
				// Unlike kind 0, this leaves the view model's page selection unchanged and records
				// no button click.
				sendTo.navigateToPreview();
				return;
			}
			
			default:
				throw null;
		}
	}
}
