/*
 * RecyclerView adapter that shows one image per URL in its pictureUrls list. Each bound row looks
 * up the ad image view, sets its scale type by position and hands the URL to
 * BindingAdapters.loadImage. pictureUrls is public and mutable, and the adapter holds no other
 * data, so its rows change only when that list does.
 */
package app.sticker.chest.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;

import app.BindingAdapters;
import app.database.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

public final class AdPictureAdapter extends RecyclerView.Adapter<AdPictureAdapter.AdPictureViewHolder> {
    public final List<String> pictureUrls;

    public AdPictureAdapter() {
        this.pictureUrls = new ArrayList<String>();
    }

    @Override
    public void onBindViewHolder(AdPictureViewHolder holder, int position) {
        String item = this.pictureUrls.get(position);
        View itemView = holder.itemView;
        // Only the first picture uses CENTER_INSIDE, which never scales it up; every later one is
        // fitted to the view with FIT_CENTER.
        ImageView.ScaleType scaleType = position == 0 ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.FIT_CENTER;
        ImageView imageView = (ImageView) itemView.findViewById(R.id.item_ad_image);
        imageView.setScaleType(scaleType);
        View itemView2 = holder.itemView;
        ImageView imageView2 = (ImageView) itemView2.findViewById(R.id.item_ad_image);
        BindingAdapters.loadImage(imageView2, item, null, null, 4);
    }

    @Override
    public AdPictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdPictureViewHolder(TextHelper.inflateView(parent, R.layout.lite_item_sticker_detail_ad_picture, parent, false, "LayoutInflater.from(pare\u2026d_picture, parent, false)"));
    }

    @Override
    public int getItemCount() {
        // The row count follows pictureUrls directly, so an empty list shows no rows.
        return this.pictureUrls.size();
    }

    public static final class AdPictureViewHolder extends RecyclerView.ViewHolder {
        public AdPictureViewHolder(View itemView) {
            super(itemView);
        }
    }
}
