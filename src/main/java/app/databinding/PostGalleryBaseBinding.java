/*
 * Abstract binding for a post gallery that keeps the gallery container view and a public media
 * view model field; the RecyclerView passed in is not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.createpost.media.MediaViewModel;

public abstract class PostGalleryBaseBinding extends ViewDataBinding {
    public MediaViewModel mPostItem;
    @NonNull
    public final LinearLayout galleryContainer;

    public PostGalleryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout galleryContainer, RecyclerView rvPostGalleryItems) {
        super(_bindingComponent, _root, _localFieldCount);
        this.galleryContainer = galleryContainer;
    }
}
