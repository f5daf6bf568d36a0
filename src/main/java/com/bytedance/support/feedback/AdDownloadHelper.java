package com.bytedance.support.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import cn.belnoro.android.oaid.c_2;
import cn.belnoro.engine.c;

import com.bumptech.glide.load.engine.i;
import com.ixvavik.rc.utils.AppInstallMonitor;
import com.ss.android.ad.api.common.AlertDialogInfo;
import com.ss.android.ad.api.common.AlertDialogParams;
import com.ss.android.ad.api.common.HttpCallback;
import com.ss.android.ad.api.ui.DialogClickListener;
import com.ss.android.ad.api.ui.DownloadUIFactory;
import com.ss.android.downloadad.api.model.AdDownloadModel;
import com.ss.android.downloadad.api.model.AdModel;
import com.ss.android.downloadlib.DialogWrapper;
import com.ss.android.downloadlib.ThreadManager;
import com.ss.android.downloadlib.addownload.DownloadMiuiMarketHelper;
import com.ss.android.downloadlib.addownload.DownloadSettings;
import com.ss.android.downloadlib.addownload.bridge.DelegateHolder;
import com.ss.android.downloadlib.addownload.compliance.ComplianceResponse;
import com.ss.android.downloadlib.addownload.dialog.ExitListener;
import com.ss.android.downloadlib.addownload.model.InstallInfo;
import com.ss.android.downloadlib.addownload.model.MarketRequestCallback;
import com.ss.android.downloadlib.remote.RemoteServiceConnection;
import com.ss.android.socialbase.appdownloader.dialog.AlertDialogBuilder;
import com.ss.android.socialbase.appdownloader.dialog.DialogHandle;
import com.ss.android.socialbase.appdownloader.util.EventReporter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * The untyped fields are slots whose meaning depends on the constructor used: sound and vibration
 * feedback, alert dialog builder, OpenID query, or market request callback. Each method casts the
 * slots to the types that its own constructor stored. Calling a method on an instance built by
 * another constructor throws ClassCastException.
 */
public final class AdDownloadHelper implements HttpCallback, DialogClickListener, AlertDialogBuilder {
    public Object primary;
    public Object resource;
    public Object secondary;
    public Object holder;
    public Object audioManager;

    /**
     * Used by onError to build the retry callback. The arguments land in slots whose names do not
     * match their contents.
     */
    public AdDownloadHelper(final Object resource, final AdModel holder, final Object primary, final Object secondary, final Object audioManager) {
        this.resource = resource;
        this.holder = holder;
        this.primary = primary;
        this.secondary = secondary;
        this.audioManager = audioManager;
    }

    /**
     * Feedback constructor. Any part that fails to initialise is left null, and the play and
     * vibrate methods then skip it.
     */
    public AdDownloadHelper(final Context context) {
        this.holder = (Vibrator)context.getSystemService("vibrator");
        this.audioManager = (AudioManager)context.getSystemService("audio");
        this.initToneGenerators();
        try {
            // Sonification usage and content type, with a single stream so only one sound plays at
            // a time.
            final AudioAttributes build = new AudioAttributes.Builder().setUsage(13).setContentType(4).build();
            this.resource = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(build).build();
        }
        catch (Exception ex) {
            Log.w("FeedbackUtil", "\u65e0\u6cd5\u521d\u59cb\u5316SoundPool", (Throwable)ex);
            this.resource = null;
        }
    }

    /**
     * Stream 1 is the system stream and stream 3 the music stream, each at volume 50 of 100. This
     * method is also called again to rebuild both generators after every route fails.
     */
    public void initToneGenerators() {
        try {
            this.primary = new ToneGenerator(1, 50);
        }
        catch (Exception ex) {
            Log.w("FeedbackUtil", "\u65e0\u6cd5\u521d\u59cb\u5316\u7cfb\u7edf\u97f3\u6548ToneGenerator", (Throwable)ex);
            this.primary = null;
        }
        try {
            this.secondary = new ToneGenerator(3, 50);
        }
        catch (Exception ex2) {
            Log.w("FeedbackUtil", "\u65e0\u6cd5\u521d\u59cb\u5316\u591a\u5a92\u4f53\u97f3\u6548ToneGenerator", (Throwable)ex2);
            this.secondary = null;
        }
    }

