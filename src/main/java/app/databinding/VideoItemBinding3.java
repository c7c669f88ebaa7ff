/*
 * Binds a gallery video tile with a placeholder image, a thumbnail loaded from the video item's
 * URI and a formatted duration label. A click on the root reports the item to the select-media
 * listener. setVariable stores each value, sets one dirty bit (0x1 duration, 0x2 listener, 0x4
 * video item, 0x8 placeholder) and requests a rebind. invalidateAll sets 0x10, which every mask in
 * executeBindings includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingAdapters;
import app.ui.click.PositionClickListener;
import app.createpost.selectmedia.SelectMediaAdapter;

import com.quaralio.R;
import com.quaralio.lite_android.io.model.gallery_items.VideoItem;

import java.util.concurrent.TimeUnit;

public class VideoItemBinding3 extends VideoItemBinding2 implements PositionClickListener.OnItemClickCallback {

    /**
     * Maps the camera icon id to slot 4 of the five-slot array built by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks everything pending until invalidateAll replaces it with 0x10.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener mCallback3;

    static {
        sViewsWithIds.put(R.id.ivCamera, 4);
    }

    public VideoItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private VideoItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.placeholderView.setTag(null);
        this.thumbnail.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.durationView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each branch casts the value, so a value of the wrong type for its id throws
        // ClassCastException.
        if (12 == variableId) {
            this.duration = (Long) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            requestRebind();
        }
        else if (29 == variableId) {
            // Bit 0x2 is in no mask, because onItemClick reads the listener field at click time.
            this.selectMediaListener = (SelectMediaAdapter.SelectMediaClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(29);
            requestRebind();
        }
        else if (77 == variableId) {
            this.videoItem = (VideoItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(77);
            requestRebind();
        }
        else if (70 == variableId) {
            this.placeholder = (Integer) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(70);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Long duration = this.duration;
        String videoItemUri = null;
        VideoItem videoItem = this.videoItem;
        Integer placeholder = this.placeholder;
        long durationFlags = 0x11L & dirtyFlags;
        long durationMillis;
        if (durationFlags != 0L) {
            // A null duration unboxes to 0, which shows as an empty label.
            durationMillis = ViewDataBinding.safeUnbox(duration);
        } else {
            durationMillis = 0L;
        }
        long videoItemFlags = 0x14L & dirtyFlags;
        // 0x14 covers the video item and full invalidate. A null item passes a null URI to
        // setImageUri.
        if (videoItemFlags != 0L && videoItem != null) {
            videoItemUri = videoItem.getUri();
        }
        // 0x18 covers the placeholder and full invalidate.
        if ((0x18L & dirtyFlags) != 0L) {
            BindingAdapters.setImageRes(this.placeholderView, placeholder);
        }
        if (videoItemFlags != 0L) {
            BindingAdapters.setImageUri(this.thumbnail, videoItemUri);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            this.rootLayout.setOnClickListener(this.mCallback3);
        }
        if (durationFlags != 0L) {
            TextView durationView = this.durationView;
            String durationText;
            // A duration of zero shows no text.
            if (durationMillis == 0L) {
                durationText = "";
            } else {
                // mm:ss, or hh:mm:ss once the video reaches an hour
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // For example, 3,725,000 ms gives 1 hour and 62 total minutes, so minutes is 62 %
                // 60 = 2 and seconds is 3725 % 60 = 5, giving "01:02:05". 125,000 ms gives
                // "02:05".
                long hours = unit.toHours(durationMillis);
                long totalMinutes = unit.toMinutes(durationMillis);
                long sixty = 60;
                long minutes = totalMinutes % sixty;
                long seconds = unit.toSeconds(durationMillis) % sixty;
                if (hours == 0L) {
                    durationText = String.format("%02d:%02d", minutes, seconds);
                } else {
                    durationText = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                }
            }
            durationView.setText(durationText);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // Both fields are read at click time, so the item held now is reported even if it changed
        // after the last rebind. Without a listener the click is ignored.
        SelectMediaAdapter.SelectMediaClickListener selectMediaListener = this.selectMediaListener;
        VideoItem videoItem = this.videoItem;
        boolean selectMediaListenerJavaLangObjectNull = (selectMediaListener) != (null);
        if (selectMediaListenerJavaLangObjectNull) {
            selectMediaListener.onMediaClicked(videoItem);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observables to react to.
        return false;
    }
}
