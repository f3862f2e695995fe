// Stand-in for the app's GStreamer audio player wrapper (its native player is missing). It keeps the
// app's own networking: init creates the app's relay client media.play.AudioGstUDPClient, which
// signs in to the server and forwards the audio to UDP 127.0.0.1:LOCAL_PORT, where the player part
// (PacketSink) takes the packets in. No decoding, no sound, no native library.
package org.freedesktop.gstreamer;

import com.garsalor.jingyuan.media.play.AudioGstUDPClient;

public class GStreamerAudio {

    /** Local UDP port between the relay client and the player (video uses 10000 and 10001). */
    public static final int LOCAL_PORT = 10002;

    private AudioGstUDPClient client;
    private final PacketSink sink = new PacketSink(LOCAL_PORT, null);

    public GStreamerAudio() {
    }

    public void init(String ip, String port, String uuid) {
        sink.open();
        client = new AudioGstUDPClient();
        client.init(ip, port, uuid, LOCAL_PORT);
    }

    public void start() {
        if (client != null) {
            client.start();
        }
        sink.open();
    }

    /** Stops the relay and the player. */
    public void stop() {
        if (client != null) {
            client.stop();
        }
        sink.close();
    }

    /** Stops the player only; the relay goes on. */
    public void stopPlayOnly() {
        sink.close();
    }

    public void close() {
        if (client != null) {
            client.stop();
            client.close();
            client = null;
        }
        sink.close();
    }

    /** Switches to another audio stream. */
    public void changeSource(String ip, String port, String uuid) {
        close();
        init(ip, port, uuid);
    }
}
