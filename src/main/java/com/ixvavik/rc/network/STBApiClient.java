/*
 * Fetches remote-control key data from an HTTP service and hands the parsed results to caller
 * callbacks. Each public entry point either starts a new Thread running one of the inner Runnable
 * tasks or, through the static helpers, runs the same perform method on the caller's thread. Every
 * perform method builds a query with a millisecond timestamp and a random nonce, appends an opaque
 * value that I.v computes from the query plus the token, and sends a GET through the shared
 * OkHttpClient, whose interceptor fixes two headers. The body then goes to a parse method that
 * passes each encoded value through l.l and rebuilds it as JSON. Failures end in the callback's
 * onError or in an empty or null result, not in a thrown exception.
 */
package com.ixvavik.rc.network;

import android.content.Context;
import android.util.Log;

import com.ixvavik.rc.model.DeviceMatchResult;
import com.ixvavik.rc.model.MatchResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import kotlin.collections.I;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.platform.l;

import org.json.JSONArray;
import org.json.JSONObject;

public class STBApiClient {
    
    private static final String TAG = "STBApiClient";
    
    // API常量
    private static final String VERSION = "6022";
    /**
     * VERSION and COUNTRY open every query string, ahead of ts and nonce, and they are part of the
     * bytes passed to I.v, so changing either one changes the opaque value as well as the sent
     * parameter.
     */
    private static final String COUNTRY = "CN";
    /**
     * TOKEN is appended only to the copy of the request URI that is given to I.v; it never appears
     * in the URL that is sent.
     */
    private static final String TOKEN = "YOUR_API_TOKEN";
    /**
     * SECRET's bytes are the second argument of every I.v call, and nothing else in this class
     * reads it.
     */
    private static final String SECRET = "YOUR_API_SECRET";
    /**
     * MIYK and POWER are sent unchanged in both match-tree queries.
     */
    private static final String MIYK = "1";
    /**
     * Only the type == 1 branch of performMatchRequest uses DEVID; performDeviceMatchRequest sends
     * the caller's devid instead, and the other branch writes devid=2 directly.
     */
    private static final String DEVID = "5";
    private static final String POWER = "1";
    /**
     * Never used as it stands: each request passes it through NetRequestUtil.resolve and appends
     * the path and query to whatever that returns, with no separator added.
     */
    private static final String BASE_URL = "https://urc.io.mi.com";
    
    /**
     * 请求结果回调接口
     */
    public interface CodeCallback {
        /**
         * Called on the worker thread that ran the request. The string is either the l.l output of
         * a string data field, returned untouched, or a JSON object rebuilt from per-key values.
         */
        void onSuccess(String json); // 返回解密后的JSON字符串
        /**
         * Also called on the worker thread, with an HTTP status line, a fixed decode-failure
         * message, or an exception message that reads null when the exception carries none.
         */
        void onError(String error); // 错误信息
    }
    
    /**
     * 匹配结果回调接口
     */
    public interface MatchCallback {
        /**
         * The list may be empty: a non-zero status, a missing data object or a parse failure all
         * arrive here rather than in onError.
         */
        void onSuccess(List<MatchResult> results); // 返回匹配结果列表
        /**
         * Reached only for a non-2xx response, a null body, or an exception thrown while sending
         * the request or inside onSuccess.
         */
        void onError(String error); // 错误信息
    }
    
    /**
     * 设备匹配回调接口（type=1）
     */
    public interface DeviceMatchCallback {
        /**
         * As with MatchCallback, an empty list is a normal outcome when status is not 0 or data
         * has no others array, and entries are kept even when none of their keys decoded.
         */
        void onSuccess(List<DeviceMatchResult> results); // 返回设备匹配结果列表
        void onError(String error); // 错误信息
    }

    /**
     * One client per STBApiClient instance, shared by every request thread it starts; OkHttpClient
     * supports concurrent calls, so the tasks do not synchronise on it.
     */
    private OkHttpClient httpClient;
    private Context context;
    
