package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the backend's database: users, vehicles (and rear cameras, which the backend keeps
 * as vehicles), steering-wheel receivers, orders, notices and login tokens, all in memory.
 * Every access holds the lock of the single instance {@link #S}.
 *
 * Seed data (QR code text = flashid):
 *   unclaimed vehicles  101 JYV10001 "Trail Buggy" (normal, official SIM, firmware 1.2.0 -> 1.3.0)
 *                       102 JYV10002 "Excavator" (open_3_8, personal SIM)
 *                       103 JYV10003 "Custom Rig" (open_1_8, official SIM, voice "gst")
 *                       104 JYV10004 "Sleepy Truck" (offline: adopt answers -11 until set online)
 *                       105 JYV10005 "Old Tank" (official SIM expired: start answers -8)
 *   unclaimed cameras   301 JYC30001, 302 JYC30002 (adopt with work_mode "camera")
 *   unclaimed wheels    JYR40001, JYR40002 (receiver adopt)
 *   users               13900000001 "Lily" (VIP, verified, WeChat bound, income 120.50) shares
 *                       201 JYV20001 "Desert Runner" (free, 0.50/min) and 202 JYV20002
 *                       "Rock Crawler" (busy: driven by 13900000002 "Tom", balance 50.00)
 *   any other phone logs in as a new user: member "common", balance 0.
 */
final class Store {
    static final String SALT = "YOUR_CAPTCHA_SALT";
    static final SecureRandom RND = new SecureRandom();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    final Map<String, Wheel> wheels = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Withdraw> withdraws = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final Map<String, String[]> captchas = new HashMap<>();    // phone -> {code, issuedAt, failures}
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Token> refreshTokens = new HashMap<>();
    final Map<String, Server> servers = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> nlsTokens = new HashMap<>();     // nls token -> phone
    String appVersion = System.getProperty("jingyuan.server.appVersion", "3.3.261021");
    long tokenTtl = Long.getLong("jingyuan.server.tokenTtl", 7200) * 1000;
    int seq = 1000;

    static final class User {
        String phone, nickname, avatar = "", gender = "unknown", memberType = "common", wechatNick = "";
        String idCardFile, driveMonth = "", deviceToken = "";
        long vipExpiry, driveMillisMonth;
        boolean idVerified;
        double balance, income;
        final Set<String> readNotices = new HashSet<>(), removedNotices = new HashSet<>();
        final List<Entry> wallet = new ArrayList<>(), incomeList = new ArrayList<>();
        final List<Entry> vipRecords = new ArrayList<>(), simRecords = new ArrayList<>();
        final List<JsonObject> feedback = new ArrayList<>();
    }

    static final class Entry {
        final String title, time, action;
        final double amount;

        Entry(String title, double amount, String action) {
            this.title = title;
            this.amount = amount;
            this.action = action;
            this.time = time(System.currentTimeMillis());
        }
    }

    static final class Vehicle {
        String id, flashid, modelName, modelType, name, owner, firmware, cameraBoundTo;
        boolean camera, online = true, maintenance, upgrading, blocked;
        // sharing
        String sharing = "private", title = "", thumbnail = "", lessee, driver, controlToken = "";
        double price;
        int shareSeconds;
        long lesseeStart, sessionStart;
        boolean noticeSent;
        final Map<String, Long> watchers = new HashMap<>();
        // SIM
        String iccid = "", simOriginal = "personal", simBase = "0";
        long simExpiry;
        double flowUsed, flowAll;
        // settings
        String switchVideo = "on", resolution = "standard", hflip = "off", vflip = "off", emergency = "off";
        String voiceType = "self", controlMode = "virtual", receiverFlashid = "", batterySeries = "2";
        String serverMode = "auto", serverId = "1", mixedSwitch = "off";
        final Map<String, String> config = new LinkedHashMap<>(), openCustom = new LinkedHashMap<>();
        final Map<String, String> calDef = new LinkedHashMap<>();
        JsonArray mixed = new JsonArray();
        JsonObject selfdefined;
        // relay uuids (32 hex digits, dashed)
        String uuidControl, uuidFront, uuidGst, uuidSelf;
        // what the device is doing (see Device)
        final int[] channels = new int[9];
        long lastControlAt, lastHeardAt, controlFrames, voiceBytes;
        double charge = 0.85, lat = 36.66837, lng = 117.18868, azimuth, speed, mileage;
        final List<String> points = new ArrayList<>();

        boolean shared() {
            return !"private".equals(sharing);
        }

        String shareStatus() {
            return lessee != null ? "busy" : "free";
        }

        String simStatus() {
            if (!"official".equals(simOriginal) || !"0".equals(simBase)) return simBase;
            if (simExpiry < System.currentTimeMillis()) return "2";
            return flowUsed >= flowAll ? "3" : "0";
        }

        int power() {
            return (int) Math.round(charge * 100);
        }
    }

    static final class Wheel {
        String id, flashid, owner, comment = "";
    }

    static final class Order {
        String id, phone, kind, planId, vehicleId, title;
        double fee, give;
        boolean paid;
    }

    static final class Withdraw {
        String id, phone, created, completed = "", status = "new", wechatNick;
        double amount;
    }

    static final class Notice {
        String id, title, content, time, phone;    // phone null = for everyone
    }

    static final class Token {
        String phone, value;
        long expires;
    }

    static final class Server {
        final String id, name, type;
        final int port;

        Server(String id, String name, String type, int port) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.port = port;
        }
    }

    /** Factory control values (CarInfo.control_config); each vehicle starts with a copy it can change. */
    static final String[][] CFG = {{"pwm", "20000"}, {"direction_value_middle", "1500"}, {"direction_value_radius", "500"},
            {"move_value_middle", "1500"}, {"move_value_radius", "500"}, {"move_high_value_on", "2000"},
            {"move_high_value_off", "1000"}, {"move_high_value_default", "1000"}, {"ds_front_value_on", "2000"},
            {"ds_front_value_off", "1000"}, {"ds_front_value_default", "1000"}, {"ds_backend_value_on", "2000"},
            {"ds_backend_value_off", "1000"}, {"ds_backend_value_default", "1000"}, {"light_value", "1000"},
            {"ext_channel_1_value", "1500"}, {"ext_channel_2_value", "1500"}, {"speaker_volume", "80"},
            {"trimrool", "0"}, {"trimpich", "0"}};

    static Map<String, String> defaults() {
        Map<String, String> m = new LinkedHashMap<>();
        for (String[] kv : CFG) m.put(kv[0], kv[1]);
        return m;
    }

    Store() {
        seed();
    }

    private void seed() {
        servers.put("1", new Server("1", "Line 1", "common", Device.CONTROL_PORT));
        servers.put("2", new Server("2", "Line 2", "common", Device.LINE2_PORT));
        servers.put("3", new Server("3", "VIP line", "vip", Device.VIP_PORT));
        long day = 86400000L, now = System.currentTimeMillis();
        vehicle("101", "JYV10001", "Trail Buggy", "common", "1.2.0", true).simExpiry = now + 90 * day;
        vehicle("102", "JYV10002", "Excavator", "open_3_8", "1.3.0", false);
        Vehicle rig = vehicle("103", "JYV10003", "Custom Rig", "open_1_8", "1.3.0", true);
        rig.simExpiry = now + 30 * day;
        rig.voiceType = "gst";
        vehicle("104", "JYV10004", "Sleepy Truck", "common", "1.3.0", false).online = false;
        Vehicle tank = vehicle("105", "JYV10005", "Old Tank", "common", "1.1.0", true);
        tank.simExpiry = now - 2 * day;
        tank.charge = 0.4;
        for (String[] c : new String[][]{{"301", "JYC30001"}, {"302", "JYC30002"}}) {
            Vehicle cam = vehicle(c[0], c[1], "Rear camera", "camera", "1.0.0", false);
            cam.camera = true;
            cam.name = "Camera " + c[1].substring(6);
        }
        for (String[] w : new String[][]{{"1", "JYR40001"}, {"2", "JYR40002"}}) {
            Wheel wheel = new Wheel();
            wheel.id = w[0];
            wheel.flashid = w[1];
            wheels.put(wheel.id, wheel);
        }
        User lily = user("13900000001");
        lily.nickname = "Lily";
        lily.memberType = "vip";
        lily.vipExpiry = now + 180 * day;
        lily.idVerified = true;
        lily.wechatNick = "Lily-WX";
        lily.balance = 20;
        lily.income = 120.5;
        lily.incomeList.add(new Entry("Shared drive income", 120.5, "income"));
        User tom = user("13900000002");
        tom.nickname = "Tom";
        tom.balance = 50;
        tom.wallet.add(new Entry("Top-up", 50, "charge"));
        Vehicle runner = vehicle("201", "JYV20001", "Desert Runner", "common", "1.3.0", true);
        share(runner, lily.phone, "Desert run, come and drive", 0.5, 1800);
        runner.simExpiry = now + 60 * day;
        Vehicle crawler = vehicle("202", "JYV20002", "Rock Crawler", "common", "1.3.0", true);
        share(crawler, lily.phone, "Rock crawling course", 1.0, 1200);
        crawler.simExpiry = now + 60 * day;
        crawler.lessee = tom.phone;
        crawler.lesseeStart = now;
        crawler.controlToken = random(8);
        notice(null, "Welcome", "<p>Welcome! Scan the QR code on your vehicle to add it.</p>");
        notice(null, "Service notice", "<p>Line 2 is under maintenance on Sunday night.</p>");
        notice(null, "New feature", "<p>Share your vehicle and earn income from other drivers.</p>");
    }

    private void share(Vehicle v, String owner, String title, double price, int seconds) {
        v.owner = owner;
        v.sharing = "sharing";
        v.title = title;
        v.price = price;
        v.shareSeconds = seconds;
        v.name = v.modelName;
    }

    private Vehicle vehicle(String id, String flashid, String model, String type, String fw, boolean officialSim) {
        Vehicle v = new Vehicle();
        v.id = id;
        v.flashid = flashid;
        v.modelName = model;
        v.modelType = type;
        v.name = "";
        v.firmware = fw;
        if (officialSim) {
            v.simOriginal = "official";
            v.iccid = "8986" + String.format("%016d", Long.parseLong(id) * 7919L);
            v.flowAll = 10240;
        }
        v.uuidControl = uuid();
        v.uuidFront = uuid();
        v.uuidGst = uuid();
        v.uuidSelf = uuid();
        v.config.putAll(defaults());
        for (int c = 3; c <= 8; c++) {
            String k = "channel_open_0" + c;
            v.openCustom.put(k, "0" + c);
            v.openCustom.put(k + "_value_on", "2000");
            v.openCustom.put(k + "_value_off", "1000");
            v.openCustom.put(k + "_value_default", "1000");
        }
        for (int c = 1; c <= 8; c++) {
            v.calDef.put("channel_0" + c + "_cal", "100");
            v.calDef.put("channel_0" + c + "_def", "1500");
        }
        v.selfdefined = defaultSelfdefined();
        vehicles.put(id, v);
        return v;
    }

    private static JsonObject defaultSelfdefined() {
        StringBuilder b = new StringBuilder("{");
        String[] rockers = {"left_horizontal", "left_vertical", "right_horizontal", "right_vertical"};
        for (int i = 0; i < 4; i++) {
            b.append("\"rocker_").append(rockers[i]).append("\":{\"channel\":\"").append(i + 1)
                    .append("\",\"min\":\"1000\",\"middle\":\"1500\",\"max\":\"2000\",\"type\":\"adc\"},");
            b.append("\"rocker_slider_").append(rockers[i]).append("\":{\"channel\":\"0\",\"min\":\"1000\",")
                    .append("\"defaultX\":\"1000\",\"max\":\"2000\",\"type\":\"adc_fixed\"},");
        }
        for (String row : new String[]{"up", "down"}) {
            for (int i = 1; i <= 8; i++) {
                int channel = "up".equals(row) && i <= 4 ? i + 4 : 0;
                b.append("\"button_").append(row).append('_').append(i).append("\":{\"channel\":\"").append(channel)
                        .append("\",\"state_one\":\"1000\",\"state_two\":\"2000\",\"state_three\":\"1500\",")
                        .append("\"defaultX\":\"1000\",\"icon\":\"").append(i).append("\",\"type\":\"io_two\"},");
            }
        }
        b.setLength(b.length() - 1);
        return JsonParser.parseString(b.append('}').toString()).getAsJsonObject();
    }

    User user(String phone) {
        return users.computeIfAbsent(phone, p -> {
            User u = new User();
            u.phone = p;
            u.nickname = "user" + p.substring(Math.max(0, p.length() - 4));
            return u;
        });
    }

    Notice notice(String phone, String title, String content) {
        Notice n = new Notice();
        n.id = String.valueOf(notices.size() + 1);
        n.phone = phone;
        n.title = title;
        n.content = content;
        n.time = time(System.currentTimeMillis()).substring(0, 10);
        notices.add(n);
        return n;
    }

    String memberType(User u) {
        if ("vip".equals(u.memberType) && u.vipExpiry < System.currentTimeMillis()) u.memberType = "common";
        return u.memberType;
    }

    /** Issues an access token and a refresh token: {token, refresh_token}. */
    String[] issue(String phone) {
        Token t = new Token(), r = new Token();
        t.phone = r.phone = phone;
        t.value = random(32);
        r.value = random(32);
        t.expires = System.currentTimeMillis() + tokenTtl;
        r.expires = System.currentTimeMillis() + 30 * 86400000L;
        tokens.put(t.value, t);
        refreshTokens.put(r.value, r);
        return new String[]{t.value, r.value};
    }

    Vehicle byFlashid(String flashid) {
        for (Vehicle v : vehicles.values()) if (v.flashid.equalsIgnoreCase(flashid)) return v;
        return null;
    }

    /** Finds the vehicle and the stream kind ("control", "front", "back", "gst", "self") of a relay uuid. */
    Object[] byUuid(String hex) {
        for (Vehicle v : vehicles.values()) {
            if (hex.equalsIgnoreCase(plain(v.uuidControl))) return new Object[]{v, "control"};
            if (hex.equalsIgnoreCase(plain(v.uuidFront))) return new Object[]{v, v.camera ? "back" : "front"};
            if (hex.equalsIgnoreCase(plain(v.uuidGst))) return new Object[]{v, "gst"};
            if (hex.equalsIgnoreCase(plain(v.uuidSelf))) return new Object[]{v, "self"};
        }
        return null;
    }

    Vehicle rearCamera(Vehicle v) {
        for (Vehicle c : vehicles.values()) if (c.camera && v.id.equals(c.cameraBoundTo)) return c;
        return null;
    }

    Server server(Vehicle v) {
        return servers.get("auto".equals(v.serverMode) ? "1" : v.serverId);
    }

    String id() {
        return String.valueOf(++seq);
    }

    static String plain(String uuid) {
        return uuid.replace("-", "");
    }

    static String uuid() {
        String h = random(32, "0123456789abcdef");
        return h.substring(0, 8) + "-" + h.substring(8, 12) + "-" + h.substring(12, 16) + "-" + h.substring(16, 20)
                + "-" + h.substring(20);
    }

    static String random(int n) {
        return random(n, "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789");
    }

    static String random(int n, String chars) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(chars.charAt(RND.nextInt(chars.length())));
        return b.toString();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The current state; declared last so the static fields above exist when it is built. */
    static volatile Store S = new Store();
}
