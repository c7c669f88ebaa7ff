package d.a.b.a.a.videocover.customize.prize;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class PrizeSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public PrizeSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The first item gets the full spacing on its left, and every item gets half the spacing
        // on its right. With spacing 16 the first item gets 16 and 8, the others 0 and 8. Odd
        // values round down, so 15 gives 7.
        rect.set(recyclerView.getChildAdapterPosition(view) == 0 ? this.spacing : 0, 0, this.spacing / 2, 0);
    }
}