    /**
     * The client is fully built here, so every request method can be used right after
     * construction; OkHttp retries failed connections, and each body must arrive within the
     * 30-second read timeout.
     */
    public STBApiClient(Context context) {
        this.context = context;
        
        // 初始化OkHttpClient
        httpClient = new OkHttpClient.Builder()
                .addInterceptor(new UserAgentInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }
    
    /**
     * 设置自定义User-Agent的拦截器
     */
    public static class UserAgentInterceptor implements Interceptor {
        /**
         * Private, but the enclosing class can still create it; code outside STBApiClient cannot
         * add this interceptor to another client.
         */
        private UserAgentInterceptor() {}

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // header() replaces any existing value, so both headers are the same on every call
            // whatever the original Request held, and Host names the fixed host even if
            // NetRequestUtil.resolve put another host in the URL.
            Request requestWithUserAgent = originalRequest.newBuilder()
                    .header("User-Agent", "okhttp/3.8.0")
                    .header("Host", "urc.io.mi.com")
                    .build();
            // Only the rewritten request goes on down the chain; the original is discarded.
            return chain.proceed(requestWithUserAgent);
        }
    }
    
    /**
     * 从当前请求获取Code（异步）
     */
    public void requestCode(String matchId, CodeCallback callback) {
        // Starts a new unpooled thread per call and returns at once. The callback later runs on
        // that thread, so a caller that touches views must post back to the main thread itself.
        new Thread(new RequestCodeTask(matchId, callback)).start();
    }

    /**
     * 请求匹配数据（异步）
     * @param keyword 搜索关键词
     * @param callback 回调接口
     */
    public void requestMatch(String keyword, MatchCallback callback) {
        // Delegates with type 0, which takes the spid branch of performMatchRequest.
        requestMatch(keyword, 0, callback);
    }

    /**
     * 请求匹配数据（异步）- 支持type参数
     * @param keyword 搜索关键词（type=1时是brandid，其他情况是spid）
     * @param type 匹配类型：1=按devid+brandid匹配，其他=按spid匹配
     * @param callback 回调接口
     */
    public void requestMatch(String keyword, int type, MatchCallback callback) {
        // Any type other than 1 behaves exactly like 0; see performMatchRequest for where keyword
        // is placed in the query.
        new Thread(new RequestMatchTask(keyword, type, callback)).start();
    }
    
    /**
     * 按设备ID和品牌ID请求匹配数据（异步）
     * @param devid 设备ID
     * @param brandid 品牌ID
     * @param callback 回调接口
     */
    public void requestMatchByDeviceAndBrand(String devid, String brandid, DeviceMatchCallback callback) {
        // Unlike requestMatch with type 1, this sends the given devid rather than DEVID, and the
        // response is parsed into DeviceMatchResult objects.
        new Thread(new RequestMatchByDeviceAndBrandTask(devid, brandid, callback)).start();
    }
    
    // 合并的 Runnable（androidx.room.e、MatchTask、ActionTask）在线程中调用这些入口

    public static void requestCode(STBApiClient client, String matchId, CodeCallback callback) {
        // Runs synchronously on the caller's thread and blocks until the HTTP call and the
        // callback finish, so it must not be called on Android's main thread, where network access
        // is forbidden.
        client.performCodeRequest(matchId, client.extractVendorFromMatchId(matchId), callback);
    }

    /**
     * Synchronous counterpart of requestMatch: no thread is created, with the same blocking caveat
     * as requestCode.
     */
    public static void runMatchRequest(STBApiClient client, String keyword, int type, MatchCallback callback) {
        client.performMatchRequest(keyword, type, callback);
    }

    /**
     * Synchronous counterpart of requestMatchByDeviceAndBrand, with the same blocking caveat.
     */
    public static void runDeviceMatchRequest(STBApiClient client, String devid, String brandid, DeviceMatchCallback callback) {
        client.performDeviceMatchRequest(devid, brandid, callback);
    }

    /**
     * 按设备ID和品牌ID匹配任务
     */
    private class RequestMatchByDeviceAndBrandTask implements Runnable {
        private String devid;
        private String brandid;
        private DeviceMatchCallback callback;
        
        public RequestMatchByDeviceAndBrandTask(String devid, String brandid, DeviceMatchCallback callback) {
            this.devid = devid;
            this.brandid = brandid;
            this.callback = callback;
        }
        
        @Override
        public void run() {
            // Runs on the thread started by requestMatchByDeviceAndBrand; the fields are set
            // before start(), so that thread sees their values.
            performDeviceMatchRequest(devid, brandid, callback);
        }
    }
    
    /**
     * 请求匹配任务（异步）- 支持type参数
     */
    private class RequestMatchTask implements Runnable {
        private String keyword;
        private int type;
        private MatchCallback callback;
        
        public RequestMatchTask(String keyword, int type, MatchCallback callback) {
            this.keyword = keyword;
            this.type = type;
            this.callback = callback;
        }
        
