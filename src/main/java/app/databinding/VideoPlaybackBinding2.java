/*
 * Abstract binding base for a layout with a VideoPlaybackView; it passes its binding component,
 * root and observer count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.ui.view.core.VideoPlaybackView;

public abstract class VideoPlaybackBinding2 extends ViewDataBinding {
    public VideoPlaybackBinding2(Object _bindingComponent, View _root, int _localFieldCount, VideoPlaybackView ivPlay) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
