/*
 * Abstract data-binding base for an item with a tag, an avatar and four text views, most of them
 * stored under two field names, plus two TimelineNumberReview references and an abstract setItem
 * that subclasses implement to bind an item.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.SimpleTagView;
import app.timeline.model.TimelineNumberReview;

public abstract class TagItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleTagView tagView;

  @NonNull
  public final AvatarView tagAvatar;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * mViewModel and mItem are separate fields and nothing here sets either, so which one setItem
   * fills is up to the subclass.
   */
  public TimelineNumberReview mViewModel;
  public TimelineNumberReview mItem;

  /**
   * secondLabel, thirdLabel and fourthLabel are the same views as tagText, textView3 and
   * textView4, and avatarView is the same object as tagAvatar.
   */
  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final AvatarView avatarView;

  public final TextView fourthLabel;


  public TagItemBinding(@NonNull final Object bindingComponent,
      @NonNull final View root, final int localFieldCount,
      @NonNull final SimpleTagView tagView,
      @NonNull final AvatarView avatarView,
      @NonNull final TextView firstLabel,
      @NonNull final TextView tagText, @NonNull final TextView textView3,
      @NonNull final TextView textView4) {
    super(bindingComponent, root, localFieldCount);
    this.secondLabel = tagText;
    this.thirdLabel = textView3;
    this.avatarView = avatarView;
    this.fourthLabel = textView4;
    this.tagView = tagView;
    this.tagAvatar = avatarView;
    this.firstLabel = firstLabel;
    this.tagText = tagText;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  public abstract void setItem(TimelineNumberReview viewModel);
}