        @Override
        public void run() {
            // Same pattern as the device task: keyword and type are fixed before the thread
            // starts.
            performMatchRequest(keyword, type, callback);
        }
    }

    
    /**
     * 请求Code任务（异步）
     */
    private class RequestCodeTask implements Runnable {
        private String matchId;
        private CodeCallback callback;
        
        public RequestCodeTask(String matchId, CodeCallback callback) {
            this.matchId = matchId;
            this.callback = callback;
        }
        
        @Override
        public void run() {
            // 从matchId中提取vendor（matchId格式：vendor_keysetid）
            String vendor = extractVendorFromMatchId(matchId);
            // The vendor is worked out on the worker thread just before the request is built.
            performCodeRequest(matchId, vendor, callback);
        }
    }
    
    /**
     * 从matchId中提取vendor（matchId格式：vendor_keysetid）
     * 例如：mi_311 -> mi, xm_4320 -> mi
     */
    private String extractVendorFromMatchId(String matchId) {
        // Null or empty IDs fall back to mi instead of failing, so a request is still sent.
        if (matchId == null || matchId.isEmpty()) {
            Log.w(TAG, "matchId为空，使用默认vendor: mi");
            return "mi";
        }
        
        int underscoreIndex = matchId.indexOf('_');
        // Only an underscore after at least one character counts. mi_311 gives mi and a_b_c gives
        // a, since the first underscore is used, while _311 has index 0 and falls through to the
        // default.
        if (underscoreIndex > 0) {
            String vendor = matchId.substring(0, underscoreIndex);
            Log.d(TAG, "从matchId " + matchId + " 中提取原始vendor: " + vendor);
            
            // 特殊处理：xm 转换为 mi
            if ("xm".equals(vendor)) {
                // So xm_4320 sends vendor=mi. Every other prefix passes through unchanged; the
                // check is case-sensitive, so XM_1 sends XM.
                vendor = "mi";
                Log.d(TAG, "vendor转换: xm -> mi");
            }
            
            Log.d(TAG, "最终vendor: " + vendor);
            return vendor;
        }
        
        // 如果没有下划线，使用默认值
        Log.w(TAG, "无法从matchId中提取vendor: " + matchId + "，使用默认值: mi");
        // IDs with no underscore at all, such as 311, also yield mi.
        return "mi";
    }
    
    /**
     * 执行Code请求
     */
    private void performCodeRequest(String matchId, String vendor, CodeCallback callback) {
        try {
            // 拼接URL参数（不包含token，但签名时需要包含）
            String ts = String.valueOf(System.currentTimeMillis());
            // nextInt can be negative, so the nonce may start with a minus sign.
            String nonce = String.valueOf(new Random().nextInt());
            String base = "version=" + VERSION + "&country=" + COUNTRY + "&ts=" + ts + "&nonce=" + nonce;
            // Values are inserted without URL encoding, so matchId is expected to hold only
            // characters that are valid in a query as they are, such as letters, digits and
            // underscores.
            base += "&matchid=" + matchId + "&vendor=" + vendor;
            
            String requestUri = "/controller/code/1?" + base;
            
            // 生成签名时需要包含token
            String requestUriWithToken = requestUri + "&token=" + TOKEN;
            
            // 最终URI不包含token
            String finalUri = requestUri + "&opaque=" + I.v(requestUriWithToken.getBytes(), SECRET.getBytes());
            // No slash is added here because requestUri already begins with one.
            String fullUrl = NetRequestUtil.resolve(BASE_URL) + finalUri;
            
            Log.d(TAG, "请求Code API: " + fullUrl);
            
            // 创建请求
            Request request = new Request.Builder()
                    .url(fullUrl)
                    .build();
            
            // 执行请求
            Response response = httpClient.newCall(request).execute();
            // isSuccessful accepts only codes 200 to 299; any other code goes to onError with the
            // code and reason phrase.
            if (response.isSuccessful() && response.body() != null) {
                // string() reads the whole body into memory and can be read only once, which is
                // why the same text is both logged and parsed.
                String json = response.body().string();
                Log.d(TAG, "Code API响应: " + json);
                
                // 解析JSON并解密
                String decryptedJson = parseCodeResponse(json);
                // parseCodeResponse reports every failure as null, from a JSON error to a response
                // with nothing decodable, so one message covers them all.
                if (decryptedJson != null) {
                    callback.onSuccess(decryptedJson);
                } else {
                    Log.e(TAG, "解密失败，数据格式错误");
                    callback.onError("解密失败，数据格式错误");
                }
            } else {
                String error = "请求失败: " + response.code() + " " + response.message();
                Log.e(TAG, error);
                callback.onError(error);
            }
            
        } catch (Exception e) {
            // Catches everything from URL building, I/O and the callback. If onSuccess itself
            // throws, onError is then also called for the same request.
            Log.e(TAG, "请求Code API失败", e);
            callback.onError("请求失败: " + e.getMessage());
        }
    }
    
