/*
 * View holder for one picker row, inflated from the layout that its factory names. A click on the
 * whole row goes to one integer callback, and a click on the check icon goes to another.
 */
package app.video.picker.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.BindingAdapters;
import app.navigation.core.ui.ContainerViewHolder;
import app.navigation.core.ui.Countable;
import app.ui.bindings.ViewExtKt;

import com.quaralio.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoItemViewHolder extends ContainerViewHolder {

    /**
     * Shared, stateless factory that gives the inflation helper the layout resource.
     */
    public static final ViewHolderFactory FACTORY = new ViewHolderFactory(null);

    public VideoItemViewHolder(ViewGroup parent, Function1<? super Integer, Unit> onClickAction,
                               Function1<? super Integer, Unit> onSelectAction) {
        // Inflation runs in the super call, before the parameter checks below, so a null parent is
        // found by the inflation helper first.
        super(BindingAdapters.inflateItem(FACTORY, parent));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Intrinsics.checkNotNullParameter(onSelectAction, "onSelectAction");
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        ViewExtKt.onClick(this, itemView, onClickAction);

        ImageView ivCheck = itemView.findViewById(R.id.ivCheck);
        Intrinsics.checkNotNullExpressionValue(ivCheck, "itemView.ivCheck");

        // The check icon gets its own handler, separate from the row's, so selecting a video and
        // opening it are different actions.
        ViewExtKt.onClick(this, ivCheck, onSelectAction);
    }

    /**
     * The count method returns the layout resource id, which the inflation helper receives through
     * FACTORY.
     */
    public static final class ViewHolderFactory implements Countable {
        @Override
        public int count() {
            return R.layout.lite_upload_video_list_item;
        }

        /**
         * The marker argument is ignored; callers pass null.
         */
        public ViewHolderFactory(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
