/*
 * Binds the app bar layout. The constructor maps the inflated views, tags the root with this
 * binding and wraps the binding itself in a PositionClickListener. On a full rebind,
 * executeBindings applies the fixed app-bar configuration and attaches that listener to the logo.
 * The retry runnable set through setVariable is not pushed into any view. Instead, onItemClick
 * reads it when a click arrives, so a new runnable takes effect on the next tap without a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import app.BindingAdapters;
import app.ui.click.PositionClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.quaralio.R;

public class AppBarBinding2 extends AppBarBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Places the toolbar and its title, found by id, into slots 2 and 3 of the array that
     * mapBindings fills, matching the casts in the constructor.
     */
    public static final SparseIntArray idTagMap;
    static {
        idTagMap = new SparseIntArray();
        idTagMap.put(R.id.toolbar, 2);
        idTagMap.put(R.id.toolbarTitle, 3);
    }


    public final View.OnClickListener clickListener;

    /**
     * Bit 1 marks the retry runnable as changed and bit 2 requests a full rebind. The initial -1
     * is replaced by invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1;

    public AppBarBinding2(DataBindingComponent m1LifecycleOwner, View view) {
        this(m1LifecycleOwner, view, mapBindings(m1LifecycleOwner, view, 4, null, idTagMap));
    }

    private AppBarBinding2(DataBindingComponent m1LifecycleOwner, View view, Object[] objArray) {
        super(m1LifecycleOwner, view, 0, (AppBarLayout) objArray[0], (ImageView) objArray[1], (Toolbar) objArray[2], (TextView) objArray[3]);
        this.appBar.setTag(null);
        this.logo.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created once here, so every rebind attaches the same listener instance to the logo.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Copied to a local so the null check and the call both see the same value, even if
        // setVariable runs in between.
        Runnable runnable = this.onRetry;
        if (runnable != null) runnable.run();
    }


    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 2 is tested, so setting onRetry alone (bit 1) skips this block; the logo
        // listener still picks up the new runnable because it reads the field on each click.
        if ((j & 2) != 0L) {
            BindingAdapters.bindAppBar(this.appBar, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            this.logo.setOnClickListener(clickListener);
        }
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object value, int bindingComponent) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any id other than 41 leaves z false, telling the caller this binding does not own that
        // variable.
        boolean z = false;
        if (41 == variableId) {
            this.onRetry = (Runnable) value;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(41);
            requestRebind();
            z = true;
        }
        return z;
    }
}
