package okhttp3.internal.platform;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * IR code server key decoder (STBApiClient): each key value the server sends is the key's code text
 * (a pulse-time JSON array, or a plain string) encoded as Base64 of its UTF-8 bytes. Answers null for a value that is
 * not Base64.
 */
public final class l {

    public static String l(String encoded) {
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
