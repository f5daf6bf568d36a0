/*
 * Static helpers with no shared state. v computes an HMAC-SHA1 of data under key and renders it as
 * lowercase hex. e reads the current process's command line up to its first zero byte, and F calls
 * getFilesDir reflectively on whatever object it is given. The remaining methods have empty bodies
 * and ignore their arguments.
 */
package kotlin.collections;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * IR code server request signature (the "opaque" parameter of STBApiClient): HMAC-SHA1 of the request
 * URI with the token appended, keyed with the secret, as lowercase hex. The stand-in server checks it the same way.
 */
public final class I {

    public static String v(byte[] data, byte[] key) {
        try {
            // Any failure from getInstance, init or an invalid key is rethrown unchecked, so
            // callers never handle a checked exception.
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            // A SHA-1 MAC is 20 bytes, so the result is always 40 hex characters.
            byte[] digest = mac.doFinal(data);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking after the shift handles negative bytes: 0xA5 is -91, -91 >> 4 is -6, -6
                // & 0xf is 10, giving 'a', and -91 & 0xf is 5, so the byte prints as "a5".
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException("HmacSHA1 unavailable", e);
        }
    }

    /**
     * The crash reporter's process name: the first field of /proc/self/cmdline, null when it can't be read.
     * (This package loads outside the Android sandbox under Robolectric, so JDK APIs only.)
     */
    public static String e() {
        // try-with-resources closes the stream on both the return and the exception path.
        try (java.io.FileInputStream in = new java.io.FileInputStream("/proc/self/cmdline")) {
            StringBuilder name = new StringBuilder();
            int read;
            // Stops at the first zero byte, which ends the first argument, or at end of file (-1);
            // each byte becomes one char, so only single-byte characters come through unchanged.
            while ((read = in.read()) > 0) {
                name.append((char) read);
            }
            return name.toString();
        } catch (java.io.IOException e) {
            // A missing file throws FileNotFoundException, an IOException, so it also yields null.
            return null;
        }
    }

    /**
     * The crash reporter's directory: the files directory of the given android Context (called by reflection, see e()).
     */
    public static java.io.File F(Object context) {
        try {
            // Looked up on the runtime class, so any object with a public no-argument getFilesDir
            // works; a missing method becomes IllegalStateException, while a non-File result would
            // throw an uncaught ClassCastException.
            return (java.io.File) context.getClass().getMethod("getFilesDir").invoke(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no files directory", e);
        }
    }

    /** The download SDK's app-link events after a notification click (no behaviour). */
    public static void z(String source, com.ss.android.downloadlib.addownload.iz.g result, org.json.JSONObject extra,
            com.ss.android.iz.b.iz.b model) {
    }

    public static void A(String source, org.json.JSONObject extra, com.ss.android.iz.b.iz.b model) {
    }

    public static void j(String source, org.json.JSONObject extra, com.ss.android.iz.b.iz.b model) {
    }

    public static void h(String source, com.ss.android.downloadlib.addownload.iz.g result, org.json.JSONObject extra,
            com.ss.android.iz.b.iz.b model) {
    }

    /** The download SDK's market-jump event for an ad (no behaviour). */
    public static void i(String source, org.json.JSONObject extra, com.ss.android.downloadlib.addownload.iz.h model,
            boolean fromJump) {
    }

    /**
     * The download SDK's market-jump event (obfuscated I.f): a stand-in without behaviour.
     */
    public static void f(com.ss.android.downloadlib.addownload.iz.g result, com.ss.android.downloadlib.addownload.iz.h model,
            boolean fromJump) {
    }
}
