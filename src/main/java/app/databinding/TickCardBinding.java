/*
 * Binds a card with a text view and three image views. There are no variables or expressions, so
 * each binding pass only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaralio.R;

public class TickCardBinding extends IconsBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;
    public final CardView cardView;
    public long mDirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 1 to 4 are found by id; slot 0, the card, is found through its tag, which the
        // constructor then clears.
        VIEWS_WITH_IDS.put(R.id.textView, 1);
        VIEWS_WITH_IDS.put(R.id.ivTick1, 2);
        VIEWS_WITH_IDS.put(R.id.ivTick2, 3);
        VIEWS_WITH_IDS.put(R.id.ivTick3, 4);
    }

    public TickCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, TickCardBinding.VIEWS_WITH_IDS));
    }

    private TickCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the three images in slot order 2, 3 and 4, then the text from
        // slot 1 last.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[1]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit keeps hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
