/*
 * Binds the sign-in-by-link screen, which declares no variables and observes nothing. Its only
 * bound work is applying fixed view flags to the scroll view and the toolbar on a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.view.MagicHandView;
import app.BindingAdapters;

public class SignInLinkBinding extends MagicHandBinding {
	/**
	 * Maps untagged view ids to slots 2 to 17. Slot 0 is the root ScrollView and slot 1 is the
	 * inner ConstraintLayout.
	 */
	public static final SparseIntArray viewIndexById;

	public long dirtyFlags = -1L;
	public final ConstraintLayout rootLayout;

	public SignInLinkBinding(DataBindingComponent bindingComponent, View view) {
		// Eighteen slots, matching the indices 0 to 17 used below.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 18, null, viewIndexById));
	}

	private SignInLinkBinding(DataBindingComponent bindingComponent, View view, Object[] viewObjArr) {
		// The views are passed in the superclass parameter order, not slot order. Swapping
		// same-typed neighbours such as the TextViews would still compile, so each index must
		// match its superclass field.
		super(bindingComponent, view, 0, (ImageView)viewObjArr[15], (ImageView)viewObjArr[13], (SurpriseLoader)viewObjArr[17], (ScrollView)viewObjArr[0], (View)viewObjArr[10], (TextView)viewObjArr[6], (ConstraintLayout)viewObjArr[7], (TextView)viewObjArr[9], (TextView)viewObjArr[4], (EditText)viewObjArr[5], (LinearLayout)viewObjArr[11], (LinearLayout)viewObjArr[12], (TextView)viewObjArr[3], (MagicHandView)viewObjArr[8], (View)viewObjArr[2], (TextView)viewObjArr[14], (TextView)viewObjArr[16]);
		this.rootLayout = (ConstraintLayout)viewObjArr[1];
		this.rootLayout.setTag(null);
		this.scrollView.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Every variable id is reported as handled, though nothing is stored.
		return true;
	}

	@Override
	public void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Bit 1 is set only by invalidateAll, so these flags are applied on the first pass and
		// after each full invalidation, never on other passes.
		if ((dirty & 1L) != 0) {
			BindingAdapters.setViewFlags(this.scrollView, false, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false);
			BindingAdapters.setViewFlags(this.toolbar, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the initial -1 with the single bit that executeBindings checks.
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed, so a field change never triggers a rebind.
		return false;
	}

	static {
		SparseIntArray sparseArray = new SparseIntArray();
		viewIndexById = sparseArray;
		sparseArray.put(R.id.toolbar, 2);
		viewIndexById.put(R.id.sign_in_link_title, 3);
		viewIndexById.put(R.id.sign_in_link_description, 4);
		viewIndexById.put(R.id.sign_in_link_email, 5);
		viewIndexById.put(R.id.sign_in_error, 6);
		viewIndexById.put(R.id.sign_in_link_btn, 7);
		viewIndexById.put(R.id.sign_in_magic_hand, 8);
		viewIndexById.put(R.id.sign_in_link_btn_text, 9);
		viewIndexById.put(R.id.sign_in_divider, 10);
		viewIndexById.put(R.id.sign_in_link_google_btn, 11);
		viewIndexById.put(R.id.sign_in_link_request_btn, 12);
		viewIndexById.put(R.id.iv_open_consumer, 13);
		viewIndexById.put(R.id.tv_open_consumer, 14);
		viewIndexById.put(R.id.iv_arrow, 15);
		viewIndexById.put(R.id.tv_privacy_policy, 16);
		viewIndexById.put(R.id.progress, 17);
	}
}