    /**
     * Tries three routes in order and stops at the first that succeeds: the system stream tone,
     * then the music stream tone, then the default key click. A tone route is skipped when its
     * stream volume is 0.
     */
    public void playSound() {
        boolean b = false;
        if (this.primary != null && this.audioManager != null) {
            try {
                if (((AudioManager)this.audioManager).getStreamVolume(1) > 0) {
                    ((ToneGenerator)this.primary).startTone(24, 100);
                    b = true;
                    Log.d("FeedbackUtil", "\u4f7f\u7528\u7cfb\u7edf\u97f3\u6548\u6d41\u64ad\u653e\u6309\u952e\u97f3");
                }
            }
            catch (Exception ex) {
                Log.w("FeedbackUtil", "\u7cfb\u7edf\u97f3\u6548\u6d41\u64ad\u653e\u5931\u8d25", (Throwable)ex);
            }
        }
        if (!b && this.secondary != null && this.audioManager != null) {
            try {
                if (((AudioManager)this.audioManager).getStreamVolume(3) > 0) {
                    ((ToneGenerator)this.secondary).startTone(24, 100);
                    b = true;
                    Log.d("FeedbackUtil", "\u4f7f\u7528\u591a\u5a92\u4f53\u97f3\u6548\u6d41\u64ad\u653e\u6309\u952e\u97f3");
                }
            }
            catch (Exception ex2) {
                Log.w("FeedbackUtil", "\u591a\u5a92\u4f53\u97f3\u6548\u6d41\u64ad\u653e\u5931\u8d25", (Throwable)ex2);
            }
        }
        // This route counts as success without any volume check.
        if (!b && this.audioManager != null) {
            try {
                ((AudioManager)this.audioManager).playSoundEffect(0);
                b = true;
                Log.d("FeedbackUtil", "\u4f7f\u7528\u7cfb\u7edf\u9ed8\u8ba4\u6309\u952e\u97f3");
            }
            catch (Exception ex3) {
                Log.w("FeedbackUtil", "\u7cfb\u7edf\u9ed8\u8ba4\u6309\u952e\u97f3\u64ad\u653e\u5931\u8d25", (Throwable)ex3);
            }
        }
        // The current call plays nothing here; the rebuilt generators only help the next call.
        if (!b) {
            Log.w("FeedbackUtil", "\u6240\u6709\u97f3\u6548\u64ad\u653e\u65b9\u6848\u90fd\u5931\u8d25\uff0c\u5c1d\u8bd5\u91cd\u65b0\u521d\u59cb\u5316");
            this.initToneGenerators();
        }
    }

