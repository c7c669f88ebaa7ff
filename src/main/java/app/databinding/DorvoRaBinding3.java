/*
 * Holds the views of a surprise-day screen across 29 slots. It binds no variables: setVariable
 * accepts every id and ignores the value. Its only binding work is applying a fixed set of layout
 * flags to the root view, which happens once per full invalidation. mapBindings locates the views
 * through the id table, and they are handed to the superclass constructor in a fixed positional
 * order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.surprise_day.common.FadingEdgeLayout;
import com.quaralio.lite_android.ui.surprise_day.view.DownView;
import com.quaralio.lite_android.ui.surprise_day.view.RoundedCornersView;

import app.BindingAdapters;

public class DorvoRaBinding3 extends DorvoRaBinding2 {

    /**
     * Maps 28 view ids to slots 1 through 28. Slot 0 is the root view, which the constructor casts
     * to RoundedCornersView.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Only bit 1 is used, meaning full invalidation. The value is -1 until the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.surprise_main_container, 1);
        sparseIntArray.put(R.id.surprise_main_down, 2);
        sparseIntArray.put(R.id.surprise_secondary_title, 3);
        sparseIntArray.put(R.id.surprise_days_left, 4);
        sparseIntArray.put(R.id.surprise_main_timer_hour, 5);
        sparseIntArray.put(R.id.surprise_main_timer_min, 6);
        sparseIntArray.put(R.id.surprise_main_timer_sec, 7);
        sparseIntArray.put(R.id.surprise_main_hours_msg, 8);
        sparseIntArray.put(R.id.surprise_main_min_msg, 9);
        sparseIntArray.put(R.id.surprise_main_sec_msg, 10);
        sparseIntArray.put(R.id.surprise_main_title, 11);
        sparseIntArray.put(R.id.surprise_main_message, 12);
        sparseIntArray.put(R.id.surprise_main_boxes_list, 13);
        sparseIntArray.put(R.id.surprise_main_winners_title, 14);
        sparseIntArray.put(R.id.surprise_main_replay, 15);
        sparseIntArray.put(R.id.surprise_day_fade_layout, 16);
        sparseIntArray.put(R.id.surprise_main_recent_winners, 17);
        sparseIntArray.put(R.id.progressRecent, 18);
        sparseIntArray.put(R.id.surprise_day_fake_layout, 19);
        sparseIntArray.put(R.id.surprise_main_empty_state, 20);
        sparseIntArray.put(R.id.surprise_empty_image, 21);
        sparseIntArray.put(R.id.surprise_empty_text, 22);
        sparseIntArray.put(R.id.surprise_empty_button, 23);
        sparseIntArray.put(R.id.ivConfetti, 24);
        sparseIntArray.put(R.id.surprise_day_winner_layout, 25);
        sparseIntArray.put(R.id.surprise_day_winner_avatar, 26);
        sparseIntArray.put(R.id.surprise_day_winner_message, 27);
        sparseIntArray.put(R.id.progress, 28);
    }

    public DorvoRaBinding3(DataBindingComponent bindingComponent, View view) {
        // 29 slots: the root at index 0 plus the 28 listed ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 29, null, sViewsWithIds));
    }

    private DorvoRaBinding3(DataBindingComponent bindingComponent, View view, Object[] os) {
        // Argument order must match the superclass constructor exactly. Each cast must match the
        // type of the view found in that slot, or construction fails with ClassCastException.
        super(bindingComponent, view, 0, (ImageView) os[24], (SurpriseLoader) os[28], (SurpriseLoader) os[18],
                (RoundedCornersView) os[0], (FadingEdgeLayout) os[16], (FrameLayout) os[19], (ImageView) os[26],
                (CardView) os[25], (TextView) os[27], (TextView) os[4], (MaterialButton) os[23], (ImageView) os[21],
                (TextView) os[22], (RecyclerView) os[13], (ConstraintLayout) os[1], (DownView) os[2],
                (ConstraintLayout) os[20], (TextView) os[8], (TextView) os[12], (TextView) os[9], (RecyclerView) os[17],
                (MaterialButton) os[15], (TextView) os[10], (TextView) os[5], (TextView) os[6], (TextView) os[7],
                (TextView) os[11], (TextView) os[14], (TextView) os[3]);
        this.dirtyFlags = -1L;
        // dorvoRaRoot is the slot 0 root passed above.
        this.dorvoRaRoot.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((j & 1) != 0) {
            // Runs only when bit 1 is set, so after construction or an explicit invalidateAll. Of
            // the seventeen positional flags, only the third and fifth are true.
            BindingAdapters.applyLayoutFlags(this.dorvoRaRoot, false, false, true, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit executeBindings tests.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so field changes never request a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Returns true for every id without storing anything, so setting a variable never marks
        // this binding dirty.
        return true;
    }
}
