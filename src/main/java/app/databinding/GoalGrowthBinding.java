/*
 * Binds a goal detail card from a GoalsViewModel. The goal's name, description, frequency label
 * and sub-category icon come from the habit LiveData, and the growth view shows the current value
 * of the rating LiveData. setViewModel stores the model and marks it dirty, and onFieldChange
 * marks the habit or rating bit when either LiveData emits. executeBindings re-registers both
 * LiveData observers on slots 0 and 1, reads their values and updates only the view groups whose
 * bits are set. For the rating, it first hides the growth view's sub-views, then shows the layout
 * chosen by the rating's success type.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.BindingAdapters;
import app.goal.model.EmojiRating;
import app.goal.model.GoalDetailed;
import app.goal.model.GrowthRating;
import app.goal.model.Milestone;
import app.goal.model.NumberRating;
import app.goal.model.Rating;
import app.goal.model.StarRating;
import app.goal.model.ThumbRating;

import com.quaralio.R;
import com.quaralio.lite_android.io.enums.GoalFrequency;
import com.quaralio.lite_android.ui.goals.GoalsViewModel;
import com.quaralio.lite_android.ui.view.GrowthView;

import java.util.Arrays;

import kotlin.text.StringsKt;

import outline.ViewOutlines;

@SuppressWarnings("unchecked")
public class GoalGrowthBinding extends GrowthBinding  {

    /**
     * Maps the id-only rating title view to bind position 7, so mapBindings puts it in the array
     * even though it has no binding expression.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvRatingTitle, 7);
    }
    public final ConstraintLayout mboundView0;
    public final ImageView mboundView1;

    public GoalGrowthBinding(DataBindingComponent bindingComponent, View root) {
        // Eight positions are mapped: 0 to 6 for the bound views and 7 for the rating title from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private GoalGrowthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable fields, one per LiveData slot; the array entries are handed to the
        // superclass in its constructor's parameter order.
        super(bindingComponent, root, 2, (GrowthView) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.growthView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.frequencyText.setTag(null);
        this.descriptionText.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is rebind all and is included in every mask tested in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (79 == variableId) {
            // Routed through setViewModel, so setVariable and the public setter share the same
            // dirty-bit and notify steps.
            setViewModel((GoalsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(GoalsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marking the view model dirty makes the next pass fetch its habit and rating LiveData
            // and move both observers over to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                LiveData viewModelHabit = (LiveData) object;
                // fieldId 0 is what a LiveData observer reports on a value change; returning true
                // tells the caller a rebind is needed.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                LiveData viewModelRating = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so updates arriving mid-pass schedule another
            // pass.
            mDirtyFlags = 0;
        }
        GoalsViewModel viewModel = mViewModel;
        boolean hasDescription = false;
        String frequencyLabel;
        Rating rating;
        String subCategoryIconImageUrl;
        String subCategoryDescription;
        String subCategoryName;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines the habit bit, the view-model bit and rebind all.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<GoalDetailed> viewModelHabit;
                if (viewModel != null) {
                    // read viewModel.habit
                    viewModelHabit = viewModel.getHabit();
                } else {
                    viewModelHabit = null;
                }
                // Slot 0 links the habit LiveData to onFieldChange case 0; a null model
                // unregisters any earlier observer.
                updateLiveDataRegistration(0, viewModelHabit);
                GoalDetailed goal;
                if (viewModelHabit != null) {
                    goal = viewModelHabit.getValue();
                } else {
                    goal = null;
                }
                // A null goal yields null texts, which clear the bound text views; a goal with a
                // null frequency gets an empty label instead of null.
                if (goal != null) {
                    subCategoryIconImageUrl = goal.subCategoryIconImageUrl;
                    subCategoryDescription = goal.subCategoryDescription;
                    subCategoryName = goal.subCategoryName;
                    Context rootContext = getRoot().getContext();
                    GoalFrequency frequency = goal.frequency;
                    if (frequency != null) {
                        // getFrequencyLabel maps the frequency to a string resource id, which is
                        // resolved against the root view's context.
                        frequencyLabel = rootContext.getString(BindingAdapters.getFrequencyLabel(frequency));
                        if (frequencyLabel == null) {
                            frequencyLabel = "";
                        }
                    } else {
                        frequencyLabel = "";
                    }
                } else {
                    frequencyLabel = null;
                    subCategoryName = null;
                    subCategoryIconImageUrl = null;
                    subCategoryDescription = null;
                }
                // A null or empty description gives hasDescription false; it also stays false when
                // the habit bit is clear, but then the description view is not touched.
                if ((subCategoryDescription != null ? subCategoryDescription.length() : 0) > 0) {
                    hasDescription = true;
                }
            } else {
                frequencyLabel = null;
                subCategoryName = null;
                subCategoryIconImageUrl = null;
                subCategoryDescription = null;
            }
            // 0xe combines the rating bit, the view-model bit and rebind all.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Rating> viewModelRating;
                if (viewModel != null) {
                    // read viewModel.rating
                    viewModelRating = viewModel.getRating();
                } else {
                    viewModelRating = null;
                }
                // Slot 1 links the rating LiveData to onFieldChange case 1.
                updateLiveDataRegistration(1, viewModelRating);
                if (viewModelRating != null) {
                    rating = viewModelRating.getValue();
                } else {
                    rating = null;
                }
            } else {
                rating = null;
            }
        } else {
            subCategoryName = null;
            frequencyLabel = null;
            rating = null;
            subCategoryIconImageUrl = null;
            subCategoryDescription = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            GrowthView growthView = this.growthView;
            // Before a layout is chosen, the number text is passed with View.GONE and the rating
            // bar and icon are hidden. Each case therefore re-shows only what it uses, and a null
            // rating leaves them hidden.
            RatingBar ratingBar = (RatingBar) ViewOutlines.setVisibilityAndFind((TextView) growthView.findViewById(R.id.tvNumber), "tvNumber", View.GONE, growthView, R.id.rbRating);
            ratingBar.setVisibility(View.GONE);
            ImageView hiddenIcon = (ImageView) growthView.findViewById(R.id.ivIcon);
            hiddenIcon.setVisibility(View.GONE);
            if (rating != null) {
                // cases follow the ordinals of the rating's type
                switch (rating.getSuccessType().ordinal()) {
                    // Cases 0 and 1 differ only in the label resource; both pass the rating text
                    // and number views with View.VISIBLE and print percentageRating through
                    // String.valueOf.
                    case 0: {
                        NumberRating numberRating = (NumberRating) rating;
                        // The nested calls pass tvRating and tvNumber with View.VISIBLE, and the
                        // view returned by the outer call is used as the rating text.
                        TextView ratingText = (TextView) ViewOutlines.setVisibilityAndFind((TextView) ViewOutlines.setVisibilityAndFind((TextView) growthView.findViewById(R.id.tvRating),
                                "tvRating", View.VISIBLE, growthView, R.id.tvNumber), "tvNumber", View.VISIBLE, growthView, R.id.tvRating);
                        ratingText.setText(R.string.lite_flexible_number);
                        TextView numberText = (TextView) growthView.findViewById(R.id.tvNumber);
                        numberText.setText(String.valueOf(numberRating.percentageRating));
                        break;
                    }
                    case 1: {
                        NumberRating numberRating = (NumberRating) rating;
                        TextView ratingText = (TextView) ViewOutlines.setVisibilityAndFind((TextView) ViewOutlines.setVisibilityAndFind((TextView) growthView.findViewById(R.id.tvRating),
                                "tvRating", View.VISIBLE, growthView, R.id.tvNumber), "tvNumber", View.VISIBLE, growthView, R.id.tvRating);
                        ratingText.setText(R.string.lite_discreet_number);
                        TextView numberText = (TextView) growthView.findViewById(R.id.tvNumber);
                        numberText.setText(String.valueOf(numberRating.percentageRating));
                        break;
                    }
                    // Cases 2 and 4 have the same shape: the rating text is passed as visible and
                    // the icon is shown. The rating's text is then set, and its icon URL is loaded
                    // with a transparent placeholder.
                    case 2: {
                        GrowthRating thumbRating = (GrowthRating) rating;
                        ImageView icon = (ImageView) ViewOutlines.setVisibilityAndFind((TextView) growthView.findViewById(R.id.tvRating), "tvRating",
                                View.VISIBLE, growthView, R.id.ivIcon);
                        icon.setVisibility(View.VISIBLE);
                        TextView ratingText = (TextView) growthView.findViewById(R.id.tvRating);
                        ratingText.setText(thumbRating.textValue);
                        ImageView iconToLoad = (ImageView) growthView.findViewById(R.id.ivIcon);
                        BindingAdapters.loadIcon(iconToLoad, thumbRating.iconUrl, android.R.color.transparent);
                        break;
                    }
                    case 3: {
                        StarRating starRating = (StarRating) rating;
                        TextView ratingLabel = (TextView) growthView.findViewById(R.id.tvRating);
                        ratingLabel.setVisibility(View.VISIBLE);
                        // A zero star value is treated as no rating: the bar stays hidden and the
                        // label shows the not-known string.
                        if (starRating.rating != 0.0F) {
                            RatingBar starsBar = (RatingBar) growthView.findViewById(R.id.rbRating);
                            starsBar.setVisibility(View.VISIBLE);
                            TextView ratingText = (TextView) growthView.findViewById(R.id.tvRating);
                            // Formats with one decimal in the default locale, so 3.5 prints as
                            // "3.5 Stars" (with a comma separator in some locales); the bar is
                            // then set to the same value.
                            String starsText = String.format("%.1f Stars",
                                    Arrays.copyOf(new Object[]{Float.valueOf(starRating.rating)}, 1));
                            ratingText.setText(starsText);
                            RatingBar bar = (RatingBar) growthView.findViewById(R.id.rbRating);
                            bar.setRating(starRating.rating);
                            break;
                        }
                        ((TextView) growthView.findViewById(R.id.tvRating)).setText(R.string.lite_not_known);
                        break;
                    }
                    case 4: {
                        EmojiRating emojiRating = (EmojiRating) rating;
                        ImageView icon = (ImageView) ViewOutlines.setVisibilityAndFind((TextView) growthView.findViewById(R.id.tvRating), "tvRating",
                                View.VISIBLE, growthView, R.id.ivIcon);
                        icon.setVisibility(View.VISIBLE);
                        TextView ratingText = (TextView) growthView.findViewById(R.id.tvRating);
                        ratingText.setText(emojiRating.textValue);
                        ImageView iconToLoad = (ImageView) growthView.findViewById(R.id.ivIcon);
                        BindingAdapters.loadIcon(iconToLoad, emojiRating.iconUrl, android.R.color.transparent);
                        break;
                    }
                    case 5: {
                        ThumbRating imageRating = (ThumbRating) rating;
                        TextView ratingLabel = (TextView) growthView.findViewById(R.id.tvRating);
                        // Blank text (empty or whitespace only) hides the label, while the icon is
                        // still shown and its image is loaded.
                        ratingLabel.setVisibility(!StringsKt.isBlank(imageRating.textValue) ? View.VISIBLE : View.GONE);
                        ImageView icon = (ImageView) growthView.findViewById(R.id.ivIcon);
                        icon.setVisibility(View.VISIBLE);
                        TextView ratingText = (TextView) growthView.findViewById(R.id.tvRating);
                        ratingText.setText(imageRating.textValue);
                        ImageView iconToLoad = (ImageView) growthView.findViewById(R.id.ivIcon);
                        BindingAdapters.loadIcon(iconToLoad, imageRating.iconUrl, android.R.color.transparent);
                        break;
                    }
                    // Milestones reuse the number layout with the milestone label, and
                    // percentageRating is shown as the number.
                    case 6: {
                        Milestone milestone = (Milestone) rating;
                        ((TextView) ViewOutlines.setVisibilityAndFind((TextView) ViewOutlines.setVisibilityAndFind((TextView) growthView.findViewById(R.id.tvRating),
                                "tvRating", View.VISIBLE, growthView, R.id.tvNumber), "tvNumber", View.VISIBLE, growthView, R.id.tvRating))
                                .setText(R.string.lite_milestone);
                        TextView numberText = (TextView) growthView.findViewById(R.id.tvNumber);
                        numberText.setText(String.valueOf(milestone.percentageRating));
                        break;
                    }
                    // Any other ordinal keeps the reset state, with the rating bar and icon
                    // hidden.
                    default:
                        break;
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The same image URL goes to two views: iconView with no placeholder, and the view at
            // position 1 with the mission placeholder drawable.
            BindingAdapters.loadImage(this.iconView, subCategoryIconImageUrl, null, null, null, null, null, false);
            ImageView mboundView1 = this.mboundView1;
            BindingAdapters.loadImage(mboundView1, subCategoryIconImageUrl, AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.lite_ic_mission_placeholder), null,
                    null, null, null, false);
            TextViewBindingAdapter.setText(this.frequencyText, frequencyLabel);
            TextViewBindingAdapter.setText(this.descriptionText, subCategoryDescription);
            // Description visibility is passed hasDescription, so an empty or null description
            // hands false to setVisibleIf.
            BindingAdapters.setVisibleIf(this.descriptionText, hasDescription);
            TextViewBindingAdapter.setText(this.nameText, subCategoryName);
        }
    }

    /* dirty flags:
        0x1L: viewModel.habit
        0x2L: viewModel.rating
        0x4L: viewModel
        0x8L: rebind all
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
