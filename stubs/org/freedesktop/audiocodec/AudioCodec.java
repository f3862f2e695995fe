// Stand-in for the app's native audio codec wrapper (its native library is missing). G.711 is
// done here in Java: mode 1 is A-law, any other mode mu-law; PCM is 16-bit little-endian, 8 kHz
// mono. G.723.1 cannot be had, so g723Encode only gives frames of the right size: 24 bytes (a
// 6.3 kbit/s frame, all zero) per 480 bytes (240 samples) of PCM.
package org.freedesktop.audiocodec;

import java.util.Arrays;

public class AudioCodec {

    public static final int MODE_ALAW = 1;

    private static final int G723_PCM_FRAME = 480;
    private static final int G723_CODED_FRAME = 24;

    // PCM not yet making up a whole G.723 frame, kept for the next call.
    private static final byte[] g723Pending = new byte[G723_PCM_FRAME];
    private static int g723PendingLen;

    /** Decodes inLen G.711 bytes into 2 * inLen bytes of PCM; returns the PCM byte count. */
    public static int g711Decode(byte[] in, byte[] out, int inLen, int mode) {
        int n = Math.min(inLen, out.length / 2);
        for (int i = 0; i < n; i++) {
            int sample = mode == MODE_ALAW ? alawToLinear(in[i]) : ulawToLinear(in[i]);
            out[2 * i] = (byte) sample;
            out[2 * i + 1] = (byte) (sample >> 8);
        }
        return 2 * n;
    }

    /** Encodes pcmLen bytes of PCM into pcmLen / 2 G.711 bytes; returns that count. */
    public static int g711Encode(byte[] pcm, byte[] out, int pcmLen, int mode) {
        int n = Math.min(pcmLen / 2, out.length);
        for (int i = 0; i < n; i++) {
            int sample = (short) ((pcm[2 * i] & 0xFF) | (pcm[2 * i + 1] << 8));
            out[i] = mode == MODE_ALAW ? linearToAlaw(sample) : linearToUlaw(sample);
        }
        return n;
    }

    /**
     * Gives one 24-byte placeholder frame for each whole 480 bytes of PCM, carrying any rest over
     * to the next call; returns the bytes written (0 while a frame is still incomplete).
     */
    public static synchronized int g723Encode(byte[] pcm, byte[] out, int pcmLen) {
        int written = 0;
        int pos = 0;
        while (pos < pcmLen) {
            int take = Math.min(G723_PCM_FRAME - g723PendingLen, pcmLen - pos);
            System.arraycopy(pcm, pos, g723Pending, g723PendingLen, take);
            g723PendingLen += take;
            pos += take;
            if (g723PendingLen == G723_PCM_FRAME) {
                g723PendingLen = 0;
                if (written + G723_CODED_FRAME > out.length) {
                    break;
                }
                Arrays.fill(out, written, written + G723_CODED_FRAME, (byte) 0);
                written += G723_CODED_FRAME;
            }
        }
        return written;
    }

    // G.711 A-law: 13-bit magnitude in 8 segments, even bits inverted (0x55).
    private static byte linearToAlaw(int sample) {
        int sign = sample >= 0 ? 0x80 : 0x00;
        int magnitude = sample >= 0 ? sample >> 3 : (-sample - 1) >> 3;
        int segment = 0;
        while (segment < 7 && magnitude >= (0x20 << segment)) {
            segment++;
        }
        int code;
        if (segment == 0) {
            code = magnitude >> 1;
        } else {
            code = (segment << 4) | ((magnitude >> segment) & 0x0F);
        }
        return (byte) ((sign | code) ^ 0x55);
    }

    private static int alawToLinear(byte value) {
        int a = (value ^ 0x55) & 0xFF;
        int segment = (a >> 4) & 0x07;
        int mantissa = a & 0x0F;
        int magnitude = segment == 0 ? (mantissa << 4) + 8 : ((mantissa << 4) + 0x108) << (segment - 1);
        return (a & 0x80) != 0 ? magnitude : -magnitude;
    }

    // G.711 mu-law: biased 14-bit magnitude in 8 segments, all bits inverted.
    private static final int ULAW_BIAS = 0x84;
    private static final int ULAW_CLIP = 32635;

    private static byte linearToUlaw(int sample) {
        int sign = sample < 0 ? 0x80 : 0x00;
        int magnitude = Math.min(Math.abs(sample), ULAW_CLIP) + ULAW_BIAS;
        int segment = 7;
        for (int mask = 0x4000; (magnitude & mask) == 0 && segment > 0; mask >>= 1) {
            segment--;
        }
        int mantissa = (magnitude >> (segment + 3)) & 0x0F;
        return (byte) ~(sign | (segment << 4) | mantissa);
    }

    private static int ulawToLinear(byte value) {
        int u = ~value & 0xFF;
        int segment = (u >> 4) & 0x07;
        int mantissa = u & 0x0F;
        int magnitude = (((mantissa << 3) + ULAW_BIAS) << segment) - ULAW_BIAS;
        return (u & 0x80) != 0 ? -magnitude : magnitude;
    }
}
