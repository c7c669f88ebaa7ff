/*
 * Binds a card item layout and forwards clicks on two of its views to Runnable callbacks that are
 * set as data binding variables. The two setters store a Runnable and request a rebind.
 * onItemClick reads the stored Runnable when the click arrives, so the listeners set in
 * executeBindings need attaching only once, when the full-invalidate bit is set. Click ids 1 and 2
 * tie each listener to its callback, and any other id is ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.quaralio.R;
import com.quaralio.lite_android.ui.view.AvatarView;

import app.ui.click.PositionClickListener;

public class CardItemBinding extends AvatarBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Maps layout view ids to slots in the bindings array passed to the private constructor. Slots
     * 0 to 2 are filled from tagged views and slots 3 to 7 from these ids.
     */
    public static final SparseIntArray viewIds;
    public final CardView rootCard;
    public final View.OnClickListener onCardClickListener;
    public final View.OnClickListener onButtonClickListener;
    /**
     * Bit 1 marks onSecondaryClick set, bit 2 marks onPrimaryClick set and bit 4 marks a full
     * invalidate. The constructor's invalidateAll replaces the initial -1 with 4.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivAvatar, 3);
        viewIds.put(R.id.tvHeader, 4);
        viewIds.put(R.id.toolbarBarrier, 5);
        viewIds.put(R.id.txtContentTitle, 6);
        viewIds.put(R.id.txtContentDescription, 7);
    }

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover the root card plus seven views, and no included layouts are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2], (AvatarView) bindings[3], (ImageView) bindings[1], (Barrier) bindings[5], (MaterialTextView) bindings[4], (TextView) bindings[7], (TextView) bindings[6]);
        // Clears the tags that mapBindings used to locate these views.
        this.button.setTag(null);
        this.avatarImage.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        // Lets this binding be looked up later from the root view.
        root.setTag(R.id.dataBinding, this);
        // onItemClick routes id 2 to onPrimaryClick and id 1 to onSecondaryClick.
        this.onCardClickListener = new PositionClickListener(this, 2);
        this.onButtonClickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 38 goes to the secondary setter and 37 to the primary setter. Any other id
        // returns false, so the caller knows it was not handled. A non-null value of another type
        // fails the cast.
        if (38 == variableId) {
            this.setOnSecondaryClick((Runnable) variable);
        } else {
            if (37 != variableId) {
                return false;
            }

            this.setOnPrimaryClick((Runnable) variable);
        }

        return true;
    }

    @Override
    public void setOnPrimaryClick(Runnable onPrimaryClick) {
        this.onPrimaryClick = onPrimaryClick;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(37);
        this.requestRebind();
    }

    @Override
    public void setOnSecondaryClick(Runnable onSecondaryClick) {
        this.onSecondaryClick = onSecondaryClick;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(38);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only a full invalidate attaches the listeners. Bits 1 and 2 need no view work, because
        // onItemClick reads the current Runnable at click time. The button gets the id-2 listener
        // (primary) and the avatar image gets the id-1 listener (secondary).
        if ((dirtyFlags & 4L) != 0L) {
            this.button.setOnClickListener(this.onCardClickListener);
            this.avatarImage.setOnClickListener(this.onButtonClickListener);
        }

    }

    @Override
    public final void onItemClick(int id, View view) {
        Runnable callback;
        // A null callback drops the click. For example, a button click before setOnPrimaryClick is
        // called does nothing.
        if (id != 1) {
            if (id != 2) {
                return;
            }

            callback = this.onPrimaryClick;
            if (callback == null) {
                return;
            }
        } else {
            callback = this.onSecondaryClick;
            if (callback == null) {
                return;
            }
        }
        callback.run();
    }
}
