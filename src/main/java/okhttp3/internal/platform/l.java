/*
 * Static helpers. resourceId reads an int field from one of the app's generated R inner classes,
 * and m, o and p choose that class. e and h merge JSON objects key by key, f tags a crash body
 * with the name of its crash type, and l decodes Base64 into UTF-8 text.
 */
package okhttp3.internal.platform;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * Resource ids looked up by name in the app's package (m array, o id, p layout); h copies JSON keys;
 * l is the IR code server key decoder (STBApiClient): each key value the server sends is the key's code text
 * (a pulse-time JSON array, or a plain string) encoded as Base64 of its UTF-8 bytes. Answers null for a value that is
 * not Base64.
 */
public final class l {

    /** The app's own resource of that type and name (its generated R), 0 when there is none, as getIdentifier answers. */
    private static int resourceId(String name, String type) {
        try {
            // p("main") reads the field main of R$layout; a missing class or field, or any other
            // failure, gives 0.
            return Class.forName("com.ixvavik.rc.R$" + type).getField(name).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int m(String name) {
        return resourceId(name, "array");
    }

    public static int o(String name) {
        return resourceId(name, "id");
    }

    public static int p(String name) {
        return resourceId(name, "layout");
    }

    // The crash-log role: tags the body with the crash type the header was built for.
    public static void f(com.bytedance.crash.runtime.data.CrashBody body, com.bytedance.crash.runtime.data.CrashHeader header,
            com.bytedance.crash.runtime.CrashType crashType) {
        // Only the enum constant's name is stored; header is not used.
        body.put("crash_type", crashType.name());
    }

    /**
     * The download SDK's settings merge: a copy of base with every key of override put over it.
     */
    public static JSONObject e(JSONObject base, JSONObject override) {
        // A new object, so neither input is modified by the merge.
        JSONObject merged = new JSONObject();
        h(base, merged);
        // override is copied second, so its values win: base {"a":1,"b":2} with override {"b":3}
        // gives {"a":1,"b":3}; nested objects are replaced whole, not merged.
        h(override, merged);
        return merged;
    }

    /**
     * Copies every key of source into target.
     */
    public static void h(JSONObject source, JSONObject target) {
        // A null source or target does nothing, so e with one null argument returns a copy of the
        // other.
        if (source == null || target == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // A key whose value put rejects is skipped without stopping the copy.
                target.put(key, source.get(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public static String l(String encoded) {
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // Text that is not valid Base64 makes decode throw IllegalArgumentException, answered
            // as null.
            return null;
        }
    }
}