    /**
     * 执行按设备ID和品牌ID匹配请求（type=1）
     */
    private void performDeviceMatchRequest(String devid, String brandid, DeviceMatchCallback callback) {
        try {
            // 拼接URL参数（不包含token，但签名时需要包含）
            String ts = String.valueOf(System.currentTimeMillis());
            String nonce = String.valueOf(new Random().nextInt());
            String base = "version=" + VERSION + "&country=" + COUNTRY + "&ts=" + ts + "&nonce=" + nonce;
            // Same layout as the type == 1 branch of performMatchRequest except that devid comes
            // from the caller; devid and brandid are inserted unencoded.
            base += "&devid=" + devid + "&miyk=" + MIYK + "&brandid=" + brandid + "&power=" + POWER;
            
            // Same endpoint as performMatchRequest; only the response parser differs.
            String requestUri = "/controller/match/tree/1?" + base;
            
            // 生成签名时需要包含token
            String requestUriWithToken = requestUri + "&token=" + TOKEN;
            
            // 最终URI不包含token
            String finalUri = requestUri + "&opaque=" + I.v(requestUriWithToken.getBytes(), SECRET.getBytes());
            String fullUrl = NetRequestUtil.resolve(BASE_URL) + finalUri;
            
            Log.d(TAG, "请求DeviceMatch API: " + fullUrl);
            
            // 创建请求
            Request request = new Request.Builder()
                    .url(fullUrl)
                    .build();
            
            // 执行请求
            Response response = httpClient.newCall(request).execute();
            if (response.isSuccessful() && response.body() != null) {
                String json = response.body().string();
                Log.d(TAG, "DeviceMatch API响应: " + json);
                
                // 解析JSON并解密
                List<DeviceMatchResult> results = parseDeviceMatchResponse(json);
                // Called even when the list is empty, for example on a non-zero status, so callers
                // check its size to detect no match.
                callback.onSuccess(results);
            } else {
                String error = "请求失败: " + response.code() + " " + response.message();
                Log.e(TAG, error);
                callback.onError(error);
            }
            
        } catch (Exception e) {
            Log.e(TAG, "请求DeviceMatch API失败", e);
            callback.onError("请求失败: " + e.getMessage());
        }
    }
    
    /**
     * 执行匹配请求 - 支持type参数
     */
    private void performMatchRequest(String keyword, int type, MatchCallback callback) {
        try {
            // 拼接URL参数（不包含token，但签名时需要包含）
            String ts = String.valueOf(System.currentTimeMillis());
            String nonce = String.valueOf(new Random().nextInt());
            String base;
            
            // Example: keyword 12 with type 1 sends devid=5&miyk=1&brandid=12&power=1, while type
            // 0 or any other value sends devid=2&miyk=1&spid=12&power=1.
            if (type == 1) {
                // type=1, 按设备ID和品牌ID匹配
                // devid=5, miyk=1, brandid=keyword, power=1
                base = "version=" + VERSION + "&country=" + COUNTRY + "&ts=" + ts + "&nonce=" + nonce;
                base += "&devid=" + DEVID + "&miyk=" + MIYK + "&brandid=" + keyword + "&power=" + POWER;
            } else {
                // 其他type, 按spid匹配
                // devid=2, miyk=1, spid=keyword, power=1
                base = "version=" + VERSION + "&country=" + COUNTRY + "&ts=" + ts + "&nonce=" + nonce;
                base += "&devid=2&miyk=" + MIYK + "&spid=" + keyword + "&power=" + POWER;
            }
            
            // Both branches use the same path; only the query differs.
            String requestUri = "/controller/match/tree/1?" + base;
            
            // 生成签名时需要包含token
            String requestUriWithToken = requestUri + "&token=" + TOKEN;
            
            // 最终URI不包含token
            String finalUri = requestUri + "&opaque=" + I.v(requestUriWithToken.getBytes(), SECRET.getBytes());
            String fullUrl = NetRequestUtil.resolve(BASE_URL) + finalUri;
            
            // The logged URL includes the opaque value but never the token.
            Log.d(TAG, "请求Match API (type=" + type + "): " + fullUrl);
            
            // 创建请求
            Request request = new Request.Builder()
                    .url(fullUrl)
                    .build();
            
            // 执行请求
            Response response = httpClient.newCall(request).execute();
            if (response.isSuccessful() && response.body() != null) {
                String json = response.body().string();
                Log.d(TAG, "Match API响应 (type=" + type + "): " + json);
                
                // 解析JSON并解密
                List<MatchResult> results = parseMatchResponse(json);
                // As in the device request, an empty list caused by a bad status still reaches
                // onSuccess.
                callback.onSuccess(results);
            } else {
                String error = "请求失败: " + response.code() + " " + response.message();
                Log.e(TAG, error);
                callback.onError(error);
            }
            
        } catch (Exception e) {
            Log.e(TAG, "请求Match API失败", e);
            callback.onError("请求失败: " + e.getMessage());
        }
    }
    
