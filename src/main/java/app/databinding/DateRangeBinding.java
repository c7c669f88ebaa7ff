/*
 * Binds a date-range header row from an ExplanationItem: the title text, a start and end date
 * string, and an "improve" line whose visibility follows the item's count. setVariable stores the
 * item and sets a dirty bit, and onFieldChange sets a bit when the item's date or text LiveData
 * emits. Either one calls requestRebind, which leads to executeBindings; that method reads and
 * clears mDirtyFlags under the lock and updates only the views whose bits are set. The date and
 * text LiveData are observed through local field slots 0 and 1, re-registered on each pass, so
 * observation follows whichever item is currently bound.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import app.BindingAdapters;
import app.timeline.model.ExplanationItem;

import com.quaralio.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import kotlin.Pair;

@SuppressWarnings("unchecked")
public class DateRangeBinding extends TitleBinding  {

    /**
     * Root layout and the two text views at bind positions 0, 2 and 3; position 1 is the title
     * text, which is handed to the superclass constructor.
     */
    public final ConstraintLayout mboundView0;
    public final TextView mboundView2;
    public final TextView mboundView3;

    public DateRangeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 4-slot array indexed by bind position;
        // no include layouts or id-only views are mapped here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private DateRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching the two LiveData slots
        // registered in executeBindings.
        super(bindingComponent, root, 2, (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags were only needed to locate views during mapBindings, so each bound view's tag
        // is cleared afterwards.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleText.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up again from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind; without it the views keep their layout defaults until a
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to just the rebind-all bit (0x8) is enough, because every mask tested
                // in executeBindings includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this variable id belongs to this layout; any other id returns false so the caller
        // can tell the value was not applied.
        if (26 == variableId) {
            this.mItemViewModel = (ExplanationItem) variable;
            synchronized(this) {
                // Marking the item dirty makes the next pass re-read count and re-register both
                // LiveData observers on the new item.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(26);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                MutableLiveData itemViewModelDate = (MutableLiveData) object;
                // fieldId 0 is the id a LiveData observer reports on a value change; any other id
                // marks nothing and returns false.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                MutableLiveData itemViewModelText = (MutableLiveData) object;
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
            // Copying and clearing the flags inside the lock means a change arriving while views
            // are updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExplanationItem itemViewModel = mItemViewModel;
        String improveText;
        boolean hasCount;
        String habitText;
        Pair dateRange;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines the date bit, the item bit and rebind all.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<?> dateRangeData;
                if (itemViewModel != null) {
                    // read itemViewModel.date
                    dateRangeData = itemViewModel.date;
                } else {
                    dateRangeData = null;
                }
                // Slot 0 ties the date LiveData to onFieldChange case 0; passing null drops any
                // earlier observer when there is no item.
                updateLiveDataRegistration(0, dateRangeData);
                if (dateRangeData != null) {
                    dateRange = (Pair) dateRangeData.getValue();
                } else {
                    dateRange = null;
                }
            } else {
                dateRange = null;
            }
            // count is a plain field with no observer, so only an item change or rebind all (0xc)
            // recomputes it.
            if ((dirtyFlags & 0xcL) != 0) {
                int itemViewModelCount;
                if (itemViewModel != null) {
                    // read itemViewModel.count
                    itemViewModelCount = itemViewModel.count;
                } else {
                    itemViewModelCount = 0;
                }
                // A null item counts as 0, so the string is still built with 0 and hasCount
                // becomes false.
                improveText = mboundView3.getResources().getString(R.string.lite_improve_this_habits_and_win, Integer.valueOf(itemViewModelCount));
                hasCount = itemViewModelCount != 0;
            } else {
                hasCount = false;
                improveText = null;
            }
            // 0xe combines the title text bit, the item bit and rebind all.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<?> habitData;
                if (itemViewModel != null) {
                    // read itemViewModel.text
                    habitData = itemViewModel.text;
                } else {
                    habitData = null;
                }
                updateLiveDataRegistration(1, habitData);
                if (habitData != null) {
                    habitText = (String) habitData.getValue();
                } else {
                    habitText = null;
                }
            } else {
                habitText = null;
            }
        } else {
            hasCount = false;
            habitText = null;
            improveText = null;
            dateRange = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextView dateView = this.mboundView2;
            // Each end of the range is shown as a two-digit month and a two-digit day separated by
            // a slash.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MM/dd");
            Resources resources = dateView.getResources();
            Object[] formatArgs = new Object[2];
            String endText = "";
            LocalDate startDate;
            String startText;
            // A null pair, or a null first date, leaves the start slot as an empty string rather
            // than the text null; the end slot is handled the same way below, so a range with only
            // an end date shows an empty start.
            if (dateRange == null || (startDate = (LocalDate) dateRange.getFirst()) == null || (startText = startDate.format(formatter)) == null) {
                startText = "";
            }
            formatArgs[0] = startText;
            if (dateRange != null) {
                LocalDate endDate = (LocalDate) dateRange.getSecond();
                if (endDate != null) {
                    String formattedEnd = endDate.format(formatter);
                    if (formattedEnd != null) {
                        endText = formattedEnd;
                    }
                }
            }
            formatArgs[1] = endText;
            // Both slots are always filled, so the resource string gets two arguments even when a
            // date is missing.
            dateView.setText(resources.getString(R.string.lite_selected_date, formatArgs));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, improveText);
            // Visibility of the improve line is driven by hasCount, so a count of 0 passes false.
            BindingAdapters.setVisibleIf(this.mboundView3, hasCount);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, habitText);
        }
    }

    /* dirty flags:
        0x1L: itemViewModel.date
        0x2L: itemViewModel.text
        0x4L: itemViewModel
        0x8L: rebind all
    */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
