/*
 * Binds a header row from a TitledFeedItem passed in through setVariable. The item becomes two
 * formatted strings: one for the title view inherited from TextItemBinding, and one for the
 * description view held here. setVariable and invalidateAll set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings later takes and clears those bits and, if
 * either is set, rewrites both texts. No observable fields are tracked, so a change inside the
 * item only shows after the item is set again or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BindingAdapters;
import app.feed.click.TitledFeedItem;
import com.quaralio.R;

public class FeedHeaderBinding extends TextItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.tvGreeting2 is mapped by id to index 3 of the array that mapBindings fills, so it
        // gets a slot even though no expression touches it.
        sViewsWithIds.put(R.id.tvGreeting2, 3);
    }

    public final ConstraintLayout mRoot;
    public final TextView mDescription;
    /**
     * Bit 1 means a new item and bit 2 means a full invalidate. The starting -1 is replaced by
     * invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public FeedHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FeedHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // The 0 is the number of observed local fields. b[1] and b[3] become the inherited title
        // and greeting views.
        super(bindingComponent, root, 0, (TextView) b[1], (TextView) b[3]);

        this.mRoot = ((ConstraintLayout) b[0]);
        this.mRoot.setTag(null);
        this.mDescription = ((TextView) b[2]);
        this.mDescription.setTag(null);
        super.titleText.setTag(null);
        // Storing the binding under R.id.dataBinding lets the library find this binding again from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable_) {
        boolean variableSet = true;
        // Only this id is accepted; any other id changes nothing and is reported with false.
        if (26 == variableId) {
            super.item = (TitledFeedItem) variable_;
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            this.notifyPropertyChanged(26);
            super.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long rebindDirtyFlags;
        String title = null;
        String titledFeedItemSubtitle = null;
        boolean rebind;
        TitledFeedItem item;

        synchronized (this) {
            rebindDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        item = super.item;

        // Mask 3 covers both the item bit and the invalidate bit, so either a new item or
        // invalidateAll rewrites both texts together.
        rebind = ((rebindDirtyFlags & 3L) != 0L);

        if (rebind) {

            if (item != null) {
                title = item.title;
                titledFeedItemSubtitle = item.subtitle;
            } else {
                titledFeedItemSubtitle = null;
                title = null;
            }

            Object[] objArray = new Object[1];
            objArray[0] = title;

            // With a null item the format still runs, with null as its single argument. The title
            // variable is reused to hold the formatted result.
            title = String.format(super.titleText.getResources().getString(R.string.lite_text_feed_greeting_1), objArray);

            objArray = new Object[1];
            objArray[0] = titledFeedItemSubtitle;
            titledFeedItemSubtitle = String.format(this.mDescription.getResources().getString(R.string.lite_text_feed_header_description), objArray);
        }

        if (rebind) {
            BindingAdapters.setText(this.mDescription, titledFeedItemSubtitle);
            TextViewBindingAdapter.setText(super.titleText, title);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
