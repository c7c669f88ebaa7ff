/*
 * Abstract data-binding base that takes eighteen views of a post item, keeps five of them as
 * public final fields, and holds the NominationCreateBaseViewModel a subclass binds against.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.lite_android.ui.social_text_view.mention_parser.LiteSocialAutoCompleteTextView;
import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.GradientView;
import com.quaralio.lite_android.ui.view.SliderDotsView;
import com.quaralio.lite_android.ui.view.UserNominationView;
import app.nomination.create.videoplayback.NominationCreateBaseViewModel;

public abstract class ProfileHeaderBinding3 extends ViewDataBinding {
  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Starts null; in PostItemBinding it is set by setVariable and read by executeBindings and
   * onItemClick, each of which checks it for null.
   */
  public NominationCreateBaseViewModel mViewModel;

  /**
   * Arguments are positional and PostItemBinding casts its bindings array in exactly this order,
   * so reordering parameters means reordering those casts too; the thirteen views other than the
   * five fields are taken but not stored.
   */
  public ProfileHeaderBinding3(@NonNull final Object bindingComponent,
      @NonNull final View root, final int localFieldCount, @NonNull final Barrier barrier,
      @NonNull final ConstraintLayout clMultipleNominations,
      @NonNull final ConstraintLayout clSingleNomination,
      @NonNull final ConstraintLayout container,
      @NonNull final LiteSocialAutoCompleteTextView edPostText,
      @NonNull final AvatarView ivAvatar, @NonNull final ImageView firstImageView,
      @NonNull final ImageView ivIndicator,
      @NonNull final ImageView ivThumbnail,
      @NonNull final RecyclerView rvNominations, @NonNull final TextView tvHeader,
      @NonNull final TextView subtitleView, @NonNull final TextView titleView,
      @NonNull final TextView tvPublic, @NonNull final TextView tvTitle,
      @NonNull final GradientView vGradient, @NonNull final SliderDotsView vSliderDots,
      @NonNull final UserNominationView vUserNomination) {
    super(bindingComponent, root, localFieldCount);
    this.ivAvatar = ivAvatar;
    this.firstImageView = firstImageView;
    this.ivThumbnail = ivThumbnail;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
