package server;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import server.Store.Vehicle;

/**
 * Stand-in for the vehicles (and rear cameras) and the transfer servers that relay between them
 * and the app. Every relay port takes UDP and TCP; packets start with the 35-byte header
 * magic "wintop", uuid(16), type, flashid(8), random(2), key(2) = md5("any"+random+"wintop")[0..2],
 * and the uuid says which vehicle stream they belong to:
 * - control uuid (ignored unless flashid = the control token vehicle/start or lessee/drive issued):
 *   the frames after the header (1A 1B, channel, period u16, value u16, checksum over 7 bytes) set
 *   the vehicle's channels; every packet (heartbeat too) is answered with a 9-byte F6 F8 frame:
 *   voltage u16 (raw = volts*6800/26.8), stall u16, 2 spare bytes, byte-sum checksum.
 *   Voltage follows the battery charge and throttle load, stall the throttle load (more when blocked).
 * - front / rear-camera video uuid: a heartbeat (UDP) or the header on a TCP connection registers the
 *   sender; while the vehicle is online with video on it gets RTP (PT 96, 90 kHz) H.264 at 25 fps,
 *   a grey picture of the chosen resolution (IDR each second, skipped P frames between); over TCP
 *   each RTP packet carries a big-endian u16 length prefix.
 * - uuid_audio_gst: registered senders get 240-byte G.711 A-law packets every 30 ms: engine sound
 *   whose pitch follows the throttle.
 * - uuid_audio_self: uplink voice, counted (Backend.voiceBytes).
 * UDP 10300 echoes the 8-byte network-quality probes (dropping Backend.setEchoLoss's share). While a
 * vehicle is driven it moves by its throttle/steering channels and publishes
 * realfly/app/{flashid}/trajectory (1 s) and /signal (2 s).
 */
final class Device {
    static final int CONTROL_PORT = 18090, VIDEO_PORT = 18091, LINE2_PORT = 18092, VIP_PORT = 18093, ECHO_PORT = 10300;
    private static final int[][] RESOLUTIONS = {{176, 144}, {320, 240}, {640, 480}, {1280, 720}};
    private static final List<DatagramSocket> udp = new ArrayList<>();
    private static final List<ServerSocket> tcp = new ArrayList<>();
    /** uuid (plain hex) -> receiver (Dest or TCP OutputStream) -> last heartbeat time. */
    private static final Map<String, Map<Object, Long>> clients = new ConcurrentHashMap<>();
    private static final Map<String, Stream> streams = new ConcurrentHashMap<>();
    private static ScheduledExecutorService media;
    private static long ticks;
    static volatile int echoLoss;
    private static int echoCount;

    private record Dest(DatagramSocket socket, SocketAddress addr) {
    }

    private static final class Stream {
        int frame, seq, res = -1, idr, count;
        final int ssrc = Store.RND.nextInt();
        double phase;
    }

    static synchronized void start() throws Exception {
        InetAddress host = InetAddress.getByName(Backend.HOST);
        for (int port : new int[]{CONTROL_PORT, VIDEO_PORT, LINE2_PORT, VIP_PORT, ECHO_PORT}) {
            DatagramSocket s = new DatagramSocket(null);
            s.setReuseAddress(true);
            s.bind(new InetSocketAddress(host, port));
            udp.add(s);
            thread("device-udp-" + port, () -> receive(s, port == ECHO_PORT));
            if (port == ECHO_PORT) continue;
            ServerSocket ss = new ServerSocket();
            ss.setReuseAddress(true);
            for (int tries = 0; ; tries++) {
                try {
                    // the listener closed by the last stop() may take a moment to let go of the port
                    ss.bind(new InetSocketAddress(host, port));
                    break;
                } catch (java.net.BindException e) {
                    if (tries == 40) throw e;
                    Thread.sleep(50);
                }
            }
            tcp.add(ss);
            thread("device-tcp-" + port, () -> accept(ss));
        }
        media = Executors.newScheduledThreadPool(1, Backend.daemon("device-media"));
        media.scheduleAtFixedRate(Device::sendVideo, 40, 40, TimeUnit.MILLISECONDS);
        media.scheduleAtFixedRate(Device::sendAudio, 30, 30, TimeUnit.MILLISECONDS);
    }

