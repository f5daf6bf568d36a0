package com.ixvavik.rc.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.ads.nativeexpress.AdErrorWrapper;
import com.ads.nativeexpress.NativeAdHolder;
import com.ads.gdt.nativead.adapter.loader.NativeUnifiedAd;
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog;
import com.ixvavik.rc.database.DebugLog;
import com.ixvavik.rc.ui.activity.ProvinceSelectionActivity;
import com.ixvavik.rc.utils.ToastUtils;
import com.synovan.gdt.fullvideo.loader.GdtFullVideoAdapter;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.synovan.ks.adapter.core.impl.SlotTask;
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;
import com.unity3d.scar.adapter.v2000.ScarAdapter;
import com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAd;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.zip.ZipInputStream;

/**
 * Each instance serves one role chosen by kind; only the callbacks matching that role may be
 * invoked, because every handler casts target to the type that role expects and a mismatch throws
 * ClassCastException.
 */
public final class CallbackAdapter implements UnifiedInterstitialMediaListener, NativeADMediaListener, NativeExpressMediaListener, /* Left out (README): com.bumptech.glide.load.b, com.bumptech.glide.load.resource.bitmap.k, */ AddressCallback, com.ss.android.socialbase.appdownloader.qp.c, IScarLoadListener {
    public static CallbackAdapter instance;
    // Selects which of the merged callback behaviours this instance performs.
    public final int kind;
    // Object the callbacks operate on; its type depends on kind.
    public Object target;

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Lazily creates one shared instance with kind 0, so target is the application's default
     * SharedPreferences; the context passed on later calls is ignored.
     */
    public static synchronized CallbackAdapter getInstance(Context context) {
        if (instance == null) {
            instance = new CallbackAdapter(context, 0);
        }
        return instance;
    }

    private final void clearPendingState() {
    }

    private final void resetCounters() {
    }

    private final void releaseResources() {
    }

    private final void initLayout() {
    }

    private final void notifyChanged() {
    }

    private final void cancelTimers() {
    }

    /**
     * Returns the encoder of the first registered entry whose data class is a supertype of
     * dataClass, so registration order decides ties; null when nothing matches or the list is
     * empty.
     */
    /* Left out (README): a Glide role naming classes the served Glide 4.16 does not have
    public synchronized com.bumptech.glide.load.n getEncoder(Class dataClass) {
        int size = ((ArrayList) this.target).size();
        for (int i = 0; i < size; i++) {
            com.bumptech.glide.provider.d entry = (com.bumptech.glide.provider.d) ((ArrayList) this.target).get(i);
            if (entry.a.isAssignableFrom(dataClass)) {
                return entry.b;
            }
        }
        return null;
    }
    */

    @Override
    public void onAddress(String longitude, String latitude) {
        ((ProvinceSelectionActivity) this.target).handler.post(new androidx.room.e(4, this, longitude, latitude));
    }

    @Override
    public void onAdLoaded() {
        SlotTask slotTask = (SlotTask) this.target;
        ((ScarAdapter) slotTask.target).b.put(((ScarAdMetadata) slotTask.payload).getPlacementId(), (ScarInterstitialAd) slotTask.source);
    }

    @Override
    public void onError(String message) {
        Log.d("ProvinceSelection", "自动定位失败: " + message);
    }

    /**
     * Copies the whole stream into file using a pooled 64 KiB buffer; returns false on an
     * IOException instead of throwing, and the buffer is always returned to the pool.
     */
    /* Left out (README): a Glide role naming classes the served Glide 4.16 does not have
    @Override
    public boolean g(Object data, File file, com.bumptech.glide.load.k options) {
        InputStream stream = (InputStream) data;
        com.bumptech.glide.load.engine.bitmap_recycle.g arrayPool = (com.bumptech.glide.load.engine.bitmap_recycle.g) this.target;
        byte[] buffer = (byte[]) arrayPool.c(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            while ((read = stream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try lets a failed flush count as failure; the second close in
            // finally is then a harmless repeat.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            arrayPool.g(buffer);
        }
        return success;
    }
    */

