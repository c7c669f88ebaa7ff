/*
 * Abstract binding holding the VideoTrimmerView plus two variable slots: a CropVideoViewModel
 * presenter and a FileDownloadCallback player. The constructor sets only the trimmer view, so both
 * slots start null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.util.FileDownloadCallback;
import app.createpost.edit.CropVideoViewModel;

import com.quaralio.lite_android.ui.view.VideoTrimmerView;

public abstract class VideoTrimmerBinding extends ViewDataBinding {
    public CropVideoViewModel mPresenter;
    public FileDownloadCallback mPlayer;
    public final VideoTrimmerView videoTrimmer;

    public VideoTrimmerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , VideoTrimmerView videoTrimmer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoTrimmer = videoTrimmer;
    }
}
