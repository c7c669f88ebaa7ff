/*
 * Abstract data-binding base for a feed card showing an image grid. It keeps the card, header and
 * grid views and holds variable fields such as the reaction item and click callbacks. The setters
 * are left to generated subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.feed.model.CreatedReaction;

import com.quaralio.lite_android.ui.view.feed.FeedItemHeaderView;
import com.quaralio.lite_android.ui.view.feed.ImagesGridView;

public abstract class FeedImagesBinding extends   ViewDataBinding {

    public final CardView cardView;
    public final FeedItemHeaderView headerView;
    public final ImagesGridView imagesGrid;

    public Boolean showActions;

    public CreatedReaction item;

    public Integer progress;

    public Runnable onCancelClick;

    public Runnable mOnMoreClick;
    public java.lang.Runnable onShareClick;
    public final ImagesGridView imagesGridView;

    public FeedImagesBinding( Object _bindingComponent,  View _root, int _localFieldCount, ConstraintLayout root,  CardView cardView,  FeedItemHeaderView headerView,  ImagesGridView imagesGrid) {
        super(_bindingComponent, _root, _localFieldCount);
        // imagesGridView and imagesGrid refer to the same ImagesGridView, so either name reaches
        // the one grid.
        this.imagesGridView = imagesGrid;
        this.cardView = cardView;
        this.headerView = headerView;
        this.imagesGrid = imagesGrid;
    }
    /**
     * Setter bodies live in subclasses, which decide how each value is stored and when views are
     * rebound.
     */
    public abstract void setLoading(Boolean Loading);

    public abstract void setReaction(CreatedReaction Reaction);

    public abstract void setIndex(Integer Index);

    public abstract void setOnImagesClick(Runnable OnImagesClick);

    public abstract void setOnMoreClick(Runnable OnMoreClick);
}
