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
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] digest = mac.doFinal(data);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException("HmacSHA1 unavailable", e);
        }
    }

    /**
     * The download SDK's market-jump event (obfuscated I.f): a stand-in without behaviour.
     */
    public static void f(com.ss.android.downloadlib.addownload.iz.g result, com.ss.android.downloadlib.addownload.iz.h model,
            boolean fromJump) {
    }
}
