/*
 * Abstract binding for a row of three action icons, with two click actions and a draft model
 * supplied through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.data.dto.RecordVideoDraft;

public abstract class ImageActionsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView editicon;
    @NonNull
    public final ImageView saveIcon;
    public RecordVideoDraft model;
    public Runnable onPrimaryClick;
    public Runnable onSecondaryClick;

    public final ImageView secondIcon;

    public final ImageView firstIcon;

    public final ImageView thirdIcon;


    /**
     * Each icon is reachable under two names: secondIcon is backIcon, firstIcon is saveIcon and
     * thirdIcon is editicon. Both fields of a pair refer to the same view, so changing it through
     * one name changes it for the other.
     */
    public ImageActionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, ImageView editicon, ImageView saveIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondIcon = backIcon;
        this.firstIcon = saveIcon;
        this.thirdIcon = editicon;
        this.backIcon = backIcon;
        this.editicon = editicon;
        this.saveIcon = saveIcon;
    }
    public abstract void setOnPrimaryClick(@Nullable Runnable OnPrimaryClick);

    public abstract void setOnSecondaryClick(@Nullable Runnable OnSecondaryClick);

    public abstract void setModel(@Nullable RecordVideoDraft Model);
}
