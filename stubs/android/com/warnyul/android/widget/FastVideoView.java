// Stand-in for FastVideoView (com.warnyul.android.widget), a TextureView-based VideoView that no
// registry serves: the framework's VideoView, which has every member the app calls (video URI,
// prepared and completion listeners, start, pause, seekTo, position and duration).
package com.warnyul.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FastVideoView extends VideoView {
    public FastVideoView(Context context) {
        super(context);
    }

    public FastVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
