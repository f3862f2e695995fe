package com.garsalor.jingyuan.rocker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsalor.jingyuan.AppHarness;
import com.garsalor.jingyuan.utils.SPUtils;
import com.garsalor.jingyuan.utils.SignatureUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The control datagrams on the wire, as ControlUDPClient (heartbeat, incoming F6 F8 readings) and
 * RockerViewHelper (channel frames) build them with JavaStruct: a 35-byte header (VideoStruct /
 * HeadStruct) and 8-byte ControlStructs, big-endian, each with its byte-sum checksum. The relay is
 * a socket of this test, so the bytes are checked as sent.
 */
public class RockerViewHelperTest extends AppHarness {
    static final String UUID = "0123456789ab-cdef-0123-456789abcdef";
    static final String CONTROL_TOKEN = "Ab3dE5gH";
    static final int HEAD = 35;

    private final Rig rig = new Rig();

    @Test
    public void datagramsAreHeaderThenChannelFramesWithChecksum() throws Exception {
        rig.start();
        byte[] heartbeat = rig.receive(HEAD);
        checkHead(heartbeat);

        rig.helper.start();
        byte[] control = rig.receive(HEAD + 3 * 8);
        checkHead(control);
        // channel 1 at rest: 1A 1B, channel 1, period 20000 = 4E 20, value 1500 = 05 DC, checksum
        assertArrayEquals(bytes(0x1A, 0x1B, 0x01, 0x4E, 0x20, 0x05, 0xDC, 0x85), Arrays.copyOfRange(control, HEAD, HEAD + 8));
        for (int ch = 1; ch <= 3; ch++) {
            checkFrame(control, ch, 1500);
        }

        // an open_3_8 vehicle gets channels 1 to 8, 3 to 8 from the stored values
        SPUtils.getInstance().putCONTROL_TYPE("open_3_8");
        SPUtils.getInstance().putchannel_05("1800");
        rig.helper.updateData();
        control = rig.receive(HEAD + 8 * 8);
        checkHead(control);
        checkFrame(control, 5, 1800);
        checkFrame(control, 8, 1500);
    }

    @Test
    public void incomingReadingsAreTakenOnlyFromWholeFramesWithTheirChecksum() throws Exception {
        SPUtils.getInstance().putSTALL_MAX("300");
        rig.start();
        ControlUDPClient client = rig.client;
        DatagramPacket heartbeat = new DatagramPacket(new byte[512], 512);
        rig.relay.receive(heartbeat);
        // noise, a frame with a wrong checksum (6800 = 26.8 V), then 7.30 V with stall 400
        byte[] bad = frame(6800, 0);
        bad[8]++;
        byte[] reply = concat(bytes(0x00), bad, frame(1852, 400));
        rig.relay.send(new DatagramPacket(reply, reply.length, heartbeat.getSocketAddress()));
        waitFor("the readings", () -> client.getCarStall() >= 0);
        assertEquals(7.30f, client.getAverageVoltage(), 0.001f);
        assertEquals(400, client.getCarStall());
        assertEquals(50, client.getPowerPercent(client.getAverageVoltage()));
        assertTrue(client.isCarStallOverLoad());
    }

    @After
    public void stopRocker() {
        rig.stop();
    }

    // ---- helpers, also used by RockerViewTest ----

    /** Two 300 px rockers and the control client pointed at a relay socket of the test. */
    static final class Rig {
        DatagramSocket relay;
        ControlUDPClient client;
        RockerViewHelper helper;
        RockerView left, right;

        void start() throws Exception {
            SPUtils.getInstance().putCONTROL_TOKEN(CONTROL_TOKEN);
            relay = new DatagramSocket(0, InetAddress.getLoopbackAddress());
            relay.setSoTimeout(5000);
            client = new ControlUDPClient();
            client.init("127.0.0.1", String.valueOf(relay.getLocalPort()), UUID);
            left = new RockerView(RuntimeEnvironment.getApplication());
            right = new RockerView(RuntimeEnvironment.getApplication());
            left.layout(0, 0, 300, 300);
            right.layout(0, 0, 300, 300);
            helper = new RockerViewHelper();
            helper.init(left, right, client);
        }

        void stop() {
            if (helper != null) {
                helper.stop();
                helper.close();
            }
            if (client != null) {
                client.stop();
                client.close();
            }
            if (relay != null) {
                relay.close();
            }
        }

        /** The next datagram of the given length (heartbeats and control frames share the socket). */
        byte[] receive(int length) throws Exception {
            long end = System.currentTimeMillis() + 5000;
            while (System.currentTimeMillis() < end) {
                DatagramPacket p = new DatagramPacket(new byte[512], 512);
                relay.receive(p);
                if (p.getLength() == length) {
                    return Arrays.copyOf(p.getData(), length);
                }
            }
            throw new AssertionError("no datagram of " + length + " bytes");
        }

        /** Drops what is queued, then returns a control datagram built after now. */
        byte[] nextControl() throws Exception {
            relay.setSoTimeout(1);
            try {
                while (true) {
                    relay.receive(new DatagramPacket(new byte[512], 512));
                }
            } catch (SocketTimeoutException drained) {
                relay.setSoTimeout(5000);
            }
            receive(HEAD + 3 * 8);
            return receive(HEAD + 3 * 8);
        }
    }

    /** Big-endian value of a channel's frame. */
    static int value(byte[] datagram, int channel) {
        int at = HEAD + (channel - 1) * 8;
        return (datagram[at + 5] & 0xFF) << 8 | (datagram[at + 6] & 0xFF);
    }

    static void checkHead(byte[] d) {
        assertEquals("wintop", new String(d, 0, 6, StandardCharsets.US_ASCII));
        assertArrayEquals(bytes(0x01, 0x23, 0x45, 0x67, 0x89, 0xab, 0xcd, 0xef, 0x01, 0x23, 0x45, 0x67, 0x89, 0xab, 0xcd, 0xef),
                Arrays.copyOfRange(d, 6, 22));
        assertEquals(2, d[22]);
        assertEquals(CONTROL_TOKEN, new String(d, 23, 8, StandardCharsets.US_ASCII));
        String random = new String(d, 31, 2, StandardCharsets.US_ASCII);
        assertEquals(SignatureUtil.getMd5Value("any" + random + "wintop").substring(0, 2),
                new String(d, 33, 2, StandardCharsets.US_ASCII));
    }

    static void checkFrame(byte[] d, int channel, int value) {
        int at = HEAD + (channel - 1) * 8;
        assertArrayEquals(bytes(0x1A, 0x1B, channel, 0x4E, 0x20), Arrays.copyOfRange(d, at, at + 5));
        assertEquals(value, value(d, channel));
        assertEquals("checksum of channel " + channel, sum(d, at, 7), d[at + 7]);
    }

    static byte sum(byte[] d, int from, int count) {
        int sum = 0;
        for (int i = from; i < from + count; i++) {
            sum += d[i] & 0xFF;
        }
        return (byte) sum;
    }

    /** An F6 F8 reading: voltage and stall big-endian, 2 spare bytes, checksum over the first 8. */
    static byte[] frame(int voltage, int stall) {
        byte[] f = bytes(0xF6, 0xF8, voltage >> 8, voltage, stall >> 8, stall, 0, 0, 0);
        f[8] = sum(f, 0, 8);
        return f;
    }

    static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    static byte[] concat(byte[]... parts) {
        byte[] out = new byte[0];
        for (byte[] p : parts) {
            byte[] next = Arrays.copyOf(out, out.length + p.length);
            System.arraycopy(p, 0, next, out.length, p.length);
            out = next;
        }
        return out;
    }
}
