// Stand-in for the app's GStreamer video player wrapper (its native player is missing). It keeps the
// app's own networking: init creates the app's relay client (media.video.VideoTCPClient when isTcp,
// else VideoUDPClient), which signs in to the server and forwards the stream to UDP
// 127.0.0.1:gstreamerPort. The player part only takes those packets in (PacketSink): loading is
// shown until the first one arrives. No decoding, no native library.
package org.freedesktop.gstreamer;

import android.view.SurfaceHolder;

import com.garsalor.jingyuan.media.video.VideoTCPClient;
import com.garsalor.jingyuan.media.video.VideoUDPClient;

public class GStreamerVideo {

    public interface VideoListener {
        void showLoading(boolean show);

        void showNoSignal(boolean show);

        void onError();
    }

    private final int gstreamerPort;
    private boolean isH265;
    private boolean isTcp;
    private SurfaceHolder holder;
    private VideoListener listener;
    private PacketSink sink;
    private VideoUDPClient udpClient;
    private VideoTCPClient tcpClient;

    /**
     * @param gstreamerPort local UDP port the relay client forwards to
     * @param isH265        H.265 rather than H.264 (nothing is decoded here)
     * @param isTcp         the server streams over TCP
     */
    public GStreamerVideo(int gstreamerPort, boolean isH265, boolean isTcp) {
        this.gstreamerPort = gstreamerPort;
        this.isH265 = isH265;
        this.isTcp = isTcp;
    }

    /** Starts playing the stream of uuid from ip:port. listener may be null. */
    public void init(String ip, String port, String uuid, SurfaceHolder holder, VideoListener listener) {
        this.holder = holder;
        this.listener = listener;
        sink = new PacketSink(gstreamerPort, listener);
        sink.open();
        openClient(ip, port, uuid);
    }

    private void openClient(String ip, String port, String uuid) {
        if (isTcp) {
            tcpClient = new VideoTCPClient();
            tcpClient.init(ip, port, uuid, gstreamerPort, listener);
        } else {
            udpClient = new VideoUDPClient();
            udpClient.init(ip, port, uuid, gstreamerPort, listener);
        }
    }

    private void closeClient() {
        if (tcpClient != null) {
            tcpClient.stop();
            tcpClient.close();
            tcpClient = null;
        }
        if (udpClient != null) {
            udpClient.stop();
            udpClient.close();
            udpClient = null;
        }
    }

    /** The surface was attached again; nothing is drawn on it here. */
    public void surfaceInit() {
    }

    public void start() {
        if (tcpClient != null) {
            tcpClient.start();
        }
        if (udpClient != null) {
            udpClient.start();
        }
        if (sink != null) {
            sink.open();
        }
    }

    public void stop() {
        if (tcpClient != null) {
            tcpClient.stop();
        }
        if (udpClient != null) {
            udpClient.stop();
        }
        if (sink != null) {
            sink.close();
        }
    }

    /** Stops and lets go of the stream for good. */
    public void close() {
        closeClient();
        if (sink != null) {
            sink.close();
            sink = null;
        }
        holder = null;
    }

    /** Switches to another stream on the same local port and listener. */
    public void changeSource(String ip, String port, String uuid, boolean isH265, boolean isTcp) {
        closeClient();
        this.isH265 = isH265;
        this.isTcp = isTcp;
        if (sink == null) {
            sink = new PacketSink(gstreamerPort, listener);
        }
        sink.close();
        sink.open();
        openClient(ip, port, uuid);
    }
}
