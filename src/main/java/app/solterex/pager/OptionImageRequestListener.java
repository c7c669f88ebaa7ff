/*
 * Glide listener for an option image that hides the holder's loading view once the image loads,
 * and on failure also shows the placeholder image view.
 */
package app.solterex.pager;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quaralio.R;
import com.quaralio.consumer.ui.profile.solterex.adapters.SolterexOptionsAdapter;
import com.quaralio.consumer.ui.view.LoadingView;

import app.media.ViewExtensionsKt;

public final class OptionImageRequestListener implements RequestListener<Drawable> {
   public final SolterexOptionsAdapter.OptionViewHolder holder;

   public OptionImageRequestListener(SolterexOptionsAdapter.OptionViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
      // The loading view is found in the holder's item view at each callback rather than kept in a
      // field.
      LoadingView loadingView = (LoadingView)this.holder.itemView.findViewById(R.id.loadingView);
      ViewExtensionsKt.setVisibility(loadingView, false);
      // Returning false lets Glide go on to set the drawable on the target.
      return false;
   }

   @Override
   public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
      LoadingView loadingView = (LoadingView)this.holder.itemView.findViewById(R.id.loadingView);
      ViewExtensionsKt.setVisibility(loadingView, false);
      AppCompatImageView placeholder = (AppCompatImageView)this.holder.itemView.findViewById(R.id.placeholder);
      ViewExtensionsKt.setVisibility(placeholder, true);
      // Returning false lets Glide also run the target's own failure handling, such as showing an
      // error drawable.
      return false;
   }
}
