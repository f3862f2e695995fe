package com.garsalor.jingyuan.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Hashing and random strings for request and packet signatures. Callers build the packet key
 * themselves from getMd5Value("any" + random + "wintop").substring(0, 2).
 */
public class SignatureUtil {

    private static final String NUM_LETTERS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * MD5 of the UTF-8 bytes of s as 32 lower-case hex digits.
     */
    public static String getMd5Value(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Random string of len digits and ASCII letters.
     */
    public static String getRandomNumLetter(int len) {
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            sb.append(NUM_LETTERS.charAt(RANDOM.nextInt(NUM_LETTERS.length())));
        }
        return sb.toString();
    }
}
