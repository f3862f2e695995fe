// Stand-in for the app's GStreamer video surface (its native player is missing): the SurfaceView
// the video is meant to be drawn into. The stand-in player decodes nothing, so it stays blank.
package org.freedesktop.gstreamer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class GStreamerSurfaceView extends SurfaceView {

    public GStreamerSurfaceView(Context context) {
        super(context);
    }

    public GStreamerSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GStreamerSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