    /**
     * 解析Code响应
     */
    private String parseCodeResponse(String json) {
        try {
            JSONObject response = new JSONObject(json);
            // Filled only by the object branches; the string branch returns early and never uses
            // it.
            Map<String, String> keycodeMap = new HashMap<>();
            
            // 检查data字段
            if (response.has("data")) {
                Object dataObj = response.get("data");
                
                // 如果data是字符串，直接解密
                if (dataObj instanceof String) {
                    // A string data field is returned exactly as l.l gives it, without checking
                    // that it is JSON. If l.l returns null, control falls through to the empty-map
                    // path and the method returns null.
                    String encryptedData = (String) dataObj;
                    Log.d(TAG, "找到 data 字符串字段，数据长度: " + encryptedData.length());
                    
                    // 解密data数据
                    String decryptedData = l.l(encryptedData);
                    if (decryptedData != null) {
                        Log.d(TAG, "data 字符串解密成功，解密后数据长度: " + decryptedData.length());
                        return decryptedData;
                    }
                } 
                // 如果data是对象，逐个解密按键
                else if (dataObj instanceof JSONObject) {
                    JSONObject data = (JSONObject) dataObj;
                    Log.d(TAG, "找到 data 对象，包含 " + data.length() + " 个字段");
                    
                    // 获取key对象
                    if (data.has("key")) {
                        // getJSONObject throws if key is present but not an object, and the outer
                        // catch then makes the whole method return null.
                        JSONObject keyObj = data.getJSONObject("key");
                        Log.d(TAG, "找到 key 对象，包含 " + keyObj.length() + " 个按键");
                        
                        // 遍历key对象中的所有字段
                        Iterator<String> keys = keyObj.keys();
                        while (keys.hasNext()) {
                            String keyName = keys.next();
                            // optString turns non-string values into their text form; empty
                            // strings are skipped without a log line.
                            String encryptedValue = keyObj.optString(keyName, "");
                            
                            if (!encryptedValue.isEmpty()) {
                                // 解密数据
                                String decryptedValue = l.l(encryptedValue);
                                if (decryptedValue != null) {
                                    // Keys that l.l cannot decode are left out, so the result may
                                    // hold fewer keys than the response did.
                                    keycodeMap.put(keyName, decryptedValue);
                                    Log.d(TAG, "解密成功 - 按键: " + keyName + ", 长度: " + decryptedValue.length());
                                } else {
                                    Log.w(TAG, "解密失败 - 按键: " + keyName);
                                }
                            }
                        }
                    } else {
                        Log.d(TAG, "data 对象中没有 key 字段，直接遍历解密");
                        
                        // 如果没有key字段，尝试直接遍历data中的所有字段
                        Iterator<String> keys = data.keys();
                        while (keys.hasNext()) {
                            String keyName = keys.next();
                            String encryptedValue = data.optString(keyName, "");
                            
                            if (!encryptedValue.isEmpty()) {
                                // 解密数据
                                String decryptedValue = l.l(encryptedValue);
                                if (decryptedValue != null) {
                                    keycodeMap.put(keyName, decryptedValue);
                                    Log.d(TAG, "解密成功 - 按键: " + keyName + ", 长度: " + decryptedValue.length());
                                } else {
                                    Log.w(TAG, "解密失败 - 按键: " + keyName);
                                }
                            }
                        }
                    }
                }
            }
            
            // 将所有按键数据组装成标准的JSON格式
            if (!keycodeMap.isEmpty()) {
                JSONObject resultJson = new JSONObject();
                
                // HashMap iteration order is arbitrary, so key order in the output can differ from
                // the response.
                for (Map.Entry<String, String> entry : keycodeMap.entrySet()) {
                    String keyName = entry.getKey();
                    String keyValue = entry.getValue();
                    
                    // 尝试解析keyValue为JSON数组，如果是数组格式的话
                    try {
                        String trimmedValue = keyValue.trim();
                        // Example: a decoded value [9000,4500] becomes a real JSON array in the
                        // output, while 9000,4500 without brackets stays a string.
                        if (trimmedValue.startsWith("[") && trimmedValue.endsWith("]")) {
                            JSONArray keyArray = new JSONArray(keyValue);
                            resultJson.put(keyName, keyArray);
                        } else {
                            // 如果不是JSON数组格式，直接作为字符串存储
                            resultJson.put(keyName, keyValue);
                        }
                    } catch (Exception e) {
                        // A bracketed value that fails to parse is kept as text rather than
                        // dropped, unlike in parseOthersArray.
                        Log.w(TAG, "解析按键数据失败: " + keyName + ", 数据: " + keyValue);
                        // 如果解析失败，直接作为字符串存储
                        resultJson.put(keyName, keyValue);
                    }
                }
                
                String resultJsonStr = resultJson.toString();
                Log.d(TAG, "组装JSON完成, 按键数量: " + keycodeMap.size() + ", JSON长度: " + resultJsonStr.length());
                // Returned as compact JSON text, which performCodeRequest passes to onSuccess
                // unchanged.
                return resultJsonStr;
            } else {
                Log.w(TAG, "响应中未找到可解密的数据");
            }
            
        } catch (Exception e) {
            Log.e(TAG, "解析Code响应失败", e);
        }
        
        // Reached for a missing data field, a data value of any other type, no decodable keys, or
        // any parse exception.
        return null;
    }
    
