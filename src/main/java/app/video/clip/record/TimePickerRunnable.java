package app.video.clip.record;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.quaralio.R;
import com.quaralio.consumer.ui.video.record.view.RecordTimePickerView;
import com.quaralio.consumer.utils.SliderLayoutManager;

import m1.w.b.q;

import s1.s.b.o;

/**
 * Sets up the periods list: adapter, padding that lets the first and last item reach the
 * center, snapping, and a slider layout manager that selects the time of the centered item.
 */
public final class TimePickerRunnable implements Runnable {

    @Override
    public final void run() {
        RecyclerView listView = (RecyclerView) this.pickerView.findCachedView(R.id.periodsListView);
        listView.setAdapter(this.pickerView.periodsListAdapter);
        // This needs the laid-out width; running before layout gives a width of 0 and negative
        // padding. For example, width 400 px with dim_24_dp = 48 px gives 152 px on each side.
        int padding = listView.getWidth() / 2;
        Context context = listView.getContext();
        o.d(context, "context");
        int horizontalPadding = padding - context.getResources().getDimensionPixelSize(R.dimen.dim_24_dp);
        int verticalPadding = 0;
        listView.setPadding(horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding);
        (new q()).b(listView);
        context = listView.getContext();
        o.d(context, "context");
        o.d(listView, "this");
        SliderLayoutManager layoutManager = new SliderLayoutManager(context, listView);

        layoutManager.onPositionSelectedListener = new SliderLayoutManager.OnPositionSelectedListener() {
            @Override
            public void onPositionSelected(int position) {
                RecordTimePickerView view = TimePickerRunnable.this.pickerView;

                // The position indexes periods directly, so periods and the adapter's items must
                // stay in the same order and length.
                view.selectTime(view.periods.get(position).time, false);

            }
        };
        listView.setLayoutManager(layoutManager);
    }

    public final RecordTimePickerView pickerView;

    public TimePickerRunnable(RecordTimePickerView pickerView) {

        this.pickerView = pickerView;
    }

}
