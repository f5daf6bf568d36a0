/*
 * Uploads one local file to object storage and reports the outcome through a callback. upload
 * reads the whole file into memory first, from a plain path or through the ContentResolver for a
 * string with a scheme. It then builds a PUT request whose URL joins the resolved bucket root, the
 * prefix, the object name and the extension, and enqueues it on the shared OkHttp client. A read
 * failure is reported on the caller's thread before any request exists, while network results
 * arrive later on OkHttp's callback thread. A single process-wide instance holds only the
 * application context.
 */
package com.ixvavik.rc.network;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 对象存储上传（上海节点）：把本地文件以 PUT 上传到 BUCKET_URL + prefix/objectName.ext，成功后回调文件的访问地址。
 * 回调在网络线程执行。
 */
public class OSSShangHaiService {
    private static final String TAG = "OSSShangHaiService";

    /**
     * upload appends the prefix directly to the resolved form of this value with no separator of
     * its own.
     */
    private static final String BUCKET_URL = "https://oss-cn-shanghai.service.example/";

    private static OSSShangHaiService instance;

    private final Context context;

    public interface UploadCallback {
        void onSuccess(String url);

        void onFailed(String errorMsg);
    }

    private OSSShangHaiService(Context context) {
        // Keeping the application context means the singleton never holds on to the Activity or
        // Service that first asked for it.
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized so two threads making the first call cannot create two instances; on every
     * later call the context argument is ignored.
     */
    public static synchronized OSSShangHaiService instance(Context context) {
        if (instance == null) {
            instance = new OSSShangHaiService(context);
        }
        return instance;
    }

    /**
     * @param filePath    文件路径或 content:// / file:// 地址
     * @param contentType 为 null 时按扩展名取 image/ext
     */
    public void upload(String filePath, String prefix, String objectName, String ext, String contentType,
                       final UploadCallback callback) {
        byte[] bytes;
        try {
            Uri uri = Uri.parse(filePath);
            InputStream in = uri.getScheme() == null ? new java.io.FileInputStream(new File(filePath))
                    : context.getContentResolver().openInputStream(uri);
            try {
                // The entire file is buffered as one byte array before the request is built, so
                // its size is bounded by available memory.
                bytes = okio.Okio.buffer(okio.Okio.source(in)).readByteArray();
            } finally {
                // Closed in finally so a failed read still releases the stream before the outer
                // catch reports it.
                in.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "读取文件失败: " + filePath, e);
            callback.onFailed("读取文件失败: " + e.getMessage());
            return;
        }
        // Final so the callback can hand it back; prefix "avatar", objectName "u1" and ext "jpg"
        // give the resolved root followed by avatar/u1.jpg.
        final String url = NetRequestUtil.resolve(BUCKET_URL) + prefix + "/" + objectName + "." + ext;
        // With contentType null and ext "png" the body is sent as image/png.
        MediaType type = MediaType.parse(contentType != null ? contentType : "image/" + ext);
        Request request = new Request.Builder().url(url).put(RequestBody.create(bytes, type)).build();
        Log.d(TAG, "上传: " + url);
        NetRequestUtil.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures pass on only the IOException's message, which can be null.
                callback.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is never read, so it is closed at once; code and isSuccessful come from
                // the status line and remain readable after close.
                response.close();
                if (response.isSuccessful()) {
                    callback.onSuccess(url);
                } else {
                    // Any non-2xx status becomes a message such as "HTTP 403".
                    callback.onFailed("HTTP " + response.code());
                }
            }
        });
    }
}