    /**
     * 解析设备匹配响应（type=1）
     */
    private List<DeviceMatchResult> parseDeviceMatchResponse(String json) {
        // Created before the try, so an exception midway returns the entries added so far rather
        // than nothing.
        List<DeviceMatchResult> results = new ArrayList<>();
        try {
            JSONObject response = new JSONObject(json);
            
            // 检查status字段
            int status = response.optInt("status", -1);
            // A missing status reads as -1 and is treated like any other non-zero code, giving an
            // empty list.
            if (status != 0) {
                Log.w(TAG, "API返回错误状态: " + status);
                return results;
            }
            
            // 检查data字段，并检查是否有others数组
            JSONObject data = response.optJSONObject("data");
            // optJSONObject yields null when data is absent or not an object, so either case gives
            // an empty list without throwing.
            if (data != null && data.has("others")) {
                JSONArray others = data.getJSONArray("others");
                Log.d(TAG, "找到others数组，包含 " + others.length() + " 条type=1匹配数据");
                
                // 遍历others数组中的type=1匹配数据
                for (int i = 0; i < others.length(); i++) {
                    // getJSONObject throws on a non-object element, which ends the loop at that
                    // point.
                    JSONObject match = others.getJSONObject(i);
                    
                    // 提取基本字段
                    String keysetId = match.optString("_id", "");
                    String source = match.optString("source", "");
                    // Missing frequency defaults to 0 and missing order to 999 here, whereas
                    // parseOthersArray uses 38000 for frequency.
                    int frequency = match.optInt("frequency", 0);
                    String brand = match.optString("brand", "");
                    String device = match.optString("device", "");
                    int order = match.optInt("order", 999);
                    
                    // 解密key字段
                    JSONObject keyObj = match.optJSONObject("key");
                    // Values stay as the decoded strings; unlike the other parsers, this one never
                    // turns bracketed values into arrays.
                    Map<String, String> keycodes = new HashMap<>();
                    
                    if (keyObj != null) {
                        Iterator<String> keys = keyObj.keys();
                        while (keys.hasNext()) {
                            String keyName = keys.next();
                            String encryptedValue = keyObj.optString(keyName, "");
                            
                            if (!encryptedValue.isEmpty()) {
                                // 解密数据
                                String decryptedValue = l.l(encryptedValue);
                                if (decryptedValue != null) {
                                    keycodes.put(keyName, decryptedValue);
                                    Log.d(TAG, "解密成功 - 按键: " + keyName + ", 长度: " + decryptedValue.length());
                                } else {
                                    Log.w(TAG, "解密失败 - 按键: " + keyName);
                                }
                            }
                        }
                    }
                    
                    // 创建DeviceMatchResult对象
                    DeviceMatchResult result = new DeviceMatchResult(keysetId, source, frequency, brand, device, order, keycodes);
                    // Added even when key is missing or no key decoded, in which case keycodes is
                    // empty.
                    results.add(result);
                    Log.d(TAG, "添加匹配结果: " + keysetId + ", 频率: " + frequency + ", 按键数量: " + keycodes.size());
                }
            }
            
            Log.d(TAG, "type=1解析完成，共获得 " + results.size() + " 条设备匹配结果");
            
        } catch (Exception e) {
            Log.e(TAG, "解析type=1响应失败", e);
        }
        
        return results;
    }
    