    @Override
    public void iz() {
        if (!TextUtils.isEmpty("o")) {
            TextUtils.isEmpty("checkMarketInstallFinishEvent");
        }
        com.ss.android.iz.b.iz.b model = (com.ss.android.iz.b.iz.b) this.target;
        if (!com.ss.android.downloadlib.l.b.I(model) && !TextUtils.isEmpty("o")) {
            TextUtils.isEmpty("checkMarketInstallFinishEvent");
        }
        model.a0 = false;
        com.ss.android.downloadlib.addownload.iz.c.a.e(model);
    }

    /* Left out (README): a Glide role naming classes the served Glide 4.16 does not have
    @Override
    public int c(byte[] bArr, int length) {
        try {
            int total = 0;
            int read = 0;
            while (total < length) {
                read = ((InputStream) this.target).read(bArr, total, length - total);
                if (read == -1) {
                    break;
                }
                total += read;
            }
            // Also true when length is 0? No: with length 0 the loop never runs and read stays 0,
            // so 0 is returned without throwing.
            if (total == 0 && read == -1) {
                throw new com.bumptech.glide.load.resource.bitmap.j();
            }
            return total;
        } catch (Throwable t) {
            // Rethrows IOException unchecked because the implemented interface method declares
            // none.
            throw sneakyThrow(t);
        }
    }

    @Override
    public short d() {
        try {
            int read = ((InputStream) this.target).read();
            if (read == -1) {
                throw new com.bumptech.glide.load.resource.bitmap.j();
            }
            return (short) read;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    */

    /**
     * Reads length consecutive little-endian ints; a stream ending partway throws EOFException and
     * the partial array is lost.
     */
    public int[] readIntArray(int length) throws IOException {
        int[] result = new int[length];
        for (int i = 0; length > 0; i++) {
            result[i] = readInt();
            length--;
        }
        return result;
    }

    public void skipZipHeader() throws IOException {
        // Skips a 4-byte field; anything less than 4 skipped is treated as a truncated stream.
        if (((ZipInputStream) this.target).skip(4) != 4) {
            throw new EOFException();
        }
    }

    /**
     * Dismisses the progress dialog before the toast so the user is not left with an update dialog
     * that will never advance.
     */
    public void onPermissionDenied(boolean permanentlyDenied) {
        Log.w("UpdateManager", "存储权限被拒绝，isPermanentDenied：" + permanentlyDenied);
        UpdateManager targetUpdateManager = (UpdateManager) this.target;
        if (targetUpdateManager.dialog != null && targetUpdateManager.dialog.isShowing()) {
            targetUpdateManager.dialog.dismiss();
        }
        ToastUtils.showToast(targetUpdateManager.context, "需要存储权限才能下载更新");
    }

    // The storage-permission request's answer (AppDownloadController.requestPermissions).
    public void onResult(boolean granted) {
        if (granted) {
            onPermissionGranted();
        } else {
            onPermissionDenied(false);
        }
    }

    public void onPermissionGranted() {
        UpdateManager targetUpdateManager = (UpdateManager) this.target;
        Log.d("UpdateManager", "存储权限已获得，开始下载");
        try {
            DownloadThread downloadThread = new DownloadThread(targetUpdateManager);
            downloadThread.start();
        } catch (Exception e) {
            Log.e("UpdateManager", "启动下载线程失败", e);
            ToastUtils.showToast(targetUpdateManager.context, "下载启动失败");
            if (targetUpdateManager.dialog != null && targetUpdateManager.dialog.isShowing()) {
                targetUpdateManager.dialog.dismiss();
            }
        }
    }

    @Override
    public void onVideoCached(NativeExpressADView ignored) {
    }