    static synchronized void stop() {
        for (DatagramSocket s : udp) s.close();
        for (ServerSocket s : tcp) {
            try {
                s.close();
            } catch (Exception ignored) {
            }
        }
        udp.clear();
        tcp.clear();
        if (media != null) media.shutdownNow();
        for (Map<Object, Long> m : clients.values()) for (Object c : m.keySet()) closeQuietly(c);
        clients.clear();
        streams.clear();
        echoLoss = 0;
    }

    /** The vehicle re-registers at its relay: current receivers have to send a heartbeat again. */
    static void redial(Vehicle v) {
        for (String u : new String[]{v.uuidFront, v.uuidGst}) {
            Map<Object, Long> m = clients.remove(Store.plain(u).toLowerCase());
            if (m != null) for (Object c : m.keySet()) closeQuietly(c);
        }
    }

    static int receivers(Vehicle v) {
        Map<Object, Long> m = clients.get(Store.plain(v.uuidFront).toLowerCase());
        return m == null ? 0 : m.size();
    }

    private static void thread(String name, Runnable r) {
        Backend.daemon(name).newThread(r).start();
    }

    // ---- receiving ----

    private static void receive(DatagramSocket s, boolean echo) {
        byte[] buf = new byte[2048];
        while (!s.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                s.receive(p);
                if (echo && echoCount++ % 10 < echoLoss / 10) continue;
                byte[] reply = echo ? java.util.Arrays.copyOf(buf, p.getLength()) : onPacket(s, p.getSocketAddress(), buf, p.getLength());
                if (reply != null) s.send(new DatagramPacket(reply, reply.length, p.getSocketAddress()));
            } catch (Exception e) {
                if (!s.isClosed()) e.printStackTrace();
            }
        }
    }

    private static void accept(ServerSocket ss) {
        while (!ss.isClosed()) {
            try {
                Socket c = ss.accept();
                c.setTcpNoDelay(true);
                thread("device-tcp-client", () -> serveTcp(c));
            } catch (Exception e) {
                if (!ss.isClosed()) e.printStackTrace();
            }
        }
    }

    private static void serveTcp(Socket c) {
        String uuid = null;
        OutputStream out = null;
        try (c) {
            InputStream in = c.getInputStream();
            byte[] head = in.readNBytes(35);
            Object[] hit = head.length == 35 ? header(head, 35) : null;
            if (hit == null || !("front".equals(hit[1]) || "back".equals(hit[1]))) return;
            uuid = (String) hit[2];
            out = c.getOutputStream();
            clients.computeIfAbsent(uuid, k -> new ConcurrentHashMap<>()).put(out, Long.MAX_VALUE);
            while (in.read(head) >= 0) {
                // the app sends nothing more; reading only notices the close
            }
        } catch (Exception ignored) {
        } finally {
            if (uuid != null && clients.containsKey(uuid)) clients.get(uuid).remove(out);
        }
    }

    /** Checks magic and key and finds the uuid's vehicle: {vehicle, kind, uuid hex} or null. */
    private static Object[] header(byte[] d, int n) {
        if (n < 35 || !"wintop".equals(new String(d, 0, 6, java.nio.charset.StandardCharsets.ISO_8859_1))) return null;
        String random = new String(d, 31, 2, java.nio.charset.StandardCharsets.ISO_8859_1);
        String key = new String(d, 33, 2, java.nio.charset.StandardCharsets.ISO_8859_1);
        if (!Store.md5("any" + random + "wintop").substring(0, 2).equals(key)) return null;
        StringBuilder hex = new StringBuilder();
        for (int i = 6; i < 22; i++) hex.append(String.format("%02x", d[i]));
        synchronized (Store.S) {
            Object[] hit = Store.S.byUuid(hex.toString());
            return hit == null ? null : new Object[]{hit[0], hit[1], hex.toString()};
        }
    }

    private static byte[] onPacket(DatagramSocket s, SocketAddress from, byte[] d, int n) {
        Object[] hit = header(d, n);
        if (hit == null) return null;
        Vehicle v = (Vehicle) hit[0];
        String kind = (String) hit[1];
        synchronized (Store.S) {
            // the vehicle obeys only the control token the server issued (the header's flashid)
            if ("control".equals(kind)) return v.controlToken.equals(new String(d, 23, 8, java.nio.charset.StandardCharsets.ISO_8859_1)) ? control(v, d, n) : null;
            if ("self".equals(kind)) {
                v.voiceBytes += n - 35;
            } else {
                clients.computeIfAbsent((String) hit[2], k -> new ConcurrentHashMap<>())
                        .put(new Dest(s, from), System.currentTimeMillis());
            }
        }
        return null;
    }

    private static byte[] control(Vehicle v, byte[] d, int n) {
        for (int i = 35; i + 8 <= n; i += 8) {
            if (d[i] != 0x1A || d[i + 1] != 0x1B) continue;
            int sum = 0, xor = 0;
            for (int j = i; j < i + 7; j++) {
                sum += d[j];
                xor ^= d[j];
            }
            if ((byte) sum != d[i + 7] && (byte) xor != d[i + 7]) continue;
            int ch = d[i + 2] & 0xFF;
            if (ch >= 1 && ch <= 8) v.channels[ch] = ((d[i + 5] & 0xFF) << 8) | (d[i + 6] & 0xFF);
        }
        v.lastHeardAt = System.currentTimeMillis();
        if (n > 35) {
            v.controlFrames++;
            v.lastControlAt = System.currentTimeMillis();
        }
        double load = Math.abs(throttle(v));
        double volts = cells(v) * (3.2 + 0.9 * v.charge) - load * 0.15 * cells(v);
        int raw = (int) Math.round(volts * 6800 / 26.8), stall = (int) Math.round(load * (v.blocked ? 4000 : 1500));
        byte[] f = {(byte) 0xF6, (byte) 0xF8, (byte) (raw >> 8), (byte) raw, (byte) (stall >> 8), (byte) stall, 0, 0, 0};
        for (int i = 0; i < 8; i++) f[8] += f[i];
        return f;
    }

    private static int cells(Vehicle v) {
        return v.batterySeries.matches("\\d") ? Integer.parseInt(v.batterySeries) : 2;
    }

    private static int cfg(Vehicle v, String key, int dflt) {
        String s = v.config.get(key);
        return s != null && s.matches("\\d+") ? Integer.parseInt(s) : dflt;
    }

    /** -1..1 from channel 2, 0 when control is stale, stopped or nobody drives. */
    private static double throttle(Vehicle v) {
        return axis(v, 2, cfg(v, "move_value_middle", 1500), cfg(v, "move_value_radius", 500));
    }

    private static double axis(Vehicle v, int ch, int mid, int radius) {
        boolean live = System.currentTimeMillis() - v.lastControlAt < 500 && "off".equals(v.emergency) && v.online
                && (v.driver != null || v.lessee != null) && v.channels[ch] > 0;
        double x = live ? (v.channels[ch] - mid) / (double) Math.max(1, radius) : 0;
        return Math.abs(x) < 0.04 ? 0 : Math.max(-1, Math.min(1, x));
    }

    // ---- simulation (every 100 ms, store lock held) ----

    static void tick() {
        ticks++;
        long now = System.currentTimeMillis();
        for (Vehicle v : Store.S.vehicles.values()) {
            if (v.driver == null && v.lessee == null) {
                v.speed = 0;
                continue;
            }
            double thr = throttle(v);
            double steer = axis(v, 1, cfg(v, "direction_value_middle", 1500), cfg(v, "direction_value_radius", 500));
            v.speed += (4.0 * thr - v.speed) * 0.3;
            if (Math.abs(v.speed) < 0.01) v.speed = 0;
            v.azimuth = (v.azimuth + steer * 4.5 * Math.signum(v.speed) + 360) % 360;
            double dist = v.speed * 0.1, az = Math.toRadians(v.azimuth);
            v.mileage += Math.abs(dist);
            v.lat += dist * Math.cos(az) / 111320;
            v.lng += dist * Math.sin(az) / (111320 * Math.cos(Math.toRadians(v.lat)));
            v.charge = Math.max(0.05, v.charge - Math.abs(thr) * 0.00002 - 0.000001);
            if (ticks % 10 != 0) continue;
            String point = String.format(Locale.ROOT, "%.6f,%.6f", v.lng, v.lat);
            if (v.points.isEmpty() || (!v.points.get(v.points.size() - 1).equals(point) && v.points.size() < 5000)) v.points.add(point);
            if ("official".equals(v.simOriginal) && "on".equals(v.switchVideo)) v.flowUsed += 0.05;
            v.watchers.values().removeIf(until -> until < now);
            double volts = cells(v) * (3.2 + 0.9 * v.charge);
            Backend.publish("realfly/app/" + v.flashid + "/trajectory", Api.m("power", String.valueOf(v.power()),
                    "voltage", String.format(Locale.ROOT, "%.2f", volts),
                    "speed", String.format(Locale.ROOT, "%.2f", Math.abs(v.speed)), "lat", v.lat, "lng", v.lng,
                    "azimuth", String.valueOf(Math.round(v.azimuth) % 360)), false);
            if (ticks % 20 == 0) {
                // the app's heartbeats come every 3 s, its control frames every few ms
                long heard = now - v.lastHeardAt;
                int lost = heard < 4000 ? 0 : heard < 10000 ? 20 : 100;
                Backend.publish("realfly/app/" + v.flashid + "/signal", Api.m("signal", v.online ? (lost == 0 ? 5 : 2) : 1,
                        "ping", now - v.lastControlAt < 1000 ? 25 : 60, "lost", lost), false);
            }
            if (v.lessee != null && !v.noticeSent) {
                if (Api.leaseCost(v, now) > Store.S.user(v.lessee).balance) {
                    v.noticeSent = true;
                    Api.vehicleEvent(v, Api.m("cmd", "control_notice", "message", "battery balance used up"));
                }
            }
        }
    }

    // ---- media ----

    private static final List<String> RESOLUTION_NAMES = Arrays.asList("low", "standard", "high", "ultra");

    /** Snapshot of the stream's source: its vehicle when it should send now, else null; audio picks the vehicle's sound stream, video the others. */
    private static Vehicle source(String uuid, boolean audio) {
        synchronized (Store.S) {
            Object[] hit = Store.S.byUuid(uuid);
            if (hit == null || audio != "gst".equals(hit[1])) return null;
            Vehicle v = (Vehicle) hit[0];
            return v.online && (audio || "on".equals(v.switchVideo)) ? v : null;
        }
    }

    private static void sendVideo() {
        try {
            for (Map.Entry<String, Map<Object, Long>> e : clients.entrySet()) {
                Vehicle v = source(e.getKey(), false);
                if (v == null) continue;
                Stream s = streams.computeIfAbsent(e.getKey(), k -> new Stream());
                int res = RESOLUTION_NAMES.indexOf(v.resolution);
                send(e.getValue(), frame(s, Math.max(0, res)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void sendAudio() {
        try {
            for (Map.Entry<String, Map<Object, Long>> e : clients.entrySet()) {
                Vehicle v = source(e.getKey(), true);
                if (v == null) continue;
                Stream s = streams.computeIfAbsent(e.getKey(), k -> new Stream());
                double load;
                synchronized (Store.S) {
                    load = Math.abs(throttle(v));
                }
                double freq = 70 + 130 * load, amp = 2000 + 5000 * load;
                byte[] pkt = new byte[240];
                for (int i = 0; i < pkt.length; i++) {
                    s.phase += 2 * Math.PI * freq / 8000;
                    pkt[i] = alaw((int) (amp * (Math.sin(s.phase) + 0.3 * Math.sin(2 * s.phase))));
                }
                send(e.getValue(), List.of(pkt));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void send(Map<Object, Long> to, List<byte[]> packets) {
        long now = System.currentTimeMillis();
        for (Map.Entry<Object, Long> c : to.entrySet()) {
            Object target = c.getKey();
            try {
                if (target instanceof Dest d) {
                    if (now - c.getValue() > 10000) {
                        to.remove(target);
                        continue;
                    }
                    for (byte[] p : packets) d.socket().send(new DatagramPacket(p, p.length, d.addr()));
                } else {
                    OutputStream out = (OutputStream) target;
                    for (byte[] p : packets) {
                        out.write(new byte[]{(byte) (p.length >> 8), (byte) p.length});
                        out.write(p);
                    }
                    out.flush();
                }
            } catch (Exception e) {
                to.remove(target);
                closeQuietly(target);
            }
        }
    }

    private static void closeQuietly(Object target) {
        try {
            if (target instanceof OutputStream) ((OutputStream) target).close();
        } catch (Exception ignored) {
        }
    }

    /** The RTP packets of the stream's next frame. */
    private static List<byte[]> frame(Stream s, int res) {
        int w = RESOLUTIONS[res][0] / 16, h = RESOLUTIONS[res][1] / 16, mbs = w * h, ts = s.count++ * 3600;
        List<byte[]> nals = new ArrayList<>();
        if (s.frame % 25 == 0 || s.res != res) {
            s.res = res;
            s.frame = 0;
            nals.add(new Bits().u(8, 66).u(8, 0xC0).u(8, 31).ue(0).ue(0).ue(2).ue(1).u(1, 0).ue(w - 1).ue(h - 1)
                    .u(1, 1).u(1, 1).u(1, 0).u(1, 0).nal(0x67));
            nals.add(new Bits().ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0).se(0).se(0).se(0)
                    .u(1, 0).u(1, 0).u(1, 0).nal(0x68));
            // I slice, every macroblock I_16x16 DC prediction without residual: a grey picture
            Bits idr = new Bits().ue(0).ue(7).ue(0).u(4, 0).ue(s.idr++ & 1).u(1, 0).u(1, 0).se(0);
            for (int i = 0; i < mbs; i++) idr.u(8, 0x27);
            nals.add(idr.nal(0x65));
        } else {
            // P slice with all macroblocks skipped
            nals.add(new Bits().ue(0).ue(5).ue(0).u(4, s.frame & 15).u(1, 0).u(1, 0).u(1, 0).se(0).ue(mbs).nal(0x41));
        }
        s.frame++;
        List<byte[]> packets = new ArrayList<>();
        for (int n = 0; n < nals.size(); n++) {
            byte[] nal = nals.get(n);
            boolean last = n == nals.size() - 1;
            if (nal.length <= 1200) {
                packets.add(rtp(s, ts, last, new byte[0], nal, 0, nal.length));
                continue;
            }
            for (int off = 1; off < nal.length; off += 1200) {
                int len = Math.min(1200, nal.length - off);
                boolean end = off + len >= nal.length;
                byte[] fu = {(byte) ((nal[0] & 0xE0) | 28), (byte) ((off == 1 ? 0x80 : 0) | (end ? 0x40 : 0) | (nal[0] & 0x1F))};
                packets.add(rtp(s, ts, last && end, fu, nal, off, len));
            }
        }
        return packets;
    }

    private static byte[] rtp(Stream s, int ts, boolean marker, byte[] prefix, byte[] data, int off, int len) {
        byte[] p = new byte[12 + prefix.length + len];
        int seq = s.seq++;
        p[0] = (byte) 0x80;
        p[1] = (byte) ((marker ? 0x80 : 0) | 96);
        p[2] = (byte) (seq >> 8);
        p[3] = (byte) seq;
        for (int i = 0; i < 4; i++) {
            p[4 + i] = (byte) (ts >> (24 - 8 * i));
            p[8 + i] = (byte) (s.ssrc >> (24 - 8 * i));
        }
        System.arraycopy(prefix, 0, p, 12, prefix.length);
        System.arraycopy(data, off, p, 12 + prefix.length, len);
        return p;
    }

    /** G.711 A-law of a 16-bit sample. */
    static byte alaw(int pcm) {
        int mask, v = Math.max(-32768, Math.min(32767, pcm)) >> 3;
        if (v >= 0) {
            mask = 0xD5;
        } else {
            mask = 0x55;
            v = -v - 1;
        }
        int seg = 0;
        while (seg < 8 && v > (0x20 << seg) - 1) seg++;
        if (seg >= 8) return (byte) (0x7F ^ mask);
        int aval = (seg << 4) | ((seg < 2 ? v >> 1 : v >> seg) & 0x0F);
        return (byte) (aval ^ mask);
    }

    /** Bit writer for H.264 parameter sets and slices (RBSP + emulation prevention). */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int cur, n;

        Bits u(int bits, int value) {
            for (int i = bits - 1; i >= 0; i--) {
                cur = (cur << 1) | ((value >>> i) & 1);
                if (++n == 8) {
                    out.write(cur);
                    cur = 0;
                    n = 0;
                }
            }
            return this;
        }

        Bits ue(int v) {
            int x = v + 1, len = 32 - Integer.numberOfLeadingZeros(x);
            return u(len - 1, 0).u(len, x);
        }

        Bits se(int v) {
            return ue(v <= 0 ? -2 * v : 2 * v - 1);
        }

        byte[] nal(int header) {
            u(1, 1);
            while (n != 0) u(1, 0);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            o.write(header);
            int zeros = 0;
            for (byte b : out.toByteArray()) {
                if (zeros >= 2 && (b & 0xFF) <= 3) {
                    o.write(3);
                    zeros = 0;
                }
                o.write(b);
                zeros = b == 0 ? zeros + 1 : 0;
            }
            return o.toByteArray();
        }
    }

    private Device() {
    }
}
