/*
 * Abstract binding for a video playback layout; it receives the playback view but keeps no fields,
 * only forwarding the base arguments.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quaralio.lite_android.ui.view.core.VideoPlaybackView;

public abstract class VideoPlaybackBinding extends ViewDataBinding {

    public VideoPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount, VideoPlaybackView instaVideoView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
