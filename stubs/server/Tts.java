package server;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import server.Backend.Raw;
import server.Backend.Req;

/**
 * Stand-in for the cloud speech-synthesis service (GET stream/v1/tts): real speech made from the
 * text by Debian's espeak-ng, answered as raw 16-bit little-endian mono PCM at sample_rate.
 * appkey and token must be the ones api/common/aliyun/nls handed out.
 */
final class Tts {
    static final String APP_KEY = "jy-nls-app";

    static Object speak(Req r) throws Exception {
        synchronized (Store.S) {
            if (!APP_KEY.equals(r.p("appkey")) || !Store.S.nlsTokens.containsKey(r.p("token"))) {
                return error(403, 40000001, "token invalid");
            }
        }
        String text = r.p("text"), format = r.p("format").isEmpty() ? "pcm" : r.p("format");
        int rate = r.p("sample_rate").matches("8000|16000") ? Integer.parseInt(r.p("sample_rate")) : 16000;
        // Only pcm is accepted here, so any other format gets a 400 from this stub, while the real
        // service can also return wav and mp3.
        if (text.isEmpty() || !"pcm".equals(format)) return error(400, 40000002, "text empty or format not pcm");
        int speechRate = r.p("speech_rate").matches("-?\\d+") ? Math.max(-500, Math.min(500, Integer.parseInt(r.p("speech_rate")))) : 0;
        double factor = speechRate >= 0 ? 1 + speechRate / 500.0 : 1 + speechRate / 1000.0;
        // Any voice parameter is ignored: the espeak voice is chosen by whether the text contains
        // any Han character, whereas the real service speaks with the voice that is requested.
        boolean chinese = text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
        Process p = new ProcessBuilder("espeak-ng", "--stdout", "-v", chinese ? "cmn" : "en-us",
                "-s", String.valueOf(Math.round(175 * factor))).start();
        try (OutputStream in = p.getOutputStream()) {
            in.write(text.getBytes(StandardCharsets.UTF_8));
        }
        byte[] wav = p.getInputStream().readAllBytes();
        if (!p.waitFor(30, TimeUnit.SECONDS) || wav.length < 44) return error(500, 50000000, "synthesis failed");
        return new Raw(200, "application/octet-stream", resample(wav, rate));
    }

    /** WAV (16-bit mono; espeak's stdout header has no real sizes) to raw PCM at the given rate. */
    private static byte[] resample(byte[] wav, int rate) {
        int srcRate = 22050, pos = 12, data = wav.length;
        while (pos + 8 <= wav.length) {
            String id = new String(wav, pos, 4, StandardCharsets.ISO_8859_1);
            if ("fmt ".equals(id)) srcRate = le(wav, pos + 12, 4);
            if ("data".equals(id)) {
                data = pos + 8;
                break;
            }
            pos += 8 + le(wav, pos + 4, 4);
        }
        int in = (wav.length - data) / 2, outLen = (int) ((long) in * rate / srcRate);
        ByteArrayOutputStream out = new ByteArrayOutputStream(outLen * 2);
        for (int i = 0; i < outLen; i++) {
            double x = (double) i * srcRate / rate;
            int a = (int) x, b = Math.min(in - 1, a + 1);
            double f = x - a;
            int s = (int) Math.round((short) le(wav, data + 2 * a, 2) * (1 - f) + (short) le(wav, data + 2 * b, 2) * f);
            out.write(s);
            out.write(s >> 8);
        }
        return out.toByteArray();
    }

    private static int le(byte[] b, int off, int n) {
        int v = 0;
        for (int i = n - 1; i >= 0; i--) v = (v << 8) | (b[off + i] & 0xFF);
        return v;
    }

    private static Raw error(int http, int status, String message) {
        String json = "{\"status\":" + status + ",\"message\":\"" + message + "\"}";
        return new Raw(http, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private Tts() {
    }
}
