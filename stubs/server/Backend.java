package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the app's backend (REST API on /v6/api/... and /api/..., the speech service's
 * stream/v1/tts, H5 pages and uploaded files) and its MQTT publisher; together with {@link Device}
 * also for the vehicles it commands. A plain HTTP server on loopback, answering from the in-memory
 * {@link Store}.
 *
 * Ports: HTTP jingyuan.server.port (default 18080); transfer servers UDP+TCP 18090 (control, line 1),
 * 18091 (video), 18092 (line 2), 18093 (VIP line); network-quality echo UDP 10300. MQTT broker:
 * jingyuan.mqtt.url (default tcp://127.0.0.1:18831).
 * Token replies: code "-100" = access token expired (refresh with api/user/refresh_token),
 * "-101" = token unknown or refresh token invalid (log in again).
 */
public final class Backend {
    public static final String TOKEN_EXPIRED = "-100";
    public static final String TOKEN_INVALID = "-101";
    static final String HOST = "127.0.0.1";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static volatile boolean verbose;
    private static Backend instance;
    private static boolean started;

    final int port;
    private final HttpServer http;
    private final Mqtt mqtt;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(daemon("server-timer"));

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A parsed request: query, form and top-level JSON values in {@link #q}, the JSON body, uploads. */
    static final class Req {
        String method, path, phone;
        Store.User user;
        final Map<String, String> q = new HashMap<>();
        JsonObject body = new JsonObject();
        final Map<String, byte[]> files = new HashMap<>();

        String p(String key) {
            String v = q.get(key);
            return v == null ? "" : v.trim();
        }
    }

    /** A non-JSON reply. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] data;

        Raw(int status, String type, byte[] data) {
            this.status = status;
            this.type = type;
            this.data = data;
        }
    }

    private Backend(int port) throws Exception {
        this.port = port;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(8, daemon("server-http")));
        mqtt = new Mqtt(System.getProperty("jingyuan.mqtt.url", "tcp://127.0.0.1:18831"));
    }

    /**
     * Starts HTTP, the vehicle stand-in and the MQTT publisher once; later calls return the same
     * instance. A start after stop() begins again from the seed data.
     */
    public static synchronized Backend start() {
        if (instance != null) return instance;
        Backend b = null;
        try {
            if (started) Store.S = new Store();
            started = true;
            b = new Backend(Integer.getInteger("jingyuan.server.port", 18080));
            instance = b;
            b.http.start();
            Device.start();
            b.timer.scheduleAtFixedRate(() -> locked(Device::tick), 100, 100, TimeUnit.MILLISECONDS);
            locked(Api::publishSharing);
            return b;
        } catch (Exception e) {
            if (b != null) b.shutdown();
            Device.stop();
            instance = null;
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    public static synchronized void stop() {
        if (instance == null) return;
        instance.shutdown();
        Device.stop();
        instance = null;
    }

    private void shutdown() {
        http.stop(0);
        timer.shutdownNow();
        mqtt.close();
    }

    public static void main(String[] args) throws Exception {
        verbose = true;
        Backend b = start();
        System.out.println("backend stand-in on http://" + HOST + ":" + b.port + "/v6/ (Ctrl-C stops)");
        Thread.currentThread().join();
    }

    // ---- hooks for tests ----

    public static int port() {
        return start().port;
    }

    /** The last SMS code "sent" to a phone, or null. */
    public static String lastCaptcha(String phone) {
        synchronized (Store.S) {
            String[] c = Store.S.captchas.get(phone);
            return c == null ? null : c[0];
        }
    }

    /** Id (= sn / prepayid suffix) of the newest order of a phone, or null. */
    public static String lastOrder(String phone) {
        synchronized (Store.S) {
            String last = null;
            for (Store.Order o : Store.S.orders.values()) if (o.phone.equals(phone)) last = o.id;
            return last;
        }
    }

    /** Marks an order paid and applies it (top-up, membership or SIM plan); false if unknown or already paid. */
    public static boolean markOrderPaid(String orderId) {
        synchronized (Store.S) {
            return Api.pay(Store.S.orders.get(orderId));
        }
    }

    public static void setOnline(String flashid, boolean online) {
        vehicle(flashid, v -> Api.setOnline(v, online));
    }

    public static void setMaintenance(String flashid, boolean on) {
        vehicle(flashid, v -> v.maintenance = on);
    }

    /** "vip" (30 days from now), "common", or anything else for no membership. */
    public static void setMemberType(String phone, String type) {
        synchronized (Store.S) {
            Store.User u = Store.S.user(phone);
            u.memberType = type;
            u.vipExpiry = "vip".equals(type) ? System.currentTimeMillis() + 30 * 86400000L : 0;
        }
    }

    public static void setBalance(String phone, double yuan) {
        synchronized (Store.S) {
            Store.S.user(phone).balance = yuan;
        }
    }

    public static void setIdVerified(String phone, boolean verified) {
        synchronized (Store.S) {
            Store.S.user(phone).idVerified = verified;
        }
    }

    /** Lets every access token of the phone expire now (the refresh token stays valid). */
    public static void expireTokens(String phone) {
        synchronized (Store.S) {
            for (Store.Token t : Store.S.tokens.values()) if (t.phone.equals(phone)) t.expires = 0;
        }
    }

    public static void setLatestAppVersion(String version) {
        synchronized (Store.S) {
            Store.S.appVersion = version;
        }
    }

    /** Ends a withdrawal: complete, or failed (the amount goes back to the income). */
    public static void completeWithdraw(String id, boolean success) {
        synchronized (Store.S) {
            Api.completeWithdraw(Store.S.withdraws.get(id), success);
        }
    }

    /** Last control value the vehicle received per channel (index 1..8; 0 = none yet). */
    public static int[] channels(String flashid) {
        int[][] out = {new int[9]};
        vehicle(flashid, v -> out[0] = v.channels.clone());
        return out[0];
    }

    public static long controlFrames(String flashid) {
        long[] out = {0};
        vehicle(flashid, v -> out[0] = v.controlFrames);
        return out[0];
    }

    /** Bytes of uplink voice (push-to-talk / TTS) the vehicle received. */
    public static long voiceBytes(String flashid) {
        long[] out = {0};
        vehicle(flashid, v -> out[0] = v.voiceBytes);
        return out[0];
    }

    private static void vehicle(String flashid, java.util.function.Consumer<Store.Vehicle> action) {
        synchronized (Store.S) {
            Store.Vehicle v = Store.S.byFlashid(flashid);
            if (v == null) throw new IllegalArgumentException("no vehicle " + flashid);
            action.accept(v);
        }
    }

    // ---- shared helpers ----

    static String base() {
        return "http://" + HOST + ":" + (instance == null ? 18080 : instance.port) + "/";
    }

    static void log(String line) {
        if (verbose) System.out.println(line);
    }

    static void publish(String topic, Object payload, boolean retain) {
        if (instance != null) instance.mqtt.publish(topic, GSON.toJson(payload), retain);
    }

    /** Runs an action on the store lock after a delay. */
    static void later(long millis, Runnable action) {
        if (instance != null) instance.timer.schedule(() -> locked(action), millis, TimeUnit.MILLISECONDS);
    }

    static void locked(Runnable action) {
        try {
            synchronized (Store.S) {
                action.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static ThreadFactory daemon(String name) {
        return r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        };
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.startsWith("/v6/")) path = path.substring(3);
            path = path.substring(1);
            Req r = parse(ex, path);
            Object out;
            if (path.startsWith("h5page/") || path.startsWith("files/")) {
                out = Api.resource(path);
            } else if ("stream/v1/tts".equals(path)) {
                out = Tts.speak(r);
            } else {
                Handler h = Api.ROUTES.get(r.method + " " + path);
                if (h == null) {
                    out = new Raw(404, "application/json", "{\"code\":\"-404\",\"reason\":\"no such api\"}".getBytes());
                } else {
                    synchronized (Store.S) {
                        out = Api.OPEN.contains(path) ? null : authorise(r);
                        if (out == null) out = h.handle(r);
                    }
                }
            }
            Raw raw = out instanceof Raw ? (Raw) out
                    : new Raw(200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            if (verbose) log(r.method + " " + ex.getRequestURI() + " -> " + (out instanceof Raw ? raw.status : GSON.toJson(out)));
            ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.sendResponseHeaders(raw.status, raw.data.length == 0 ? -1 : raw.data.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(raw.data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    /** Resolves the token to its user; returns an error reply, or null when the call may go on. */
    private static Object authorise(Req r) {
        Store.Token t = Store.S.tokens.get(r.p("token"));
        if (t == null || !Store.S.users.containsKey(t.phone)) return Api.err(TOKEN_INVALID, "token invalid");
        if (t.expires < System.currentTimeMillis()) return Api.err(TOKEN_EXPIRED, "token expired");
        r.phone = t.phone;
        r.user = Store.S.users.get(t.phone);
        return null;
    }

    private static Req parse(HttpExchange ex, String path) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = path;
        form(ex.getRequestURI().getRawQuery(), r.q);
        byte[] data = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            multipart(data, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(data, StandardCharsets.UTF_8), r.q);
        } else if (data.length > 0) {
            String text = new String(data, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                r.body = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) r.q.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        return r;
    }

    private static void form(String raw, Map<String, String> into) throws Exception {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void multipart(byte[] data, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(data, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2, next = indexOf(data, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(data, "\r\n\r\n".getBytes(), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] body = Arrays.copyOfRange(data, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = attr(head, "name");
                if (head.contains("filename=")) r.files.put(name, body);
                else r.q.put(name, new String(body, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return "";
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- MQTT ----

    /** Publishes with paho from one thread; connects lazily and re-sends retained topics on reconnect. */
    private static final class Mqtt {
        private final String url;
        private final ExecutorService worker = Executors.newSingleThreadExecutor(daemon("server-mqtt"));
        private final Map<String, String> retained = new LinkedHashMap<>();
        private MqttClient client;
        private long nextTry;

        Mqtt(String url) {
            this.url = url;
        }

        void publish(String topic, String payload, boolean retain) {
            worker.execute(() -> {
                if (retain) retained.put(topic, payload);
                try {
                    if (connect()) client.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 0, retain);
                } catch (Exception e) {
                    log("mqtt publish failed: " + e);
                    client = null;
                }
            });
        }

        private boolean connect() throws Exception {
            if (client != null && client.isConnected()) return true;
            if (System.currentTimeMillis() < nextTry) return false;
            nextTry = System.currentTimeMillis() + 2000;
            client = new MqttClient(url, "server_" + Store.random(12), new MemoryPersistence());
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            options.setConnectionTimeout(3);
            client.connect(options);
            for (Map.Entry<String, String> e : retained.entrySet()) {
                client.publish(e.getKey(), e.getValue().getBytes(StandardCharsets.UTF_8), 0, true);
            }
            return true;
        }

        void close() {
            worker.execute(() -> {
                try {
                    if (client != null && client.isConnected()) client.disconnect();
                } catch (Exception ignored) {
                }
            });
            worker.shutdown();
        }
    }
}
