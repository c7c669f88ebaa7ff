/*
 * Binds a schedule card to three observable numbers, an observable title string, a plain label
 * string and a click listener. setVariable stores each value, registers each observable under a
 * local id from 1 to 4 and sets a dirty bit; onFieldChange sets the same bit when a registered
 * observable changes. executeBindings then takes and clears the bits under the lock and updates
 * only the views whose mask bit is set, showing each number as at least two digits. Bit 512 marks
 * a full rebind and is part of every mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.feed.click.SurpriseCardItem;

import com.quaralio.R;

public class ScheduleItemBinding extends TextFieldsBinding {
    /**
     * Maps the ids of views that have no binding to slots 7 to 11 of the bindings array. The root
     * sits at 0 and the bound views at 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final CardView mboundView0;
    public final Button mboundView6;
    public DelegatingClickListener mboundView6CheckersClickView;
    /**
     * Dirty bits: 1 extraLong, 2 thirdLong, 4 firstLong, 8 titleText, 16 secondLong, 64
     * clickListener, 128 labelText and 512 full rebind. The field is read and written only under
     * synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvTimeDivider1, 8);
        sViewsWithIds.put(R.id.tvTimeDivider2, 9);
        sViewsWithIds.put(R.id.tvDaysLabel, 10);
        sViewsWithIds.put(R.id.lPresentContainer, 11);
    }

    public ScheduleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ScheduleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 covers the observable ids 0 to 4 used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 5, (LinearLayout) bindings[11], (TextView) bindings[2], (TextView) bindings[10],
                (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[7]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.captionView.setTag(null);
        this.footerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the -1 set above with 512, so the first executeBindings refreshes
        // every bound view.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Each mask in executeBindings includes 512, for example 514 = 512 | 2 for the third
            // number, so this single bit marks every view dirty.
            this.mDirtyFlags = 512L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed;
        // These local ids must match the ones passed to updateRegistration in setVariable (1
        // thirdLong, 2 firstLong, 3 titleText, 4 secondLong); otherwise a change would mark the
        // wrong view dirty.
        switch(localFieldId) {
            case 0:
                changed = this.onChangeExtraLong((ObservableLong)observable, fieldId);
                break;
            case 1:
                changed = this.onChangeThirdLong((ObservableLong)observable, fieldId);
                break;
            case 2:
                changed = this.onChangeFirstLong((ObservableLong)observable, fieldId);
                break;
            case 3:
                changed = this.onChangeTitleText((ObservableField)observable, fieldId);
                break;
            case 4:
                changed = this.onChangeSecondLong((ObservableLong)observable, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeExtraLong(ObservableLong extraLong, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what ObservableLong.set reports.
        // Any other property id returns false, so the library requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeThirdLong(ObservableLong thirdLong, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeFirstLong(ObservableLong firstLong, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeTitleText(ObservableField<String> titleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeSecondLong(ObservableLong secondLong, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;

        // Some variables are only type-checked and are not bound by this layout.
        switch(variableId) {
            case 3:
                // A value of the wrong type throws ClassCastException here, even though the cast
                // result is then discarded.
                View.OnClickListener ignoredListener = (View.OnClickListener)value;
                break;
            case 9:
                ObservableLong ignoredLong = (ObservableLong)value;
                break;
            case 20:
                ObservableLong newSecondLong = (ObservableLong)value;
                // Calling updateRegistration before storing the field removes the listener from
                // any previous observable at id 4 and attaches one to the new value, so later set
                // calls reach onFieldChange.
                this.updateRegistration(4, newSecondLong);
                this.secondLong = newSecondLong;
                synchronized(this) {
                    this.mDirtyFlags |= 16L;
                }

                // notifyPropertyChanged tells outside observers of this binding that the variable
                // changed. requestRebind schedules executeBindings instead of running it
                // immediately.
                this.notifyPropertyChanged(20);
                this.requestRebind();
                break;
            case 26:
                SurpriseCardItem ignoredItem = (SurpriseCardItem)value;
                break;
            case 34:
                ObservableLong newFirstLong = (ObservableLong)value;
                this.updateRegistration(2, newFirstLong);
                this.firstLong = newFirstLong;
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                }

                this.notifyPropertyChanged(34);
                this.requestRebind();
                break;
            case 56:
                View.OnClickListener newClickListener = (View.OnClickListener)value;
                // The listener is a plain value, not an observable, so it needs no registration;
                // bit 64 alone marks it dirty.
                this.clickListener = newClickListener;
                synchronized(this) {
                    this.mDirtyFlags |= 64L;
                }

                this.notifyPropertyChanged(56);
                this.requestRebind();
                break;
            case 69:
                ObservableLong newThirdLong = (ObservableLong)value;
                this.updateRegistration(1, newThirdLong);
                this.thirdLong = newThirdLong;
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }

                this.notifyPropertyChanged(69);
                this.requestRebind();
                break;
            case 73:
                String newLabelText = (String)value;
                this.labelText = newLabelText;
                synchronized(this) {
                    this.mDirtyFlags |= 128L;
                }

                this.notifyPropertyChanged(73);
                this.requestRebind();
                break;
            case 74:
                ObservableField newTitleText = (ObservableField)value;
                this.updateRegistration(3, newTitleText);
                this.titleText = newTitleText;
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                }

                this.notifyPropertyChanged(74);
                this.requestRebind();
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives while this
        // method runs sets a new bit and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableLong thirdLong = this.thirdLong;
        ObservableLong firstLong = this.firstLong;
        ObservableField<String> titleText = this.titleText;
        ObservableLong secondLong = this.secondLong;
        View.OnClickListener clickListener = this.clickListener;
        String labelText = this.labelText;
        // Each mask pairs one variable's bit with 512. Example: if only firstLong changed, the
        // flags are 4, so 516 & 4 is nonzero and only captionView is updated.
        long thirdLongDirty = dirtyFlags & 514L;
        String thirdLongText = thirdLongDirty != 0L
                ? String.format("%02d", Long.valueOf(thirdLong != null ? thirdLong.get() : 0L)) : null;
        long firstLongDirty = dirtyFlags & 516L;
        String firstLongText = firstLongDirty != 0L
                ? String.format("%02d", Long.valueOf(firstLong != null ? firstLong.get() : 0L)) : null;
        long titleTextDirty = dirtyFlags & 520L;
        // Stays null when titleText is null, and the setter below passes that null to
        // subtitleView.
        String titleTextGet = titleTextDirty != 0L && titleText != null ? titleText.get() : null;
        long secondLongDirty = dirtyFlags & 528L;
        String secondLongText = secondLongDirty != 0L
                ? String.format("%02d", Long.valueOf(secondLong != null ? secondLong.get() : 0L)) : null;
        long clickListenerDirty = dirtyFlags & 576L;
        DelegatingClickListener mboundView6ClickListener;
        // One DelegatingClickListener is created on first use and reused afterwards, with only its
        // delegate swapped, so binding a new listener does not allocate each time. A null listener
        // puts null on the button, which removes its click handler.
        if (clickListenerDirty != 0L && clickListener != null) {
            mboundView6ClickListener = this.mboundView6CheckersClickView;
            if (mboundView6ClickListener == null) {
                mboundView6ClickListener = new DelegatingClickListener();
                this.mboundView6CheckersClickView = mboundView6ClickListener;
            }

            mboundView6ClickListener.checkersClickView = clickListener;
        } else {
            mboundView6ClickListener = null;
        }

        long labelTextDirty = dirtyFlags & 640L;
        // Each view is gated by its own mask, so a view whose bit is clear keeps its current text
        // or listener.
        if (clickListenerDirty != 0L) {
            this.mboundView6.setOnClickListener(mboundView6ClickListener);
        }

        if (secondLongDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleView, secondLongText);
        }

        if (titleTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, titleTextGet);
        }

        if (labelTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.valueView, labelText);
        }

        if (firstLongDirty != 0L) {
            TextViewBindingAdapter.setText(this.captionView, firstLongText);
        }

        if (thirdLongDirty != 0L) {
            TextViewBindingAdapter.setText(this.footerView, thirdLongText);
        }

    }

    /**
     * Passes each click to the current delegate. executeBindings attaches it to the button only
     * while a non-null listener is bound.
     */
    public static class DelegatingClickListener implements View.OnClickListener {
        public View.OnClickListener checkersClickView;

        @Override
        public void onClick(View view) {
            this.checkersClickView.onClick(view);
        }
    }
}
