/*
 * Binds a member review card from an ImageTrackingQuestion and a click listener. setReview and
 * setClickListener store their values and mark bits 0x1 and 0x2. executeBindings passes the
 * question's review to the header adapter and attaches a reusable ClickForwarder to the image
 * view. Bit 0x4 from invalidateAll is part of both masks, so a full invalidation redoes both
 * steps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.BindingAdapters;
import app.data.dto.Review;
import app.measure.ImageTrackingQuestion;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.ImageReviewView;
import com.quaralio.lite_android.ui.view.MemberReviewHeaderView;

public class MemberReviewBinding5 extends ReviewImageBinding  {

    /*flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): onItemClick
        flag 2 (0x4L): null
    flag mapping end*/
    public static final SparseIntArray VIEWS_WITH_IDS;
    static
    {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The ImageReviewView is found by its R.id and placed in binding slot 3.
        VIEWS_WITH_IDS.put(R.id.growthView, 3);
    }
    public ClickForwarder clickForwarder;
    // views
    public final CardView cardView;

    public MemberReviewBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }

    private MemberReviewBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageReviewView) bindings[3]
            , (MemberReviewHeaderView) bindings[2]
            , (ImageView) bindings[1]
        );
        this.memberHeader.setTag(null);
        this.imageView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Replaces the -1 initial flags with 0x4, the full-rebind bit.
        this.invalidateAll();
    }

    /**
     * flags bitset
     */
    public long dirtyFlags = -1L;


    /**
     * Id 26 reaches setReview and id 53 reaches setClickListener; any other id returns false with
     * no change of state.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        switch(variableId) {
            case 26 : {
                this.setReview((ImageTrackingQuestion) value);
                break;
            }
            case 53 : {
                this.setClickListener((View.OnClickListener) value);
                break;
            }
            default : {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ImageTrackingQuestion viewModel = this.viewModel;
        // onItemClick
        View.OnClickListener onItemClick = this.onItemClick;
        // viewModel.item
        Review viewModelItem = null;
        // forwarder to onItemClick
        ClickForwarder onItemClickForwarder = null;

        // The review is read only when the model bit or a full rebind is pending; a null model
        // leaves it null, and null is then passed to bindReviewHeader.
        if (((dirtyFlags & 0x5L) != 0) && (viewModel != null)) {
            // read viewModel.item
            viewModelItem = viewModel.review;
        }

        // One forwarder is created lazily and kept in clickForwarder; later passes only swap its
        // delegate, so the image view receives the same listener object each time.
        if (((dirtyFlags & 0x6L) != 0) && (onItemClick != null)) {
            onItemClickForwarder = this.clickForwarder;
            if (onItemClickForwarder == null) {
                onItemClickForwarder = new ClickForwarder();
                this.clickForwarder = onItemClickForwarder;
            }
            onItemClickForwarder.delegate = onItemClick;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.bindReviewHeader(this.memberHeader, viewModelItem);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // When onItemClick is null the forwarder local stays null, so the image view's click
            // listener is set to null.
            this.imageView.setOnClickListener(onItemClickForwarder);
        }
    }
    /**
     * Forwards each click to the delegate stored on the last bind; executeBindings attaches it
     * only after giving it a non-null delegate.
     */
    public static class ClickForwarder implements View.OnClickListener {
        public View.OnClickListener delegate;

        @Override
        public void onClick(View arg0) {
            this.delegate.onClick(arg0);
        }
    }
    /**
     * Stores the model under bit 0x1, which reruns only the header binding.
     */
    @Override
    public void setReview(ImageTrackingQuestion ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Stores the listener under bit 0x2, which reruns only the forwarder setup and the image
     * view's listener.
     */
    @Override
    public void setClickListener(View.OnClickListener OnItemClick) {
        this.onItemClick = OnItemClick;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }
    /**
     * No observable fields are tracked, so changes are ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
