/*
 * Base binding for a gallery thumbnail item. It holds the thumbnail and badge image views and the
 * item variables: the image, its position, and two SelectMediaClickListener slots, mListener and
 * mItemModel, all null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.createpost.selectmedia.SelectMediaAdapter;

import com.quaralio.lite_android.io.model.gallery_items.ImageItem;

public abstract class GalleryItemBinding extends ViewDataBinding {
    public SelectMediaAdapter.SelectMediaClickListener mListener;
    public final ImageView badge;
    public ImageItem mImage;
    public Integer mPosition;
    public SelectMediaAdapter.SelectMediaClickListener mItemModel;
    public final ImageView thumbnail;

    public GalleryItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView thumbnail, ImageView badge) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.badge = badge;
    }
}
