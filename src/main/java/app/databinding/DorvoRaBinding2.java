/*
 * Abstract binding base whose constructor takes the many views of a layout, hands the component,
 * root and observed-field count to ViewDataBinding, and keeps only the rounded-corners view. That
 * one view is stored twice, so cornersView and dorvoRaRoot are two names for one object and code
 * may use either.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader;
import com.quaralio.lite_android.ui.surprise_day.common.FadingEdgeLayout;
import com.quaralio.lite_android.ui.surprise_day.view.DownView;
import com.quaralio.lite_android.ui.surprise_day.view.RoundedCornersView;

public abstract class DorvoRaBinding2 extends ViewDataBinding {
    // views
    public final RoundedCornersView cornersView;

    /**
     * Same object as cornersView, because the constructor assigns both fields from one argument,
     * so dorvoRaRoot == cornersView is true.
     */
    public final RoundedCornersView dorvoRaRoot;


    /**
     * Argument order must match the subclass call exactly, since many parameters share a type and
     * a swap would still compile.
     */
    public DorvoRaBinding2(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ImageView backgroundImage,
        SurpriseLoader firstLoader,
        SurpriseLoader secondLoader,
        RoundedCornersView cornersView,
        FadingEdgeLayout fadeEdgeLayout,
        FrameLayout frameLayout,
        ImageView imageView,
        CardView cardView,
        TextView titleView,
        TextView nameView,
        MaterialButton actionButton,
        ImageView avatarView,
        TextView dateView,
        RecyclerView itemList,
        ConstraintLayout firstContainer,
        DownView downView,
        ConstraintLayout secondContainer,
        TextView label1,
        TextView label2,
        TextView label3,
        RecyclerView winnersList,
        MaterialButton secondButton,
        TextView footerLabel1,
        TextView footerLabel2,
        TextView footerLabel3,
        TextView footerLabel4,
        TextView footerLabel5,
        TextView footerLabel6,
        TextView footerLabel7
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dorvoRaRoot = cornersView;
        this.cornersView = cornersView;
    }
}
