// Part of the stand-in for the app's GStreamer player wrappers (their native player is missing):
// the player's input, a UDP socket on 127.0.0.1:port that takes the packets the app's relay
// clients forward there and drops them (no decoding). It reports showLoading(true) when opened and
// showLoading(false) at the first packet, and onError() when the port cannot be bound.
package org.freedesktop.gstreamer;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

class PacketSink {

    private final int port;
    private final GStreamerVideo.VideoListener listener;
    private volatile DatagramSocket socket;

    PacketSink(int port, GStreamerVideo.VideoListener listener) {
        this.port = port;
        this.listener = listener;
    }

    synchronized void open() {
        if (socket != null) {
            return;
        }
        DatagramSocket s;
        try {
            s = new DatagramSocket(null);
            s.setReuseAddress(true);
            s.bind(new InetSocketAddress("127.0.0.1", port));
        } catch (Exception e) {
            if (listener != null) {
                listener.onError();
            }
            return;
        }
        socket = s;
        if (listener != null) {
            listener.showLoading(true);
        }
        Thread thread = new Thread(() -> receive(s), "gst-sink-" + port);
        thread.setDaemon(true);
        thread.start();
    }

    private void receive(DatagramSocket s) {
        byte[] buf = new byte[65536];
        boolean first = true;
        while (!s.isClosed()) {
            try {
                s.receive(new DatagramPacket(buf, buf.length));
            } catch (Exception e) {
                break;
            }
            if (first) {
                first = false;
                if (listener != null) {
                    listener.showLoading(false);
                }
            }
        }
    }

    synchronized void close() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }
}
