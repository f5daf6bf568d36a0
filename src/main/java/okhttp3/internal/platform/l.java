package okhttp3.internal.platform;

import com.ixvavik.rc.AIRcApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Resource ids looked up by name in the app's package; copying JSON keys.
 */
public final class l {

    private static int resourceId(String name, String type) {
        return AIRcApplication.getContext().getResources().getIdentifier(name, type, AIRcApplication.getContext().getPackageName());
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

    /**
     * Copies every key of source into target.
     */
    public static void h(JSONObject source, JSONObject target) {
        if (source == null || target == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.get(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
