/*
 * Binds the sticker win dialog layout. mapBindings fills eleven slots using viewIdMap, and the
 * private constructor hands slots 1 to 10 to SurpriseDialogBinding and keeps slot 0 as the root
 * container. It has no variables and no view writes, so executeBindings only clears the flags set
 * by the initial -1 and by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.view.core.GradientTextView;

public class StickerWinBinding extends SurpriseDialogBinding  {

    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public StickerWinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slot 0 for the root plus the ten ids in viewIdMap. A new id needs both a
        // larger count and a matching index in the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    // Receives the views found by mapBindings, indexed as in the layout.
    private StickerWinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows viewIdMap: 8 and 9 are the two buttons, 3 to 5 the images, 10 the
        // loader, and 1, 2, 6 and 7 the text views.
        super(bindingComponent, root, 0, (MaterialButton) bindings[8], (MaterialButton) bindings[9], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (SurpriseLoader) bindings[10], (GradientTextView) bindings[1], (MaterialTextView) bindings[7], (TextView) bindings[2], (MaterialTextView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    static {
        // Each index here must match the argument position used in the private constructor; a
        // mismatch makes a cast there fail at runtime.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvStickerWin, 1);
        viewIdMap.put(R.id.tvStickerWinMessage, 2);
        viewIdMap.put(R.id.imgConfettiLeft, 3);
        viewIdMap.put(R.id.imgConfettiRight, 4);
        viewIdMap.put(R.id.imgStickerWin, 5);
        viewIdMap.put(R.id.tvStickerWinName, 6);
        viewIdMap.put(R.id.tvStickerWinComment, 7);
        viewIdMap.put(R.id.btnStickerWinAction, 8);
        viewIdMap.put(R.id.btnStickerWinClose, 9);
        viewIdMap.put(R.id.progress, 10);
    }
}
