/*
 * Concrete binding for a sticker card with no variables or observed fields. It finds nine views,
 * hands eight to ButtonListBinding, keeps the root card itself and registers the binding on the
 * root view. executeBindings has nothing to apply and only clears the dirty flags set by
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.quaralio.R;

public class StickerUniverseBinding extends ButtonListBinding {

    /**
     * Eight views are located by id into slots 1 to 8; slot 0 is the tagged root card.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sicker_universe_avatar, 1);
        sViewsWithIds.put(R.id.sticker_universe_name, 2);
        sViewsWithIds.put(R.id.sticker_universe_date, 3);
        sViewsWithIds.put(R.id.sticker_universe_close, 4);
        sViewsWithIds.put(R.id.sticker_universe_title, 5);
        sViewsWithIds.put(R.id.sticker_universe_message, 6);
        sViewsWithIds.put(R.id.sticker_universe_list, 7);
        sViewsWithIds.put(R.id.sticker_chest_action, 8);
    }
    public long mDirtyFlags = -1L;
    public final CardView cardView;

    public StickerUniverseBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, sViewsWithIds));
    }

    private StickerUniverseBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 0 observed fields; the slot order must match ButtonListBinding's parameters, where
        // several TextViews share a type so a swap would still compile.
        super(component, root, 0
                , (ImageView) bindings[1]
                , (MaterialButton) bindings[8]
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it, as the layout binds no values.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks the pending pass so hasPendingBindings reports true until executeBindings
            // clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
