/*
 * Sets up the period picker's horizontal list once it has been laid out, since the side padding is
 * computed from the list's measured width. It attaches the picker's periodsListAdapter, pads both
 * sides, and adds a LinearSnapHelper so flings settle on one item. It then installs a
 * SliderLayoutManager whose centered-item callback selects that period's time on the picker. The
 * picker, its adapter and its periods list are the state shared through the one field.
 */
package app.client.main.features.video.record.view;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.lite_android.commonToMainProject.utils.SliderLayoutManager;
import com.quaralio.lite_android.ui.video.record.view.RecordTimePickerView;

import app.BindingAdapters;

import androidx.recyclerview.widget.LinearSnapHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PeriodsLayoutRunnable implements Runnable {
    /**
     * Picker that owns the list view, the adapter, the periods list and the time selection this
     * runnable wires together.
     */
    public final RecordTimePickerView timePickerView;

    public PeriodsLayoutRunnable(RecordTimePickerView recordTimePickerView) {
        this.timePickerView = recordTimePickerView;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = (RecyclerView) this.timePickerView.findCachedViewById(R.id.periodsListView);
        recyclerView.setAdapter(this.timePickerView.periodsListAdapter);
        // Padding lets the first and last items scroll to the center.
        int sidePadding = recyclerView.getWidth() / 2;
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Worked example: a 1080 px wide list and a 24dp dimension of 72 px (3x density) give 540
        // - 72 = 468 px of padding on each side.
        sidePadding -= BindingAdapters.getDimenPx(context, R.dimen.dim_24_dp);
        recyclerView.setPadding(sidePadding, 0, sidePadding, 0);
        // The snap helper makes scrolling come to rest with an item centered rather than stopping
        // between items.
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        Context context2 = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        Intrinsics.checkNotNullExpressionValue(recyclerView, "this");
        SliderLayoutManager sliderLayoutManager = new SliderLayoutManager(context2, recyclerView);
        sliderLayoutManager.setListener(new SliderLayoutManager.SnapListener() {
            @Override
            public void onItemCentered(int position) {
                RecordTimePickerView timePicker = PeriodsLayoutRunnable.this.timePickerView;
                // The centered adapter position is used directly as an index into the picker's
                // periods list, so the adapter's items and periods must be kept in the same order
                // and length.
                timePicker.selectTime(timePicker.periods.get(position).time, false);
            }
        });
        recyclerView.setLayoutManager(sliderLayoutManager);
    }
}
