/*
 * Stands in for the app's servers (biz, golshare and chat APIs, object storage, the IR code server and the chat
 * service) on a free loopback port. start() sets the app's setting NetRequestUtil.SERVER_PROPERTY to it, and
 * AiNetworkService.DES_KEY_PROPERTY to the chat key. Data: the files beside this one and src/main/assets/airc.db.
 * Wire formats: NetRequestUtil (biz), kotlin.collections.I and okhttp3.internal.platform.l (IR code server),
 * OaidAndChatHelper (chat stream).
 */
package com.ixvavik.rc.host;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvavik.rc.assistant.internal.network.AiNetworkService;
import com.ixvavik.rc.network.NetRequestUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class StandInServer {
    private static final String TAG = "StandInServer";
    static final String TOKEN = "YOUR_API_TOKEN";
    static final String SECRET = "YOUR_API_SECRET";
    static final String CHAT_KEY = "rc-local-chat";

    private static StandInServer running;

    public final String baseUrl;
    public final List<JSONObject> advices = new ArrayList<>();
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final AtomicInteger guestIds = new AtomicInteger(100000);
    private final File dataDir;
    private final Map<String, JSONObject> stbCodes = new HashMap<>();
    private final Map<String, String> stbBrands = new HashMap<>();
    private final Map<String, List<String>> operatorCodes = new HashMap<>();

    public static synchronized StandInServer start() throws IOException {
        if (running == null) {
            running = new StandInServer();
        }
        // Runs on every call, even when the server already exists, so the two properties are set
        // again if a test cleared them; one instance and its port serve the whole JVM.
        System.setProperty(NetRequestUtil.SERVER_PROPERTY, running.baseUrl);
        System.setProperty(AiNetworkService.DES_KEY_PROPERTY, CHAT_KEY);
        return running;
    }

    private StandInServer() throws IOException {
        String base = System.getProperty("basedir", System.getProperty("user.dir"));
        dataDir = new File(base, "stubs/host/com/ixvavik/rc/host");
        loadIrData(new File(base, "src/main/assets/airc.db"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        // Port 0 was bound above, so the system picks a free port and baseUrl is known only after
        // start.
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        objects.put("/download/airc.apk", apk());
        Log.d(TAG, "listening on " + baseUrl);
    }

    private void loadIrData(File db) {
        if (!db.exists()) {
            Log.d(TAG, "no " + db);
            return;
        }
        SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = sql.rawQuery("SELECT brandid, name FROM tvbox_brand", null)) {
            while (c.moveToNext()) {
                stbBrands.put(c.getString(0), c.getString(1));
            }
        }
        try (Cursor c = sql.rawQuery("SELECT sp, ID FROM tvbox_code ORDER BY rowid", null)) {
            while (c.moveToNext()) {
                operatorCodes.computeIfAbsent(c.getString(0), sp -> new ArrayList<>()).add(c.getString(1));
            }
        }
        try (Cursor c = sql.rawQuery("SELECT ID, FREQUENCY, BRAND_ID, KEY_DECRYPTED FROM kk_match_new WHERE DEVICE_ID = ?",
                new String[]{"2"})) {
            while (c.moveToNext()) {
                try {
                    stbCodes.put(c.getString(0), new JSONObject().put("frequency", c.getString(1))
                            .put("brandid", c.getString(2)).put("key", new JSONObject(c.getString(3))));
                } catch (Exception e) {
                    // A row whose KEY_DECRYPTED is not valid JSON is dropped, so its ID is missing
                    // from both the code answer and the tree answer.
                    Log.d(TAG, "skipped code " + c.getString(0));
                }
            }
        } finally {
            sql.close();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            String method = exchange.getRequestMethod();
            byte[] body = exchange.getRequestBody().readAllBytes();
            // Order matters: the IR and chat paths are tested before the generic /api/c= rule, and
            // any other PUT stores its body under its path, which later GETs serve from objects.
            if (path.startsWith("/controller/")) {
                irCodeServer(exchange, path);
            } else if (path.startsWith("/chat/api/c=1012")) {
                chat(exchange, new String(body, StandardCharsets.UTF_8));
            } else if ("POST".equals(method) && path.contains("/api/c=")) {
                JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
                send(exchange, 200, "application/json", biz(request.getString("action"),
                        request.optJSONObject("args")).toString().getBytes(StandardCharsets.UTF_8));
            } else if ("PUT".equals(method)) {
                objects.put(path, body);
                send(exchange, 200, "text/plain", new byte[0]);
            } else if (objects.containsKey(path)) {
                send(exchange, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive"
                        : "image/" + path.substring(path.lastIndexOf('.') + 1), objects.get(path));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            Log.d(TAG, "error: " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The biz envelope: {"code", "msg", "data"} */
    private JSONObject biz(String action, JSONObject args) throws Exception {
        JSONObject data = new JSONObject();
        args = args != null ? args : new JSONObject();
        switch (action) {
            // Fixed values: userid is always 0 and isbind false; guest ids count up from 100001
            // for each server instance.
            case "10008": // VisitorLogin
                int guestId = guestIds.incrementAndGet();
                data.put("userid", 0).put("guestid", guestId).put("name", "游客" + guestId)
                        .put("isbind", false).put("sid", UUID.randomUUID().toString());
                break;
            case "10301": // GrayControl
                data = new JSONObject(readData("gray_control.json").replace("{server}", baseUrl));
                break;
            case "80220": // getAppConfigByKey
                if (!"adStrategy".equals(args.optString("configKey"))) {
                    return envelope(1002, "配置不存在", null);
                }
                data.put("value", readData("ad_strategy.json"));
                break;
            case "10501": // SendAdvice
                if (args.optString("advice").trim().isEmpty()) {
                    return envelope(1001, "反馈内容不能为空", null);
                }
                synchronized (advices) {
                    advices.add(args);
                    data.put("id", advices.size());
                }
                break;
            case "10502": // CreateQyQrCode
                String remark = args.optString("remark");
                if (remark.isEmpty()) {
                    return envelope(1001, "remark不能为空", null);
                }
                String name = "/qrcode/" + UUID.randomUUID() + ".png";
                objects.put(name, qrImage(remark));
                data.put("qrcode", baseUrl + name).put("expirein", 7200);
                break;
            case "14011": // keywordsCheck
                String content = args.optString("content");
                String filtered = content;
                for (String word : readData("sensitive_words.txt").split("\n")) {
                    word = word.trim();
                    if (!word.isEmpty()) {
                        // Plain substring replacement: a two-character word in the content becomes
                        // "**", and hasSensitiveWords is true whenever anything changed.
                        filtered = filtered.replace(word, "*".repeat(word.length()));
                    }
                }
                boolean sensitive = !filtered.equals(content);
                data.put("hasSensitiveWords", sensitive).put("filteredContent", filtered)
                        .put("message", sensitive ? "内容包含敏感词，请修改后重试" : "检测通过");
                break;
            default:
                return envelope(404, "未知接口: " + action, null);
        }
        return envelope(0, "ok", data);
    }

    private static JSONObject envelope(int code, String msg, JSONObject data) throws Exception {
        return new JSONObject().put("code", code).put("msg", msg).put("data", data != null ? data : JSONObject.NULL);
    }

    /** GET /controller/match/tree/1 (by spid or brandid) and /controller/code/1 (by matchid), signed with opaque */
    private void irCodeServer(HttpExchange exchange, String path) throws Exception {
        String query = exchange.getRequestURI().getRawQuery();
        int opaqueAt = query == null ? -1 : query.lastIndexOf("&opaque=");
        // Valid only if opaque is the HMAC-SHA1 hex of the path, "?", the query before &opaque,
        // then "&token=" and TOKEN; for /controller/code/1?matchid=5&opaque=X it signs
        // /controller/code/1?matchid=5&token=TOKEN. A query without &opaque gets 403.
        if (opaqueAt < 0 || !sign(path + "?" + query.substring(0, opaqueAt) + "&token=" + TOKEN)
                .equals(query.substring(opaqueAt + 8))) {
            send(exchange, 403, "application/json", "{\"status\":403}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : query.substring(0, opaqueAt).split("&")) {
            int eq = pair.indexOf('=');
            params.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        JSONObject answer = new JSONObject().put("status", 0);
        if (path.equals("/controller/code/1")) {
            JSONObject code = stbCodes.get(params.get("matchid"));
            if (code == null) {
                send(exchange, 404, "application/json", "{\"status\":404}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            answer.put("data", new JSONObject().put("key", encodeKeys(code.getJSONObject("key"))));
        } else {
            String spid = params.get("spid");
            String brandId = params.get("brandid");
            List<String> ids = new ArrayList<>();
            if (spid != null) {
                ids.addAll(operatorCodes.getOrDefault(spid, new ArrayList<>()));
            } else {
                for (String id : new java.util.TreeMap<>(stbCodes).keySet()) {
                    if (stbCodes.get(id).getString("brandid").equals(brandId)) {
                        ids.add(id);
                    }
                }
            }
            JSONArray others = new JSONArray();
            for (String id : ids) {
                JSONObject code = stbCodes.get(id);
                others.put(new JSONObject().put("_id", id).put("source", "kk")
                        .put("frequency", Integer.parseInt(code.getString("frequency")))
                        .put("brand", String.valueOf(stbBrands.get(code.getString("brandid"))))
                        .put("device", "机顶盒").put("order", others.length() + 1)
                        .put("key", encodeKeys(code.getJSONObject("key"))));
            }
            answer.put("data", new JSONObject().put("others", others));
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject encodeKeys(JSONObject keys) throws Exception {
        JSONObject encoded = new JSONObject();
        for (Iterator<String> it = keys.keys(); it.hasNext(); ) {
            String name = it.next();
            encoded.put(name, Base64.getEncoder().encodeToString(
                    keys.get(name).toString().getBytes(StandardCharsets.UTF_8)));
        }
        return encoded;
    }

    private static String sign(String uri) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(SECRET.getBytes(), "HmacSHA1"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(uri.getBytes())) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** POST /chat/api/c=1012...: Base64 of the DES-encrypted {"content": question}; answers a stream of SSE events */
    private void chat(HttpExchange exchange, String body) throws Exception {
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(CHAT_KEY.getBytes())));
        String question = new JSONObject(new String(cipher.doFinal(Base64.getDecoder().decode(body.trim())),
                StandardCharsets.UTF_8)).getString("content").trim();
        // The reply is a fixed text that only quotes the question; it goes out as SSE data events
        // of at most 8 characters each, then a [DONE] event.
        String reply = "关于“" + question + "”：请先确认手机的红外发射口对准设备，距离在5米以内；"
                + "如果按键没有反应，请在设备设置中删除后重新匹配遥控器。";
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int i = 0; i < reply.length(); i += 8) {
                String part = reply.substring(i, Math.min(reply.length(), i + 8));
                out.write(("data: " + new JSONObject().put("content", part) + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
            out.write("data: [DONE]\n\n".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] qrImage(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** The update package GrayControl names: a plain archive with a manifest entry */
    private static byte[] apk() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write("Manifest-Version: 1.0\n".getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    private String readData(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpServer there is no body; 0 would mean a chunked body.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
