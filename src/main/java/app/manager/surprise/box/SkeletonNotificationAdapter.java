/*
 * Draws placeholder rows for any SurpriseBoxActionHandler item. The height of the placeholder bar
 * alternates by list position, so a run of loading rows does not look uniform.
 */
package app.manager.surprise.box;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import app.BindingAdapters;
import app.list.delegates.ItemDelegate;
import app.list.delegates.ListItem;
import app.surprise.SurpriseBoxActionHandler;
import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SkeletonNotificationAdapter extends ItemDelegate {

    public SkeletonNotificationAdapter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public int layoutId() {
        return R.layout.lite_skeleton_item_notification;
    }

    @Override
    public boolean matches(ListItem item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The position is ignored; the type alone decides.
        return item instanceof SurpriseBoxActionHandler;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new SkeletonViewHolder(
                TextHelper.inflateView(parent, R.layout.lite_skeleton_item_notification, parent, false,
                        "LayoutInflater.from(pare…ification, parent, false)"));
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, ListItem item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");

        SkeletonViewHolder holder = (SkeletonViewHolder) viewHolder;
        // Even layout positions use dim_48_dp and odd ones dim_24_dp; positions 0, 1 and 2 give
        // 48, 24 and 48 dp. The height is recomputed on every bind because a recycled holder can
        // move between even and odd positions.
        float height = this.context.getResources().getDimension(
                (holder.getLayoutPosition() % 2 == 0 ? R.dimen.dim_48_dp : R.dimen.dim_24_dp));
        // roundToPixels turns the float dimension into the int height that layout params need.
        holder.skeletonView.getLayoutParams().height = BindingAdapters.roundToPixels(height);
    }

    public static final class SkeletonViewHolder extends RecyclerView.ViewHolder {

        public final View skeletonView;

        public SkeletonViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // The bar whose height is changed is the view with id lite_text_big.
            skeletonView = view.findViewById(R.id.lite_text_big);
            Intrinsics.checkNotNullExpressionValue(skeletonView, "view.lite_text_big");
        }
    }
}
