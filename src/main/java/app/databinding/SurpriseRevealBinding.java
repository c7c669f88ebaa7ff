/*
 * Holds the views of the surprise reveal layout in 21 slots for its superclass and binds nothing,
 * so each binding pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.quaralio.R;

public class SurpriseRevealBinding extends ToolbarBinding4 {
	/**
	 * Slots 1 to 20 hold untagged view ids. Slot 0 is the root ConstraintLayout, whose binding tag
	 * the constructor clears.
	 */
	public static final SparseIntArray viewIndexById;

	public long dirtyFlags = -1L;

	public SurpriseRevealBinding(DataBindingComponent bindingComponent, View view) {
		// 21 slots, indices 0 to 20.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 21, null, viewIndexById));
	}

	private SurpriseRevealBinding(DataBindingComponent bindingComponent, View view, Object[] viewObjArr) {
		// The views follow the superclass parameter order, not slot order: slots 13 and 14 come
		// first and slot 0 is fifteenth. With so many ImageViews, a wrong index still compiles and
		// binds the wrong view.
		super(bindingComponent, view, 0, (MaterialButton)viewObjArr[13], (MaterialButton)viewObjArr[14], (ImageView)viewObjArr[1], (ImageView)viewObjArr[2], (ImageView)viewObjArr[3], (ImageView)viewObjArr[20], (ImageView)viewObjArr[19], (ImageView)viewObjArr[8], (ImageView)viewObjArr[10], (ImageView)viewObjArr[9], (ImageView)viewObjArr[4], (ImageView)viewObjArr[5], (ImageView)viewObjArr[6], (ImageView)viewObjArr[7], (ConstraintLayout)viewObjArr[0], (ImageView)viewObjArr[15], (ImageView)viewObjArr[16], (ImageView)viewObjArr[17], (ImageView)viewObjArr[18], (TextView)viewObjArr[11], (TextView)viewObjArr[12]);
		this.rootLayout.setTag(null);
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Any variable id is reported as handled; nothing is stored.
		return true;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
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
			// Replaces the initial -1. The value matters only to hasPendingBindings, because
			// executeBindings reads no bits.
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing is observed, so no field change causes a rebind.
		return false;
	}

	static {
		SparseIntArray sparseArray = new SparseIntArray();
		viewIndexById = sparseArray;
		sparseArray.put(R.id.ivBackground, 1);
		viewIndexById.put(R.id.ivBoxExplosion, 2);
		viewIndexById.put(R.id.ivBoxReveal, 3);
		viewIndexById.put(R.id.ivSticker, 4);
		viewIndexById.put(R.id.ivSticker1, 5);
		viewIndexById.put(R.id.ivSticker2, 6);
		viewIndexById.put(R.id.ivSticker3, 7);
		viewIndexById.put(R.id.ivConfetti, 8);
		viewIndexById.put(R.id.ivPinkLines, 9);
		viewIndexById.put(R.id.ivLines, 10);
		viewIndexById.put(R.id.tvMessage, 11);
		viewIndexById.put(R.id.tvPrizeDescription, 12);
		viewIndexById.put(R.id.btnAction2, 13);
		viewIndexById.put(R.id.btnAddToChest, 14);
		viewIndexById.put(R.id.sparkle1, 15);
		viewIndexById.put(R.id.sparkle2, 16);
		viewIndexById.put(R.id.sparkle3, 17);
		viewIndexById.put(R.id.sparkle4, 18);
		viewIndexById.put(R.id.ivChestLight, 19);
		viewIndexById.put(R.id.ivChest, 20);
	}
}
