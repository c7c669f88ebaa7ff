/*
 * Abstract ViewDataBinding holding a view, two LinearLayouts and two FeedEventViewModel fields.
 * The constructor forwards obj, view and i to ViewDataBinding and does not keep the image view. It
 * stores each remaining view under two field names: view2 as separator and mRoot, the first layout
 * as deleteLayout and mTopRow, and the second as editLayout and mBottomRow.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.feed.deleteedit.FeedEventViewModel;

public abstract class ContentBinding2 extends ViewDataBinding {
    public final LinearLayout mBottomRow;
    public FeedEventViewModel mItem;
    public FeedEventViewModel mViewModel;
    public final View mRoot;
    public final LinearLayout mTopRow;

    public final View separator;

    public final LinearLayout deleteLayout;

    public final LinearLayout editLayout;


    public ContentBinding2(Object obj, View view, int i, ImageView imageView, View view2, LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(obj, view, i);
        this.separator = view2;
        this.deleteLayout = linearLayout;
        this.editLayout = linearLayout2;
        this.mRoot = view2;
        this.mTopRow = linearLayout;
        this.mBottomRow = linearLayout2;
    }
}