    @Override
    public void onVideoClicked() {
        DebugLog.log("onVideoCompleted");
        ((NativeUnifiedAd) this.target).handleAdClick();
    }

    @Override
    public void onVideoComplete() {
        MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoComplete");
        MediationBaseAdBridge fullVideoAdapter = (GdtFullVideoAdapter) this.target;
        if (fullVideoAdapter.mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            // The same helper fills the event code and result-type keys; here the event code is
            // 1026, sent only when an ad bridge is attached.
            androidx.constraintlayout.motion.widget.a_2.u(1026, sparseArray, -99999987, -99999985, Void.class);
            fullVideoAdapter.mGMAd.apply(sparseArray);
        }
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        DebugLog.log("onVideoComplete nativeExpressADView = " + nativeExpressADView);
        NativeAdHolder targetNativeAdHolder = (NativeAdHolder) this.target;
        if (targetNativeAdHolder.bridge != null) {
            SparseArray sparseArray = new SparseArray();
            androidx.constraintlayout.motion.widget.a_2.u(60005, sparseArray, -99999987, -99999985, Void.class);
            targetNativeAdHolder.bridge.apply(sparseArray);
        }
    }

    @Override
    public void onVideoCompleted() {
        DebugLog.log("onVideoCompleted");
        NativeUnifiedAd nativeAd = (NativeUnifiedAd) this.target;
        if (nativeAd.bridge != null) {
            SparseArray sparseArray = new SparseArray();
            androidx.constraintlayout.motion.widget.a_2.u(60005, sparseArray, -99999987, -99999985, Void.class);
            nativeAd.bridge.apply(sparseArray);
        }
    }

