/*
 * Base binding for a video recording label layout, with a VideoRecordViewModel variable that
 * starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.ui.video.record.VideoRecordViewModel;

public abstract class VideoRecordBinding3 extends ViewDataBinding {
    public final TextView secondsSubtitle;
    public final TextView secondsTitle;
    public VideoRecordViewModel viewModel;

    public final TextView subtitle;
    public final TextView title;

    public VideoRecordBinding3(Object bindingComponent, View root, int localFieldCount, TextView secondsTitle, TextView secondsSubtitle, TextView thirdLabel, TextView fourthLabel) {
        super(bindingComponent, root, localFieldCount);
        // title and secondsTitle hold the same TextView, as do subtitle and secondsSubtitle, so
        // both names in each pair update one view.
        this.subtitle = secondsSubtitle;
        this.title = secondsTitle;
        this.secondsTitle = secondsTitle;
        this.secondsSubtitle = secondsSubtitle;
    }
}
