/*
 * Binds an action card layout whose card and four text views are pulled out of the view tree by
 * the constructor. Each text view gets a PositionClickListener that carries a fixed id, and a
 * first bind is requested. executeBindings attaches those listeners on the initial pass. Later
 * clicks come back through onItemClick, which forwards each id to a method of the current
 * PageCallbacks view model. setVariable only stores that view model; nothing reads it during
 * binding, so it is looked up at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaralio.R;

import app.model.feed.PageCallbacks;
import app.ui.click.PositionClickListener;

public class ActionCardBinding extends CardTextBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Pending-work bits: 0x1 marks a new view model and 0x2 the full initial bind. The -1 start
     * value makes every bit dirty until invalidateAll overwrites it with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener sharesClickListener;
    public final View.OnClickListener commentClickListener;
    public final View.OnClickListener likeClickListener;
    public final View.OnClickListener moreClickListener;

    public ActionCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        // Clearing each view's tag removes the marker mapBindings used to find that view.
        this.cardView.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.durationText.setTag((Object)null);
        this.countText.setTag((Object)null);
        // Storing this binding under the dataBinding tag lets later lookups on the root view
        // return this instance.
        root.setTag(R.id.dataBinding, (Object)this);
        // The second argument is the id that onItemClick later receives: 1 for like, 2 for shares,
        // 3 for comment and 4 for more.
        this.sharesClickListener = new PositionClickListener(this, 2);
        this.commentClickListener = new PositionClickListener(this, 3);
        this.likeClickListener = new PositionClickListener(this, 1);
        this.moreClickListener = new PositionClickListener(this, 4);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean b = true;
        if (29 == variableId) {
            this.viewModel = (PageCallbacks) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(29);
            this.requestRebind();
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final void onItemClick(final int id, final View view) {
        // The view model is read at click time, so a click before id 29 is set, or after it is set
        // to null, does nothing. Id 1 calls onDestroyed, 2 calls onShown, 3 calls onRetry and 4
        // calls onHidden; unknown ids are ignored.
        final PageCallbacks pageCallbacks = this.viewModel;
        switch (id) {
            case 1: {
                if (pageCallbacks != null) {
                    pageCallbacks.onDestroyed();
                }
                break;
            }
            case 2: {
                if (pageCallbacks != null) {
                    pageCallbacks.onShown();
                }
                break;
            }
            case 3: {
                if (pageCallbacks != null) {
                    pageCallbacks.onRetry();
                }
                break;
            }
            case 4: {
                if (pageCallbacks != null) {
                    pageCallbacks.onHidden();
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Copying and zeroing the flags under the lock means a change that arrives during binding
        // sets new bits for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the full-bind bit attaches listeners; the listener objects are final, so attaching
        // them once is enough.
        if ((mDirtyFlags & 0x2L) != 0L) {
            this.titleText.setOnClickListener(this.moreClickListener);
            this.subtitleText.setOnClickListener(this.sharesClickListener);
            this.durationText.setOnClickListener(this.commentClickListener);
            this.countText.setOnClickListener(this.likeClickListener);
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
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
