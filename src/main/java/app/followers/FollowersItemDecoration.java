/*
 * Gives each follower row a 16dp inset on the left, right and bottom, and a 16dp top inset only
 * for adapter position 0. The list therefore starts with a margin, and neighbouring rows are
 * separated by one 16dp gap rather than two.
 */
package app.followers;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FollowersItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view,
            RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        int padding = AppExtensionsKt.dpToPx(context, 16.0F);
        // A row whose adapter position is unknown, such as -1 during removal, gets no top inset.
        int top = parent.getChildAdapterPosition(view) == 0 ? padding : 0;
        outRect.set(padding, top, padding, padding);
    }
}
