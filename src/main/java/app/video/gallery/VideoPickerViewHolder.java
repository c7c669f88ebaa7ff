/*
 * Row holder for the video picker. It inflates its layout through LAYOUT_PROVIDER and wires two
 * click targets: the whole row goes to onClickAction and the ivCheck icon goes to onSelectAction.
 * Both handlers take an Integer.
 */
package app.video.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quaralio.R;

import app.common.AppExtensionsKt;
import app.common.adapter.ContainerViewHolder;
import app.common.adapter.Consumer;
import app.common.adapter.Countable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPickerViewHolder extends ContainerViewHolder implements Consumer<GalleryVideoListItem> {
    /**
     * One shared provider serves every holder; its constructor ignores its argument.
     */
    public static final LayoutProvider LAYOUT_PROVIDER = new LayoutProvider(null);

    public VideoPickerViewHolder(ViewGroup parent, Function1<? super Integer, Unit> onClickAction, Function1<? super Integer, Unit> onSelectAction) {
        // The inflated view must reach super before itemView can be read in the lines below.
        super(AppExtensionsKt.inflateView(LAYOUT_PROVIDER, parent));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Intrinsics.checkNotNullParameter(onSelectAction, "onSelectAction");
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        AppExtensionsKt.onItemClick(this, view, onClickAction);
        View view2 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        ImageView imageView = (ImageView) view2.findViewById(R.id.ivCheck);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.ivCheck");
        // Because the icon has its own listener, taps on it go to onSelectAction rather than to
        // the row's handler.
        AppExtensionsKt.onItemClick(this, imageView, onSelectAction);
    }

    public static final class LayoutProvider implements Countable {
        public LayoutProvider(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @Override
        public int getCount() {
            return R.layout.upload_video_list_item;
        }
    }
}
