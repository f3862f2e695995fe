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
import java.util.Set;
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
 * "-101" = token unknown or refresh token invalid (log in again); no token at all: "-1".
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
    private final Map<String, Integer> requests = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, Integer> failNext = new java.util.concurrent.ConcurrentHashMap<>();
    private final Set<String> cutNext = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final HttpServer http;
    private final Mqtt mqtt;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(daemon("server-timer"));

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A parsed request: query, form and top-level JSON values in {@link #q}, the JSON body, uploads. */
    static final class Req {
        String method, phone;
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
        http.setExecutor(Executors.newSingleThreadExecutor(daemon("server-http")));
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
            // the shared-vehicle list is pushed on every change and every 2 s (the Find tab only listens)
            b.timer.scheduleAtFixedRate(() -> locked(Api::publishSharing), 0, 2000, TimeUnit.MILLISECONDS);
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

    /** The SIM state the carrier reports (sim/plan's sim_status, e.g. "1" not active, "5" deactivated); "0" = by plan. */
    public static void setSimStatus(String flashid, String status) {
        vehicle(flashid, v -> v.simBase = status);
    }

    /** "vip" (30 days from now), "common", or anything else for no membership. */
    /** The push device token the app last sent for this phone ("" if none). */
    public static String deviceToken(String phone) {
        synchronized (Store.S) {
            return Store.S.user(phone).deviceToken;
        }
    }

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

    /** Lets the phone's refresh tokens expire too: api/user/refresh_token then answers "-101". */
    public static void expireRefreshTokens(String phone) {
        synchronized (Store.S) {
            for (Store.Token t : Store.S.refreshTokens.values()) if (t.phone.equals(phone)) t.expires = 0;
        }
    }

    /** Requests received on a path ("api/user/refresh_token") since the start. */
    public static int requests(String path) {
        Integer n = start().requests.get(path);
        return n == null ? 0 : n;
    }

    /** Requests received on any path since the start. */
    public static int requests() {
        return start().requests.values().stream().mapToInt(Integer::intValue).sum();
    }

    /** The next request on the path is answered with this HTTP status, as a failing server would. */
    public static void failNext(String path, int status) {
        start().failNext.put(path, status);
    }

    /** The next answer on the path announces its full length but breaks off halfway, as a dropped connection does. */
    public static void cutNext(String path) {
        start().cutNext.add(path);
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

    /** Sends a notice (message) to one phone, or to everyone when phone is null. */
    public static void addNotice(String phone, String title, String html) {
        synchronized (Store.S) {
            Store.S.notice(phone, title, html);
        }
    }

    /** Adds a wallet record (action "charge" or "expense") without changing the balance. */
    public static void addWalletRecord(String phone, String title, double yuan, String action) {
        synchronized (Store.S) {
            Store.S.user(phone).wallet.add(new Store.Entry(title, yuan, action));
        }
    }

    /** The body of the phone's last feedback as JSON, or null. */
    public static String lastFeedback(String phone) {
        synchronized (Store.S) {
            Store.User u = Store.S.users.get(phone);
            return u == null || u.feedback.isEmpty() ? null : GSON.toJson(u.feedback.get(u.feedback.size() - 1));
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

    /** Receivers the vehicle's (or rear camera's) video stream is sent to now. */
    public static int videoReceivers(String flashid) {
        int[] out = {0};
        vehicle(flashid, v -> out[0] = Device.receivers(v));
        return out[0];
    }

    /** Battery charge 0..1 (the voltage in the F6 F8 frames and the trajectory follows it). */
    public static void setCharge(String flashid, double charge) {
        vehicle(flashid, v -> v.charge = charge);
    }

    /** Wheels blocked: under throttle the motor draws stall current (F6 F8 stall above stallMax). */
    public static void setBlocked(String flashid, boolean blocked) {
        vehicle(flashid, v -> v.blocked = blocked);
    }

    /** Percentage (in tens) of network-quality probes the echo port drops, as a lossy link would. */
    public static void setEchoLoss(int percent) {
        Device.echoLoss = percent;
    }

    /** "on" while the vehicle is emergency-stopped, else "off". */
    public static String emergency(String flashid) {
        String[] out = {null};
        vehicle(flashid, v -> out[0] = v.emergency);
        return out[0];
    }

    /** The vehicle is unbound from its owner elsewhere (e.g. on the owner's other phone). */
    public static void unbind(String flashid) {
        vehicle(flashid, Api::release);
    }

    public static void setVideoSwitch(String flashid, boolean on) {
        vehicle(flashid, v -> v.switchVideo = on ? "on" : "off");
    }

    /** Another user's call from their own phone, e.g. call("13900000001", "GET api/owner/vehicle/sharing/complete", "vehicle_id", "202"); the JSON reply. */
    public static String call(String phone, String route, String... params) throws Exception {
        Req r = new Req();
        r.method = route.substring(0, route.indexOf(' '));
        for (int i = 0; i + 1 < params.length; i += 2) r.q.put(params[i], params[i + 1]);
        r.q.put("phone", phone);
        synchronized (Store.S) {
            r.phone = phone;
            r.user = Store.S.user(phone);
            return GSON.toJson(Api.ROUTES.get(route).handle(r));
        }
    }

    private static void vehicle(String flashid, java.util.function.Consumer<Store.Vehicle> action) {
        synchronized (Store.S) {
            Store.Vehicle v = Store.S.byFlashid(flashid);
            if (v == null) throw new IllegalArgumentException("no vehicle " + flashid);
            action.accept(v);
        }
    }

    // ---- shared helpers ----

    public static String base() {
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
            requests.merge(path, 1, Integer::sum);
            Integer fail = failNext.remove(path);
            Object out;
            if (fail != null) {
                out = new Raw(fail, "text/plain", new byte[0]);
            } else if (path.startsWith("h5page/") || path.startsWith("files/")) {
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
            String json = out instanceof Raw ? null : GSON.toJson(out);
            Raw raw = json == null ? (Raw) out : new Raw(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            if (verbose) log(r.method + " " + ex.getRequestURI() + " -> " + (json == null ? raw.status : json));
            ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.sendResponseHeaders(raw.status, raw.data.length == 0 ? -1 : raw.data.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(raw.data, 0, cutNext.remove(path) ? raw.data.length / 2 : raw.data.length);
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
        if (r.p("token").isEmpty()) return Api.err("-1", "not logged in");   // no login to expire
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