    /**
     * 解析匹配响应
     */
    private List<MatchResult> parseMatchResponse(String json) {
        List<MatchResult> results = new ArrayList<>();
        try {
            JSONObject response = new JSONObject(json);
            
            // 检查status字段
            int status = response.optInt("status", -1);
            // Same status rule as the device parser: anything but 0, including a missing field,
            // returns the empty list.
            if (status != 0) {
                Log.w(TAG, "API响应状态异常: " + status);
                return results;
            }
            
            // 检查data字段
            if (response.has("data")) {
                // getJSONObject throws if data is not an object; the catch below then yields an
                // empty list.
                JSONObject data = response.getJSONObject("data");
                
                // 1. 尝试解析others数组
                if (data.has("others")) {
                    // Both helper parsers catch their own exceptions and return partial lists, so
                    // a failure inside one never reaches this method's catch.
                    List<MatchResult> othersResults = parseOthersArray(data);
                    results.addAll(othersResults);
                }
                
                // 2. 如果others为空，尝试解析tree结构
                if (results.isEmpty() && data.has("tree")) {
                    List<MatchResult> treeResults = parseTreeStructure(data);
                    results.addAll(treeResults);
                }
                
                if (results.isEmpty()) {
                    Log.w(TAG, "响应中既没有有效的others也没有有效的tree结构");
                }
            } else {
                Log.w(TAG, "响应中未找到data对象");
            }
            
            Log.d(TAG, "统一解析完成，共获得 " + results.size() + " 条匹配结果");
            
        } catch (Exception e) {
            Log.e(TAG, "解析响应失败", e);
        }
        
        return results;
    }
    
    /**
     * 解析others数组格式的数据
     */
    private List<MatchResult> parseOthersArray(JSONObject data) {
        List<MatchResult> results = new ArrayList<>();
        try {
            JSONArray others = data.getJSONArray("others");
            Log.d(TAG, "找到others数组，包含 " + others.length() + " 条type=1匹配数据");
            
            // 遍历others数组中的type=1匹配数据
            for (int i = 0; i < others.length(); i++) {
                JSONObject match = others.getJSONObject(i);
                
                // 提取基本字段
                String keysetId = match.optString("_id", "");
                String source = match.optString("source", "");
                // Frequency defaults to 38000 when it is absent.
                int frequency = match.optInt("frequency", 38000);
                String brand = match.optString("brand", "");
                String device = match.optString("device", "");
                
                // 解密key字段
                JSONObject keyObj = match.optJSONObject("key");
                // Items without a key object are skipped entirely and never appear in the results.
                if (keyObj != null) {
                    // 将所有按键数据组装成一个JSON格式的keycode
                    JSONObject keyJson = new JSONObject();
                    boolean hasValidKeys = false;
                    
                    Iterator<String> keys = keyObj.keys();
                    while (keys.hasNext()) {
                        String keyName = keys.next();
                        String encryptedValue = keyObj.optString(keyName, "");
                        
                        if (!encryptedValue.isEmpty()) {
                            // 解密数据
                            String decryptedValue = l.l(encryptedValue);
                            if (decryptedValue != null) {
                                try {
                                    // 数组格式的数据解析为JSON数组，否则作为字符串存储
                                    if (decryptedValue.trim().startsWith("[") && decryptedValue.trim().endsWith("]")) {
                                        keyJson.put(keyName, new JSONArray(decryptedValue));
                                    } else {
                                        keyJson.put(keyName, decryptedValue);
                                    }
                                    hasValidKeys = true;
                                } catch (Exception e) {
                                    // 解析失败的按键被跳过
                                }
                            }
                        }
                    }
                    
                    // 创建MatchResult对象
                    if (hasValidKeys) {
                        // keycode holds the rebuilt object as JSON text, keyed by the response's
                        // own key names.
                        MatchResult result = new MatchResult(keysetId, source, brand, device, keyJson.toString());
                        result.setFrequency(frequency);
                        results.add(result);
                    } else {
                        // An item that has a key object but no usable value is still added, with a
                        // null keycode.
                        MatchResult result = new MatchResult(keysetId, source, brand, device, null);
                        result.setFrequency(frequency);
                        results.add(result);
                    }
                }
            }
            
        } catch (Exception e) {
            Log.e(TAG, "解析others数组失败", e);
        }
        
        return results;
    }
    
