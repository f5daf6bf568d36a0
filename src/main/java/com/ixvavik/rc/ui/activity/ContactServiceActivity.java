/*
 * Shows a customer-service QR code image and can save the displayed bitmap to the device gallery.
 * initListeners binds the views and fetches or creates the process-wide QrCodeStore, whose
 * SharedPreferences file holds a cached URL and its expiry. initViews then shows a spinner and
 * either hands the unexpired cached URL straight to the callback, or requests a fresh one through
 * QyQrCodeApi wrapped in QrCodeCallbackAdapter. showQrCode loads a URL into the image with Glide.
 * saveQrCodeToGallery writes a PNG through MediaStore, and a granted result for request 1001 runs
 * the save.
 */
package com.ixvavik.rc.ui.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.base.BaseActivity;
import com.ixvavik.rc.manager.QrCodeCallbackAdapter;
import com.ixvavik.rc.manager.QrCodeStore;
import com.ixvavik.rc.network.interfaces.QyQrCodeApi;
import com.ixvavik.rc.utils.ToastUtils;

import java.io.OutputStream;

/**
 * 联系客服页面
 */
public class ContactServiceActivity extends BaseActivity {

    /**
     * View references are assigned in initListeners; any of them is null if the layout lacks its
     * id, which is why most uses are null-checked.
     */
    public ImageView refreshButton;
    public ImageView qrCodeImage;
    public TextView hintText;
    public TextView tipText;
    public ProgressBar loadingIndicator;
    /**
     * Shared QrCodeStore singleton assigned in initListeners; initViews reads its prefs and
     * context, so it must be set before initViews runs.
     */
    public QrCodeStore qrCodeManager;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_contact_service;
    }

    @Override
    public final void initViews() {
        // The image is made INVISIBLE rather than GONE so it keeps its layout space while the
        // spinner shows.
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.VISIBLE);
        }
        if (qrCodeImage != null) {
            qrCodeImage.setVisibility(View.INVISIBLE);
        }
        // If qrCodeManager is still null here, the read of store.prefs below throws a
        // NullPointerException.
        QrCodeStore store = qrCodeManager;
        com.ss.android.downloadlib.addownload.yo.b qrCodeCallback = new com.ss.android.downloadlib.addownload.yo.b(this, 8);
        // expire_time is compared with System.currentTimeMillis(); a missing key defaults to 0, so
        // without a stored expiry the cache never counts as fresh and a request is made.
        SharedPreferences prefs = store.prefs;
        // 缓存未过期时直接使用缓存的二维码地址
        if (prefs.getLong("expire_time", 0L) > System.currentTimeMillis()) {
            String cachedUrl = prefs.getString("qrcode_url", null);
            // An unexpired entry with a null or empty URL also falls through to the network
            // request.
            if (cachedUrl != null && !cachedUrl.isEmpty()) {
                qrCodeCallback.onSuccess(cachedUrl);
                return;
            }
        }
        // The same callback object serves both the cached path above and the fresh request, with
        // the adapter also holding the store.
        QrCodeCallbackAdapter callbackAdapter = new QrCodeCallbackAdapter(store, qrCodeCallback);
        QyQrCodeApi.createQyQrCode(store.context, callbackAdapter);
    }

    @Override
    public final void initListeners() {
        TextView titleView = findViewById(R.id.tvTitle);
        if (titleView != null) {
            titleView.setText("联系客服");
        }
        refreshButton = findViewById(R.id.ivRefresh);
        qrCodeImage = findViewById(R.id.ivServiceQrCode);
        hintText = findViewById(R.id.tvHint);
        tipText = findViewById(R.id.tvTip);
        loadingIndicator = findViewById(R.id.pbLoading);
        QrCodeStore store;
        // Locking on the class keeps two callers from creating two stores; the application context
        // is stored so the singleton holds no reference to this activity.
        synchronized (QrCodeStore.class) {
            if (QrCodeStore.instance == null) {
                QrCodeStore newStore = new QrCodeStore();
                newStore.context = getApplicationContext();
                // This private prefs file is where initViews looks up expire_time and qrcode_url.
                newStore.prefs = newStore.context.getSharedPreferences("qy_qrcode_prefs", Context.MODE_PRIVATE);
                QrCodeStore.instance = newStore;
            }
            store = QrCodeStore.instance;
        }
        qrCodeManager = store;
    }

    @Override
    public final void initData() {
        if (refreshButton != null) {
            // The second argument distinguishes the refresh-button use of ContactClickListener
            // from the image-tap use below.
            refreshButton.setOnClickListener(new ContactClickListener(this, 0));
        }
        if (qrCodeImage != null) {
            qrCodeImage.setOnLongClickListener(new ContactLongClickListener(this));
            qrCodeImage.setOnClickListener(new ContactClickListener(this, 1));
        }
    }

    /**
     * 显示二维码
     * @param activity 联系客服页面
     * @param qrCodeUrl 二维码URL
     */
    public static void showQrCode(ContactServiceActivity activity, String qrCodeUrl) {
        // A null image view or a null or empty URL skips the load: the spinner hides, the
        // placeholder shows if the view exists, and a toast reports the bad URL.
        if (activity.qrCodeImage == null || qrCodeUrl == null || qrCodeUrl.isEmpty()) {
            if (activity.loadingIndicator != null) {
                activity.loadingIndicator.setVisibility(View.GONE);
            }
            if (activity.qrCodeImage != null) {
                activity.qrCodeImage.setVisibility(View.VISIBLE);
                activity.qrCodeImage.setImageResource(R.mipmap.ic_qr_placeholder);
            }
            ToastUtils.showToast(activity, "二维码URL无效");
            return;
        }

        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                .fitCenter();

        // Glide loads asynchronously and binds the request to the activity's lifecycle, so the
        // spinner below is hidden as soon as the request is queued, not when the image arrives.
        com.bumptech.glide.Glide.with(activity)
                .load(qrCodeUrl)
                .apply(requestOptions)
                .into(activity.qrCodeImage);

        if (activity.loadingIndicator != null) {
            activity.loadingIndicator.setVisibility(View.GONE);
        }
        if (activity.qrCodeImage != null) {
            activity.qrCodeImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 保存二维码到相册
     */
    public final void saveQrCodeToGallery() {
        // Only a BitmapDrawable can be saved; any other drawable, or none, reports failure.
        Drawable drawable = qrCodeImage.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            ToastUtils.showToastWithIcon(this, "保存失败", R.mipmap.error);
            return;
        }
        // The millisecond timestamp makes each save's name distinct, for example
        // 客服二维码_<millis>.png.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        String displayName = "客服二维码_" + System.currentTimeMillis() + ".png";
        boolean success = false;

        // On Android 10 and later the image is inserted through MediaStore with a relative path,
        // so it lands under DCIM/AIRC_QRCODE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/AIRC_QRCODE");
                ContentResolver contentResolver = getContentResolver();
                Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // A null insert result or any exception leaves success false, which leads to the
                // failure toast.
                if (uri != null) {
                    OutputStream outputStream = contentResolver.openOutputStream(uri);
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    success = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // On older versions insertImage returns the new image's URI string, or null on
            // failure, which decides success.
            String savedUrl = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, displayName, "保存客服二维码");
            success = savedUrl != null;
        }

        if (success) {
            ToastUtils.showToastWithIcon(this, "二维码已保存到相册", R.mipmap.ic_check_circle);
        } else {
            ToastUtils.showToastWithIcon(this, "保存失败", R.mipmap.error);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1001 is handled; an empty results array, as from a cancelled request,
        // counts as denied.
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                saveQrCodeToGallery();
            } else {
                ToastUtils.showToastWithIcon(this, "请允许存储权限以保存二维码", R.mipmap.error);
            }
        }
    }
}
