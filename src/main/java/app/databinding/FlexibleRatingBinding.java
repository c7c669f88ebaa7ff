/*
 * Binds a rating card to a FeedViewModelBase: the avatar view gets the title and description, one
 * text view the author, another the image URL string, and a click on the title view clears the
 * model's selection. Each of the four watched ObservableField values sets its own dirty bit in
 * onFieldChange, setting the rating variable sets 0x10 and invalidateAll sets 0x20.
 * executeBindings takes and clears the bits under the lock and redoes only the view updates whose
 * masks they touch. The click listener is built once in the constructor with this binding as its
 * callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BindingAdapters;
import app.model.review.FeedViewModelBase;
import app.ui.click.PositionClickListener;

import com.quaralio.R;
import com.quaralio.lite_android.ui.view.AvatarView;
import com.quaralio.lite_android.ui.view.FlexibleNumberRatingView;

public class FlexibleRatingBinding extends RatingAvatarBinding implements PositionClickListener.OnItemClickCallback {

  // views
  public final ConstraintLayout rootLayout;

  public final View.OnClickListener clickListener;

  // data
  public long dirtyFlags = -1L;

  /**
   * Gives views that carry no binding tag their slots 5, 6 and 7 in the array that mapBindings
   * fills, so the superclass still receives them.
   */
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    viewIdToIndex.put(R.id.ivIndicator, 5);
    viewIdToIndex.put(R.id.flexibleNumberView, 6);
    viewIdToIndex.put(R.id.btnNext, 7);
  }

  public FlexibleRatingBinding(DataBindingComponent bindingComponent, View view) {
    // Eight slots: 0 is the root, 1 to 4 the tagged views, then the three id-mapped views.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIdToIndex));
  }

  private FlexibleRatingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The 4 matches the four watched fields, local ids 0 to 3.
    super(bindingComponent, view, 4,
          (Button) bindings[7],
          (FlexibleNumberRatingView) bindings[6],
          (AvatarView) bindings[1],
          (ImageView) bindings[5],
          (TextView) bindings[4],
          (TextView) bindings[3],
          (TextView) bindings[2]);
    this.avatar.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.count.setTag(null);

    view.setTag(R.id.dataBinding, this);

    // Created once; executeBindings attaches it to the title only when the 0x20 bit from
    // invalidateAll is set.
    clickListener = new PositionClickListener(this, 1);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 79 is the generated id of the "rating" layout variable
    if (79 == variableId) {
      this.rating = (FeedViewModelBase) variable;
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(79);
      requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        ObservableField<?> ratingDescription = (ObservableField<?>) object;
        // Only field id 0, the whole-value change, marks a bit; other ids return false so no
        // rebind is requested.
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
      case 1 : {
        ObservableField<?> ratingAuthor = (ObservableField<?>) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      }
      case 2 : {
        ObservableField<?> ratingImageUrl = (ObservableField<?>) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
      }
      case 3 : {
        ObservableField<?> ratingTitle = (ObservableField<?>) object;
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x8L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String count = null;
    String title = null;
    String subtitle = null;
    ObservableField<String> ratingDescription = null;
    ObservableField<String> ratingTitle = null;
    ObservableField<String> ratingAuthor = null;
    ObservableField<String> ratingImageUrl = null;
    String description = null;
    FeedViewModelBase rating = this.rating;

    if (((dirtyFlags & 0x3fL) != 0)) {

      // 0x39 covers description, title, the variable and full invalidation; both values are read
      // together because the avatar takes them in one call, so a change to either re-reads both.
      if (((dirtyFlags & 0x39L) != 0)) {

        if (rating != null) {
          // read rating.description
          ratingDescription = rating.getDescription();
          // read rating.title
          ratingTitle = rating.getTitle();
        }
        // These ids are the localFieldId values onFieldChange later receives, tying description to
        // bit 0x1 and title to bit 0x8.
        updateRegistration(0, ratingDescription);
        updateRegistration(3, ratingTitle);

        if (ratingDescription != null) {
          // read rating.description.get()
          description = ratingDescription.get();
        }
        if (ratingTitle != null) {
          // read rating.title.get()
          title = ratingTitle.get();
        }
      }
      if (((dirtyFlags & 0x32L) != 0)) {

        if (rating != null) {
          // read rating.author
          ratingAuthor = rating.getAuthor();
        }
        // Changing the model drops the listener on the old author field and adds one on the new
        // field, or none when it is null.
        updateRegistration(1, ratingAuthor);

        if (ratingAuthor != null) {
          // read rating.author.get()
          subtitle = ratingAuthor.get();
        }
      }
      if (((dirtyFlags & 0x34L) != 0)) {

        if (rating != null) {
          // read rating.imageUrl
          ratingImageUrl = rating.getImageUrl();
        }
        updateRegistration(2, ratingImageUrl);

        if (ratingImageUrl != null) {
          // read rating.imageUrl.get()
          count = ratingImageUrl.get();
        }
      }
    }

    // Example: if only the author changes, dirty is 0x2, which hits only the 0x32 mask, so the
    // avatar, listener and count stay untouched.
    if (((dirtyFlags & 0x39L) != 0)) {
      BindingAdapters.bindAvatarDetails(this.avatar, title, description, 24.0F, null, null);
    }
    if (((dirtyFlags & 0x20L) != 0)) {
      // Only full invalidation attaches the listener, as the same object serves for the binding's
      // whole life.
      this.title.setOnClickListener(clickListener);
    }
    if (((dirtyFlags & 0x32L) != 0)) {
      TextViewBindingAdapter.setText(this.subtitle, subtitle);
    }
    if (((dirtyFlags & 0x34L) != 0)) {
      BindingAdapters.bindText(this.count, count);
    }
  }

  @Override
  public final void onItemClick(int position, View view) {
    // The model is read at click time, so a click before a model is bound, or after it is set to
    // null, does nothing.
    final FeedViewModelBase vm = this.rating;
    if (vm != null) {
      vm.clearSelection();
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }
}