    /**
     * 解析tree结构格式的数据
     * 处理ir_zip_key字段中的开机红外码，并提取keycode
     */
    private List<MatchResult> parseTreeStructure(JSONObject data) {
        List<MatchResult> results = new ArrayList<>();
        try {
            // getJSONObject throws if tree is not an object; parseMatchResponse calls this only
            // after checking that tree exists.
            JSONObject tree = data.getJSONObject("tree");
            
            // 检查是否有nodes数组
            if (tree.has("nodes")) {
                JSONArray nodes = tree.getJSONArray("nodes");
                Log.d(TAG, "找到tree结构，包含 " + nodes.length() + " 个节点");
                
                // 遍历nodes数组
                for (int i = 0; i < nodes.length(); i++) {
                    JSONObject node = nodes.getJSONObject(i);
                    
                    // 获取keysetids数组
                    if (node.has("keysetids")) {
                        // Nodes without keysetids are skipped; a node with an empty array is also
                        // skipped, but only after its ir_zip_key has been decoded.
                        JSONArray keysetIds = node.getJSONArray("keysetids");
                        // Frequency defaults to 38000 and keyid to an empty string, which then
                        // becomes the JSON key name in keycode.
                        int frequency = node.optInt("frequency", 38000);
                        String keyId = node.optString("keyid", "");
                        
                        Log.d(TAG, "节点包含 " + keysetIds.length() + " 个keysetId, keyid: " + keyId + ", 频率: " + frequency);
                        
                        // 检查并处理ir_zip_key字段（开机红外码）
                        String irCodeData = null;
                        if (node.has("ir_zip_key")) {
                            String irZipKey = node.getString("ir_zip_key");
                            Log.d(TAG, "发现ir_zip_key，开始解密开机红外码...");
                            
                            // 使用l.l方法解密开机红外码
                            irCodeData = l.l(irZipKey);
                            
                            // A null here leaves the result's keycode null further down.
                            if (irCodeData != null) {
                                Log.d(TAG, "ir_zip_key解密成功，开机红外码数据长度: " + irCodeData.length());
                            } else {
                                Log.w(TAG, "ir_zip_key解密失败");
                            }
                        }
                        
                        // 只使用第一个keysetId
                        if (keysetIds.length() > 0) {
                            // Only index 0 is used; any later IDs in the same node produce no
                            // result.
                            String keysetId = keysetIds.getString(0);
                            
                            // 创建MatchResult对象
                            MatchResult result = new MatchResult(keysetId, "", "", "", null);
                            result.setFrequency(frequency);
                            
                            // 如果有开机红外码数据，将其添加到keycode中
                            if (irCodeData != null) {
                                try {
                                    // 将开机红外码数据组装成JSON格式
                                    JSONObject keyJson = new JSONObject();
                                    
                                    // 尝试解析为JSON数组
                                    String trimmedIrData = irCodeData.trim();
                                    // Example: keyid power with a decoded [9000,4500] gives
                                    // keycode as JSON text mapping power to that array.
                                    if (trimmedIrData.startsWith("[") && irCodeData.trim().endsWith("]")) {
                                        JSONArray keyArray = new JSONArray(irCodeData);
                                        keyJson.put(keyId, keyArray);
                                    } else {
                                        // 如果不是JSON数组格式，直接作为字符串存储
                                        keyJson.put(keyId, irCodeData);
                                    }
                                    
                                    // If the bracketed text fails to parse, the catch stores
                                    // keyId, a colon and the raw text instead, which is not JSON.
                                    result.setKeycode(keyJson.toString());
                                } catch (Exception e) {
                                    // 如果处理失败，将原始数据作为字符串存储
                                    result.setKeycode(keyId + ":" + irCodeData);
                                }
                            }
                            
                            // Added whether or not the code decoded; keycode stays null when the
                            // node had no ir_zip_key or l.l returned null.
                            results.add(result);
                        }
                    }
                }
            } else {
                Log.w(TAG, "tree对象中未找到nodes数组");
            }
            
        } catch (Exception e) {
            Log.e(TAG, "解析tree结构失败", e);
        }
        
        return results;
    }
}