    @Override
    public void onVideoError(AdError adError) {
        // kind 1 serves the full-video adapter; every other kind assumes target is a
        // NativeUnifiedAd.
        switch (this.kind) {
            case 1: {
                MediationApiLog.i("TMe", "GdtFullVideoLoader onVideoError");
                MediationBaseAdBridge fullVideoAdapter = (GdtFullVideoAdapter) this.target;
                // A null adError sends nothing for the full-video path, whereas the native path
                // below wraps it regardless.
                if (fullVideoAdapter.mGMAd != null && adError != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    androidx.constraintlayout.motion.widget.a_2.u(1021, sparseArray, -99999987, -99999985, Void.class);
                    sparseArray.put(8015, adError.getErrorMsg());
                    sparseArray.put(8014, adError.getErrorCode());
                    fullVideoAdapter.mGMAd.apply(sparseArray);
                }
                return;
            }
            default: {
                DebugLog.log("onVideoError adError = " + adError);
                NativeUnifiedAd nativeAd = (NativeUnifiedAd) this.target;
                if (nativeAd.bridge != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60010);
                    sparseArray.put(-99999985, Void.class);
                    sparseArray.put(50006, new AdErrorWrapper(adError));
                    nativeAd.bridge.apply(sparseArray);
                }
                return;
            }
        }
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        DebugLog.log("onVideoError nativeExpressADView = " + nativeExpressADView + " adError = " + adError);
        NativeAdHolder targetNativeAdHolder = (NativeAdHolder) this.target;
        if (targetNativeAdHolder.bridge != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60010);
            sparseArray.put(-99999985, Void.class);
            sparseArray.put(50006, new AdErrorWrapper(adError));
            targetNativeAdHolder.bridge.apply(sparseArray);
        }
    }

    @Override
    public void onVideoInit() {
        int currentKind = this.kind;
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoLoaded(int i) {
    }

    @Override
    public void onVideoLoading() {
        int currentKind = this.kind;
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageClose() {
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageOpen() {
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPause() {
        if (this.kind != 1) {
            DebugLog.log("onVideoPause");
            NativeUnifiedAd nativeAd = (NativeUnifiedAd) this.target;
            if (nativeAd.bridge != null) {
                SparseArray sparseArray = new SparseArray();
                androidx.constraintlayout.motion.widget.a_2.u(60019, sparseArray, -99999987, -99999985, Void.class);
                nativeAd.bridge.apply(sparseArray);
            }
        }
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoReady() {
    }

    @Override
    public void onVideoReady(long j) {
    }

    @Override
    public void onVideoResume() {
        DebugLog.log("onVideoResume");
        NativeUnifiedAd nativeAd = (NativeUnifiedAd) this.target;
        if (nativeAd.bridge != null) {
            SparseArray sparseArray = new SparseArray();
            androidx.constraintlayout.motion.widget.a_2.u(60020, sparseArray, -99999987, -99999985, Void.class);
            nativeAd.bridge.apply(sparseArray);
        }
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long j) {
    }

    @Override
    public void onVideoStart() {
        if (this.kind != 1) {
            DebugLog.log("onVideoStart");
            NativeUnifiedAd nativeAd = (NativeUnifiedAd) this.target;
            if (nativeAd.bridge != null) {
                SparseArray sparseArray = new SparseArray();
                androidx.constraintlayout.motion.widget.a_2.u(60018, sparseArray, -99999987, -99999985, Void.class);
                nativeAd.bridge.apply(sparseArray);
            }
        }
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoStop() {
    }

    /**
     * kind 4 stores an OAID provider; every other kind stores default SharedPreferences from the
     * application context, so the instance does not hold an Activity.
     */
    public CallbackAdapter(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                cn.belnoro.android.oaid.c.c oaidProvider = new cn.belnoro.android.oaid.c.c(context, 1);
                this.target = oaidProvider;
                return;
            default:
                this.target = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /* Left out (README): a Glide role naming classes the served Glide 4.16 does not have
    @Override
    public int a() {
        // Big-endian 16-bit value from two bytes, e.g. 0x12 then 0x34 gives 0x1234; the left
        // operand is read first.
        return (d() << 8) | d();
    }
    */

    @Override
    public void b() {
        System.currentTimeMillis();
        com.ss.android.iz.b.iz.b model = (com.ss.android.iz.b.iz.b) this.target;
        long value = model.i0;
        if (!TextUtils.isEmpty("o")) {
            TextUtils.isEmpty("checkMarketInstallFinishEvent");
        }
        model.a0 = true;
        com.ss.android.downloadlib.addownload.iz.c.a.e(model);
    }

    public boolean isSoundEnabled() {
        // Sound defaults to off and vibration to on when the preference was never written.
        return ((SharedPreferences) this.target).getBoolean("key_sound_enabled", false);
    }

    public boolean isVibrationEnabled() {
        return ((SharedPreferences) this.target).getBoolean("vibration_enabled", true);
    }

    // Reads a little-endian 32-bit integer.
    public int readInt() throws IOException {
        // Bytes are shifted by 0, 8, 16, 24, e.g. 01 02 00 00 gives 0x201; the top byte can make
        // the result negative.
        int result = 0;
        int i = 0;
        while (i != 32) {
            int read = ((ZipInputStream) this.target).read();
            if (read != -1) {
                result |= read << i;
                i += 8;
            } else {
                throw new EOFException();
            }
        }
        return result;
    }

    /* Left out (README): a Glide role naming classes the served Glide 4.16 does not have
    @Override
    public long skip(long n) {
        try {
            if (n < 0) {
                return 0;
            }
            long toSkip = n;
            while (toSkip > 0) {
                long skip = ((InputStream) this.target).skip(toSkip);
                long skipped = skip;
                if (skip > 0) {
                    toSkip -= skipped;
                } else if (((InputStream) this.target).read() == -1) {
                    break;
                } else {
                    toSkip--;
                }
            }
            return n - toSkip;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }
    */

    /**
     * Registry form: target starts as an empty list searched by getEncoder.
     */
    public CallbackAdapter() {
        this.kind = 7;
        this.target = new ArrayList();
    }
}
