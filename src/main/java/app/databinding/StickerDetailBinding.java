/*
 * Holds references to the views of a sticker detail layout and binds no data to them. mapBindings
 * fills a 38-slot array: 37 slots by view id and slot 0 without an id. The private constructor
 * casts each slot to the type the superclass constructor expects. No variables or observable
 * fields exist, so onFieldChange reports no change and executeBindings only clears the pending
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaralio.R;

public class StickerDetailBinding extends RatingSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Ids map in order to slots 1 through 37, and slot 0 has no entry. A new view needs an
        // unused index and a larger array size in the mapBindings call.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.sticker_detail_content, 1);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_images_container, 2);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_images, 3);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_price_container, 4);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_price_icon, 5);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_price_txt, 6);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_premium_container, 7);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_premium_icon, 8);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_premium_txt, 9);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_trend_container, 10);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_trend_icon, 11);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_trend_txt, 12);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_ad_container, 13);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_ad_icon, 14);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_ad_txt, 15);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_title, 16);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_message, 17);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_action1, 18);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_action1_image, 19);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_action1_text, 20);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_action2, 21);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_action2_image, 22);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_action2_text, 23);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_rating_txt, 24);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_rating, 25);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_rate_count, 26);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_icons, 27);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_icon1, 28);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_icon2, 29);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_icon3, 30);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_avatar1, 31);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_avatar2, 32);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_avatar3, 33);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_stars1, 34);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_stars2, 35);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_stars3, 36);
        VIEWS_WITH_IDS.put(R.id.sticker_detail_action, 37);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StickerDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 gives one slot for each index from 0 to 37.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, VIEWS_WITH_IDS));
    }
    private StickerDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Arguments follow the superclass parameter
        // order, not slot order (slot 37 first, then 18 to 23, then 13 to 15, and so on), so each
        // cast must match the parameter it fills.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[37]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.quaralio.lite_android.ui.view.AvatarView) bindings[31]
            , (com.quaralio.lite_android.ui.view.AvatarView) bindings[32]
            , (com.quaralio.lite_android.ui.view.AvatarView) bindings[33]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RatingBar) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding before invalidateAll queues the first pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Setting it keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so there is never a field change to mark.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass. With no bound expressions, hasPendingBindings
        // turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1 requests a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
