/*
 * Binds a recorded video draft item made of three icons and a duration label. setOnPrimaryClick,
 * setOnSecondaryClick and setModel, directly or through setVariable, store a value, set one dirty
 * bit and request a rebind. executeBindings then copies and clears the bits and updates only the
 * views tied to them. The first icon gets the primary click, the second the secondary click, the
 * third an image loaded from the draft's final video path, and the label the video length as
 * mm:ss.
 */
package app.databinding;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingAdapters;
import app.data.dto.RecordVideoDraft;

import com.quaralio.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class VideoItemBinding extends ImageActionsBinding  {

    /**
     * Pending-change bits as listed in the flag mapping at the end. invalidateAll in the
     * constructor replaces the initial -1 with 0x8.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final TextView durationView;

    public VideoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields are declared, which is why onFieldChange has nothing to react
        // to.
        super(bindingComponent, root, ( 0), ((ImageView) bindings[4]), ((ImageView) bindings[2]), ((ImageView) bindings[1]));
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.durationView = ((TextView) bindings[3]);
        this.durationView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x8 so the first pass binds both clicks, the preview and the duration.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelPath = null;
        Runnable onSecondaryClick = this.onSecondaryClick;
        Runnable onPrimaryClick = this.onPrimaryClick;
        RecordVideoDraft model = this.model;

        // 0xc means the model changed (0x4) or everything was invalidated (0x8); 0xa and 0x9 do
        // the same for the primary and secondary click handlers.
        if ((dirtyFlags & 0xcL) != 0) {
                if(model != null) {
                    modelPath = model.finalVideoPath;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                BindingAdapters.setOnClick(this.firstIcon, onPrimaryClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                BindingAdapters.setOnClick(this.secondIcon, onSecondaryClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // A null model passes a null path to the loader.
                BindingAdapters.loadFromUrl(this.thirdIcon, modelPath, null, null, null, Boolean.TRUE, Boolean.TRUE, false);

                TextView durationView = this.durationView;
                // Duration is only written when a final video path exists; otherwise the label
                // keeps whatever text it had.
                if (model != null && model.finalVideoPath != null) {
                    Uri uri = Uri.fromFile(new File(model.finalVideoPath));
                    Context context = durationView.getContext();
                    long duration = BindingAdapters.getVideoDuration(context, uri);
                    // Locale.US keeps the digits in ASCII form whatever the device language.
                    Locale locale = Locale.US;
                    String durationText;
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("mm:ss", locale);
                        // the value is a length of time, not a moment in the local time zone
                        format.setTimeZone(TimeZone.getTimeZone("UTC"));
                        // format treats the number as milliseconds since the epoch, so in UTC
                        // 75000 comes out as 01:15.
                        durationText = format.format(Long.valueOf(duration));
                    } catch (Exception e) {
                        // Any formatting failure leaves an empty label instead of failing the
                        // bind.
                        durationText = "";
                    }
                    durationView.setText(durationText);
                }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x8, which the 0xc, 0xa and 0x9 masks all include.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 61, 10 and 67 match the notifyPropertyChanged calls in the setters; any other id
        // returns false.
        if (61 == variableId) {
            setOnSecondaryClick((Runnable) variable);
        }
        else if (10 == variableId) {
            setOnPrimaryClick((Runnable) variable);
        }
        else if (67 == variableId) {
            setModel((RecordVideoDraft) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public void setOnPrimaryClick(Runnable OnPrimaryClick) {
            // Bit 0x2 rebinds only the first icon's click.
            this.onPrimaryClick = OnPrimaryClick;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        }
        @Override
        public void setOnSecondaryClick(Runnable OnSecondaryClick) {
            // Bit 0x1 rebinds only the second icon's click.
            this.onSecondaryClick = OnSecondaryClick;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(61);
            requestRebind();
        }
        @Override
        public void setModel(RecordVideoDraft VideoDraft) {
            // Bit 0x4 reloads the third icon and recomputes the duration.
            this.model = VideoDraft;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(67);
            requestRebind();
        }

    /* flag mapping
        flag 0 (0x1L): onSecondaryClick
        flag 1 (0x2L): onPrimaryClick
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
