package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quaralio.R;

/**
 * Writes the subtitle variable into titleView; there is no separate subtitle view.
 */
public class ToolbarTitleBinding extends TitledToolbarBinding {

    /**
     * Bits are 0x1 for subtitle and 0x2 for full rebind. The value starts at -1.
     */
    public long mDirtyFlags;

    public ToolbarTitleBinding(m1.k.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.t(bindingComponent, root, 2, null, null));
    }

    private ToolbarTitleBinding(m1.k.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.Toolbar) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.toolbar.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
    }

    @Override
    public boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void m() {
        synchronized(this) {
            // 2 is the full-rebind bit alone. It matches the 0x3 mask in g, so the first pass
            // writes the text.
            mDirtyFlags = 2;
        }
        x();
    }

    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean H(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 75 is the only accepted variable; every other id returns false.
        if (75 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        x();
    }

    @Override
    public void g() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under one lock, so a subtitle set during this pass is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = this.subtitle;

        // 0x3 covers either cause: a subtitle change (0x1) or a full rebind (0x2). A null subtitle
        // is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            m1.h.b.d_2.I(this.titleView, subtitle);
        }
    }
}