    /**
     * API 26 and above use the effect from the helper; older devices get a plain 30 ms pulse.
     * Devices with no vibrator are skipped.
     */
    public void vibrate() {
        if (this.holder != null && ((Vibrator)this.holder).hasVibrator()) {
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    ((Vibrator)this.holder).vibrate(com.czhj.sdk.common.utils.a_2.g());
                }
                else {
                    ((Vibrator)this.holder).vibrate(30L);
                }
            }
            catch (Exception ex) {
                Log.w("FeedbackUtil", "\u9707\u52a8\u5931\u8d25", (Throwable)ex);
            }
        }
    }

    /**
     * Each resource is released in its own try, so one failure does not stop the others. A field
     * is nulled only after its release succeeds.
     */
    public void releaseSounds() {
        try {
            if (this.primary != null) {
                ((ToneGenerator)this.primary).release();
                this.primary = null;
            }
        }
        catch (Exception ex) {
            Log.w("FeedbackUtil", "\u91ca\u653e\u4e3bToneGenerator\u5931\u8d25", (Throwable)ex);
        }
        try {
            if (this.secondary != null) {
                ((ToneGenerator)this.secondary).release();
                this.secondary = null;
            }
        }
        catch (Exception ex2) {
            Log.w("FeedbackUtil", "\u91ca\u653e\u5907\u7528ToneGenerator\u5931\u8d25", (Throwable)ex2);
        }
        try {
            if (this.resource != null) {
                ((SoundPool)this.resource).release();
                this.resource = null;
            }
        }
        catch (Exception ex3) {
            Log.w("FeedbackUtil", "\u91ca\u653eSoundPool\u5931\u8d25", (Throwable)ex3);
        }
    }

    @Override
    public void onDialogCancelled(final DialogInterface dialogInterface) {
        ((c)this.resource).g("");
    }

    /**
     * Dialog builder constructor. resource holds the Activity used to resolve string ids, and
     * holder collects the dialog parameters.
     */
    public AdDownloadHelper(final Activity activity) {
        this.resource = activity;
        final AlertDialogParams holder = new AlertDialogParams();
        holder.context = activity;
        this.holder = holder;
    }

    /**
     * The dialog always uses style 3 and is never cancelable, whatever enableCancel was told. The
     * wrapper is returned even when the factory gives no dialog, in which case it is never shown.
     */
    @Override
    public DialogHandle create() {
        final DelegateHolder listener = new DelegateHolder(this, 11);
        ((AlertDialogParams)this.holder).listener = listener;
        final JSONObject settings = DownloadSettings.settingsJson;
        ((AlertDialogParams)this.holder).style = 3;
        final DownloadUIFactory factory = DownloadSettings.getDownloadUIFactory();
        final AlertDialogInfo info = new AlertDialogInfo();
        info.activity = (Activity)((AlertDialogParams)this.holder).context;
        info.title = ((AlertDialogParams)this.holder).title;
        info.message = (String)((AlertDialogParams)this.holder).message;
        info.negativeText = (String)((AlertDialogParams)this.holder).negativeText;
        info.positiveText = (String)((AlertDialogParams)this.holder).positiveText;
        info.cancelable = false;
        info.extra = null;
        info.listener = (DelegateHolder)((AlertDialogParams)this.holder).listener;
        info.style = ((AlertDialogParams)this.holder).style;
        final Dialog dialog = factory.showAlertDialog(info);
        final DialogWrapper wrapper = new DialogWrapper(11, false);
        if (dialog != null) {
            wrapper.dialog = dialog;
            wrapper.show();
        }
        return wrapper;
    }

    @Override
    public AlertDialogBuilder enableCancel() {
        // Has no effect; cancelability is fixed in create.
        return this;
    }

    /**
     * Only 2 and 6 have their own setup; every other value, including 0, takes the default branch.
     * The unassigned lists are created and discarded.
     */
    public AdDownloadHelper(int n) {
        switch (n) {
            default: {
                this.holder = new HashMap();
                this.primary = new HashMap();
                new CopyOnWriteArrayList();
                this.secondary = new CopyOnWriteArrayList();
                new CopyOnWriteArrayList();
                this.audioManager = new CopyOnWriteArrayList();
                this.resource = null;
                break;
            }
            case 2: {
                this.primary = new ArrayList();
                this.audioManager = new ArrayList();
                this.resource = new ArrayList();
                break;
            }
            case 6: {
                this.holder = null;
                this.primary = null;
                this.secondary = null;
                this.audioManager = new Object();
                this.resource = new RemoteServiceConnection(this, 1);
                break;
            }
        }
    }

    /**
     * The text is resolved from the Activity's resources; the click listener is kept in primary.
     */
    @Override
    public AlertDialogBuilder setNegativeButton(final int n, final DialogInterface.OnClickListener obj) {
        final String string = ((Activity)this.resource).getResources().getString(n);
        ((AlertDialogParams)this.holder).negativeText = string;
        this.primary = obj;
        return this;
    }

    /**
     * The text is resolved from the Activity's resources; the click listener is kept in secondary.
     */
    @Override
    public AlertDialogBuilder setPositiveButton(final int n, final DialogInterface.OnClickListener obj) {
        final String string = ((Activity)this.resource).getResources().getString(n);
        ((AlertDialogParams)this.holder).positiveText = string;
        this.secondary = obj;
        return this;
    }

    /**
     * Package name defaults to this app's own. The signing certificate's SHA1 hex is cached in
     * secondary and computed only while that slot is empty. If the lookup fails, the slot stays
     * null and the digest is recomputed on the next call.
     */
    public String getOpenId(final Context context) throws RemoteException {
        if (TextUtils.isEmpty((String)this.primary)) {
            this.primary = context.getPackageName();
        }
        if (TextUtils.isEmpty((String)this.secondary)) {
            final String s = (String)this.primary;
            String sb = null;
            Signature[] signatures;
            try {
                signatures = context.getPackageManager().getPackageInfo(s, 64).signatures;
            }
            catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
                signatures = null;
            }
            if (signatures != null && signatures.length > 0) {
                final byte[] byteArray = signatures[0].toByteArray();
                try {
                    final MessageDigest instance = MessageDigest.getInstance("SHA1");
                    if (instance != null) {
                        final byte[] digest = instance.digest(byteArray);
                        final StringBuilder sb2 = new StringBuilder();
                        for (byte value : digest) {
                            // OR-ing 0x100 keeps the leading zero. For example, 0x0A gives "10a",
                            // and substring(1, 3) gives "0a". The 20 digest bytes give 40
                            // characters.
                            sb2.append(Integer.toHexString((value & 0xFF) | 0x100).substring(1, 3));
                        }
                        sb = sb2.toString();
                    }
                }
                catch (NoSuchAlgorithmException ex2) {
                    ex2.printStackTrace();
                }
            }
            this.secondary = sb;
        }
        final org.repackage.a.a.a.c openIdService = (org.repackage.a.a.a.c)this.holder;
        final String packageName = (String)this.primary;
        final String signature = (String)this.secondary;
        final org.repackage.a.a.a.a_2 proxy = (org.repackage.a.a.a.a_2)openIdService;
        // Both parcels are recycled in finally, even when transact or readException throws. A
        // remote exception is rethrown to the caller as RemoteException.
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        String openId;
        // 通过 Binder 查询 OUID
        try {
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageName);
            data.writeString(signature);
            data.writeString("OUID");
            proxy.a.transact(1, data, reply, 0);
            reply.readException();
            openId = reply.readString();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
        // A null or empty reply is normalised to "".
        return TextUtils.isEmpty(openId) ? "" : openId;
    }

    @Override
    public void onError(final Throwable t) {
        // Retries up to 6 times. The counter lives on the shared helper, so it counts across every
        // callback for that helper. Each retry posts the same URL and body with a fresh callback.
        final DownloadMiuiMarketHelper helper = (DownloadMiuiMarketHelper)this.resource;
        final AtomicInteger atomicInteger = (AtomicInteger)helper.retryCount;
        if (atomicInteger.get() < 6) {
            atomicInteger.incrementAndGet();
            DownloadSettings.httpClient.post((String)this.secondary, (byte[])this.audioManager, "application/json; charset=utf-8", 0, new AdDownloadHelper(helper, (MarketRequestCallback)this.holder, (i)this.primary, (String)this.secondary, (byte[])this.audioManager));
        }
        else {
            // Once the limit is hit, the counter is reset so later requests start fresh, and
            // failure 402 is reported.
            ThreadManager.getInstance().handler.post((Runnable)new c_2(4));
            atomicInteger.set(0);
            DownloadMiuiMarketHelper.reportFailure(402, (MarketRequestCallback)this.holder);
        }
    }

    @Override
    public void onInstallDialogCancel(final DialogInterface dialogInterface) {
        EventReporter.reportEvent(null, "backdialog_install", null, (AdDownloadModel)this.holder);
        // The download id is narrowed to int before the install call.
        final int n = (int)((InstallInfo)this.secondary).downloadId;
        EventReporter.installApp((Activity)this.primary, n, true);
        dialogInterface.dismiss();
    }

    @Override
    public AlertDialogBuilder setOnCancelListener(final DialogInterface.OnCancelListener onCancelListener) {
        this.audioManager = onCancelListener;
        return this;
    }

    @Override
    public AlertDialogBuilder setTitle(final int n) {
        final String string = ((Activity)this.resource).getResources().getString(n);
        ((AlertDialogParams)this.holder).title = string;
        return this;
    }

    @Override
    public void onBackDialogCancel(final DialogInterface dialogInterface) {
        EventReporter.reportEvent(null, "backdialog_exit", null, (AdDownloadModel)this.holder);
        ((ExitListener)this.audioManager).onExit();
        ((c)this.resource).g("");
        dialogInterface.dismiss();
    }

    @Override
    public AlertDialogBuilder setMessage(final String d) {
        ((AlertDialogParams)this.holder).message = d;
        return this;
    }

    @Override
    public void onResponseParsed(final String s) {
        final DownloadMiuiMarketHelper helper = (DownloadMiuiMarketHelper)this.resource;
        try {
            // Failure codes: empty body gives 404, non-zero status gives 403, empty data gives
            // 405. The retry counter is reset only once a non-empty body arrives. Exceptions are
            // only logged, and the callback is not told.
            if (TextUtils.isEmpty((CharSequence)s)) {
                AppInstallMonitor.monitorError(true, "response content is null");
                DownloadMiuiMarketHelper.reportFailure(404, (MarketRequestCallback)this.holder);
                ((i)this.primary).a();
                return;
            }
            ((AtomicInteger)helper.retryCount).set(0);
            final ComplianceResponse response = ComplianceResponse.parse(s);
            if (response.status != 0) {
                DownloadMiuiMarketHelper.reportFailure(403, (MarketRequestCallback)this.holder);
                ((i)this.primary).a();
                return;
            }
            if (TextUtils.isEmpty(response.data)) {
                DownloadMiuiMarketHelper.reportFailure(405, (MarketRequestCallback)this.holder);
                ((i)this.primary).a();
                return;
            }
            ((i)this.primary).c(response.data);
        }
        catch (Exception ex) {
            AppInstallMonitor.monitorThrowable(true, ex, "DownloadMiuiMarketHelper parseResponse");
        }
    }
}
