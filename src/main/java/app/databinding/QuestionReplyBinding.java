/*
 * Binds the question reply layout, holding its indicator, title, question text, flexbox comment
 * container, message field and submit button. It accepts a view model variable but sets no view
 * from it. A binding pass only clears the dirty flags that invalidateAll sets, so no view content
 * is assigned in this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quaralio.R;

import app.model.review.FeedViewModelBase;

public class QuestionReplyBinding extends FlexInputBinding {

    public static final SparseIntArray viewIds;
    public final ConstraintLayout rootLayout;
    /**
     * Bit 2 is the full-invalidate bit. After the constructor's invalidateAll and one pass, the
     * flags read 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivIndicator, 1);
        viewIds.put(R.id.tvTitle, 2);
        viewIds.put(R.id.tvQuestion, 3);
        viewIds.put(R.id.ccComments, 4);
        viewIds.put(R.id.edMessage, 5);
        viewIds.put(R.id.btnSubmit, 6);
    }

    public QuestionReplyBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root in slot 0 and six views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private QuestionReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since nothing here is observed.
        super(bindingComponent, root, 0, (Button) bindings[6], (FlexboxLayout) bindings[4], (EditText) bindings[5], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Id 79 is accepted after a cast to FeedViewModelBase, and the value is not kept. Other
        // ids return false.
        if (79 == variableId) {
            FeedViewModelBase viewModel = (FeedViewModelBase) variable;
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
