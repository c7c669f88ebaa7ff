/*
 * Configures the periods RecyclerView inside a RecordTimePickerView. It relies on the list's
 * measured width, so its padding is only meaningful after layout. It sets the adapter, adds
 * centering padding and attaches a LinearSnapHelper. It then installs a SliderLayoutManager whose
 * position listener maps the selected index to that period's time and calls selectTime on the
 * picker.
 */
package app.video.clip.record;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.record.view.RecordTimePickerView;
import com.quaralio.consumer.utils.SliderLayoutManager;

import androidx.recyclerview.widget.LinearSnapHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets up the periods list: adapter, padding that lets the first and last item reach the
 * center, snapping, and a slider layout manager that selects the time of the centered item.
 */
public final class TimePickerRunnable implements Runnable {

    @Override
    public final void run() {
        RecyclerView listView = (RecyclerView) this.pickerView.findViewById(R.id.periodsListView);
        listView.setAdapter(this.pickerView.getPeriodsListAdapter());
        // Example: a 1080 px wide list with dim_24_dp resolving to 72 px gives 540 - 72 = 468 px
        // on each side, so the first and last items can reach the middle of the list.
        int padding = listView.getWidth() / 2;
        Context context = listView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        int horizontalPadding = padding - context.getResources().getDimensionPixelSize(R.dimen.dim_24_dp);
        int verticalPadding = 0;
        listView.setPadding(horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding);
        (new LinearSnapHelper()).attachToRecyclerView(listView);
        context = listView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intrinsics.checkNotNullExpressionValue(listView, "this");
        SliderLayoutManager layoutManager = new SliderLayoutManager(context, listView);

        layoutManager.setPositionListener(new SliderLayoutManager.OnPositionSelectedListener() {
            @Override
            public void onPositionSelected(int position) {
                RecordTimePickerView view = TimePickerRunnable.this.pickerView;

                // position indexes getPeriods(), so that list must match the adapter's items in
                // order and length.
                view.selectTime(view.getPeriods().get(position).time, false);

            }
        });
        listView.setLayoutManager(layoutManager);
    }

    public final RecordTimePickerView pickerView;

    public TimePickerRunnable(RecordTimePickerView pickerView) {

        this.pickerView = pickerView;
    }

}
