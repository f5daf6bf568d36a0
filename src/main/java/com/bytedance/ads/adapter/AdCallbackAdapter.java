/*
 * Routes callbacks from several ad, banner, location and permission interfaces to the object
 * stored in target, casting it to the type each callback expects, so one instance serves one role
 * and a callback for another role throws ClassCastException. Native ad load results are packed
 * into a SparseArray with integer keys and handed to the loader's callback. The permission methods
 * share state through target: requestPermissions stores the handler there and
 * onRequestPermissionsResult reads it back, so the request must come first. The File and
 * ByteBuffer constructors set target to a readable source.
 */
package com.bytedance.ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Process;
import android.util.Log;
import android.util.SparseArray;

import com.ads.nativeexpress.AdErrorWrapper;
import com.gdtmediation.custom.adapter.core.nativead.GdtNativeAd;
import com.gdtmediation.custom.adapter.core.nativead.NativeAdItem;
import com.gdtmediation.custom.adapter.core.nativead.NativeAdLoader;
import com.ads.tasks.NativeAdData;
import com.ixvavik.rc.R;
import com.synovan.custom.adapter.core.ScarLoadContext;
/* Left out (README): the served Glide 4.16 has no com.bumptech.glide.load.resource.bitmap.EndOfFileException or Reader
import com.bumptech.glide.load.resource.bitmap.EndOfFileException;
import com.bumptech.glide.load.resource.bitmap.Reader;
*/
import com.ixvavik.rc.database.DebugLog;
import com.ixvavik.rc.fragment.MyFragment;
import com.ixvavik.rc.manager.CallbackAdapter;
import com.ixvavik.rc.manager.BannerCallback;
import com.ixvavik.rc.manager.ViewStateHelper;
import com.ixvavik.rc.manager.AddressCallback;
import com.ixvavik.rc.ui.activity.OperatorSelectionActivity;
import com.ixvavik.rc.ui.activity.OperatorComparator;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.ss.android.sdk.base.permission.PermissionCallback;
import com.ss.android.sdk.base.permission.PermissionChecker;
import com.ixvavik.rc.utils.ToastUtils;
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;
import com.unity3d.scar.adapter.v1950.ScarAdapter;
import com.unity3d.scar.adapter.v1950.scarads.ScarRewardedAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * 适配器 - 统一处理所有回调接口
 */
public final class AdCallbackAdapter implements NativeADMediaListener, NativeADUnifiedListener, NativeADEventListener, /* Left out (README): Reader, */ BannerCallback, AddressCallback, PermissionChecker, IScarLoadListener {

    public static volatile AdCallbackAdapter instance;
    public Object target;

    public AdCallbackAdapter() {
    }
    
    public AdCallbackAdapter(Object target) {
        this.target = target;
    }
    
    /**
     * Opens the file read-only; a missing or unreadable file throws FileNotFoundException before
     * target is set.
     */
    public AdCallbackAdapter(File file) throws FileNotFoundException {
        this.target = new RandomAccessFile(file, "r");
    }
    
    /**
     * The caller's own buffer object is stored, so setting big-endian order here also changes the
     * order the caller sees.
     */
    public AdCallbackAdapter(ByteBuffer byteBuffer) {
        this.target = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * target must be a NativeAdItem, whose notifyClicked receives the click.
     */
    @Override
    public void onADClicked() {
        DebugLog.log("onADClicked");
        ((NativeAdItem) target).notifyClicked();
    }
    
    @Override
    public void onADError(AdError error) {
    }
    
    @Override
    public void onADExposed() {
        DebugLog.log("onADExposed");
        NativeAdItem t = (NativeAdItem) target;
        // A result array is built and delivered only when a callback is registered; otherwise the
        // exposure is only logged.
        if (t.callback != null) {
            SparseArray adapter = new SparseArray();
            androidx.constraintlayout.motion.widget.a_2.u(60009, adapter, -99999987, -99999985, Void.class);
            t.callback.apply(adapter);
        }
    }

    @Override
    public void onCancel() {
        // Cancelling and a load failure both hide the banner; the error code and message are not
        // used.
        MyFragment t = (MyFragment) target;
        t.setBannerVisible(false);
    }

    @Override
    public void onLoadError(int errorCode, String errorMsg) {
        MyFragment t = (MyFragment) target;
        t.setBannerVisible(false);
    }

    @Override
    public void onError(String message) {
        Log.e("OperatorSelection", "定位失败: " + message);
    }

    @Override
    public void onAddress(String province, String operator) {
        OperatorSelectionActivity activity = (OperatorSelectionActivity) target;
        
        // With no operator data the user gets an error toast, and the list is neither sorted nor
        // refreshed.
        if (activity.operators == null || activity.operators.isEmpty()) {
            ToastUtils.showToastWithIcon(activity, "暂无运营商数据", R.mipmap.error);
            return;
        }
        
        if (activity.operators != null && !activity.operators.isEmpty()) {
            // Sorts the list in place using a comparator built from the located province and
            // operator.
            activity.operators.sort(new OperatorComparator(activity, province, operator));
        }
        
        // 通知适配器数据已更新
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdLoaded() {
        // target must be a ScarLoadContext; the loaded rewarded ad is put into the adapter's
        // loadedAds under the placement ID from its metadata.
        ScarLoadContext t = (ScarLoadContext) target;
        ((ScarAdapter) t.adapter).loadedAds.put(((ScarAdMetadata) t.metadata).getPlacementId(), (ScarRewardedAd) t.rewardedAd);
    }

    @Override
    public void onVideoInit() {
        // The video callbacks that have bodies only log to the tag of the NativeAdData in target;
        // pause, resume, completion and errors do nothing.
        com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog.i(((NativeAdData) target).tag, "onVideoInit: ");
    }

    @Override
    public void onVideoLoading() {
        com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog.i(((NativeAdData) target).tag, "onVideoLoading: ");
    }

    @Override
    public void onVideoLoaded(int i) {
        // The integer argument is not logged.
        com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog.i(((NativeAdData) target).tag, "onVideoLoaded: ");
    }

    @Override
    public void onVideoReady() {
        com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog.i(((NativeAdData) target).tag, "onVideoReady");
    }

    @Override
    public void onVideoStart() {
        com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog.i(((NativeAdData) target).tag, "onVideoStart");
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoResume() {
    }

    @Override
    public void onVideoClicked() {
        com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog.i(((NativeAdData) target).tag, "onVideoClicked");
    }

    @Override
    public void onVideoStop() {
        com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog.i(((NativeAdData) target).tag, "onVideoStop");
    }

    @Override
    public void onVideoCompleted() {
    }

    @Override
    public void onVideoError(AdError error) {
    }

    /**
     * The cast to the inferred type parameter lets a checked throwable escape without a throws
     * clause; the RuntimeException return type lets a caller write throw rethrowUnchecked(e),
     * though the method itself always throws.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(
      Throwable throwable)
      throws T {
    throw (T) throwable ;
  }
  @Override
  public void onADLoaded(List list) {
    NativeAdLoader t;
    // Logs a size of 0 for a null list instead of dereferencing it.
    DebugLog.log(new StringBuilder("onADLoaded native list = ").append(list).append(" list.size = ").append(list == null ? 0 : list.size()).toString());
    t = (NativeAdLoader)target;
    // A null list or a loader without a callback ends here, but an empty non-null list still
    // reaches the callback with an empty ad list.
    if (list == null || t.callback == null) {
      return;
    }
    // 以 SparseArray 形式把加载结果回传给聚合层
    SparseArray adapter = new SparseArray();
    // Status 60000 goes under key -99999987 and null under -99999985; onNoAD uses the same keys
    // with 60001.
    adapter.put(-99999987, 60000);
    adapter.put(-99999985, null);
    // Presized to the input count; for example, three items in the list yield three GdtNativeAd
    // wrappers stored under key 50015.
    ArrayList ads = new ArrayList(list.size());
    for(Object content: list){
      GdtNativeAd nativeAd = new GdtNativeAd();
      nativeAd.isExpress=false;
      // Each wrapper is marked non-express and gets its own CallbackAdapter built from itself and
      // 2; every element must be a NativeUnifiedADData or the cast throws.
      nativeAd.callbackAdapter=new CallbackAdapter(nativeAd, 2);
      nativeAd.adData=(NativeUnifiedADData)content;
      ads.add(nativeAd);
    }
    adapter.put(50015, ads);
    t.callback.apply(adapter);
  }
  @Override
  public void onNoAD(AdError adError) {
    NativeAdLoader t;
    DebugLog.log(new StringBuilder("onNoAD adError = ").append(adError).toString());
    t = (NativeAdLoader)target;
    // Without a callback the failure is only logged.
    if (t.callback == null) {
        return;
    }
    SparseArray adapter = new SparseArray();
    adapter.put(-99999987, 60001);
    adapter.put(-99999985, null);
    // adError is wrapped as is and sent under key 50006.
    adapter.put(50006, new AdErrorWrapper(adError));
    t.callback.apply(adapter);
  }
    
  @Override
  public void onADStatusChanged(){}

  /* Left out (README): the Glide header-reader role (Reader, EndOfFileException), which the served Glide 4.16 does not have
  @Override
  public int read(byte b[], int off) { 
    ByteBuffer byteBuffer = ((ByteBuffer)target);
    int bytesToRead = Math.min(off, byteBuffer.remaining());
    if (bytesToRead == 0) return -1;
    byteBuffer.get(b, 0, bytesToRead);
    return bytesToRead;
  }
  
  @Override
  public short getUInt8(){try{ByteBuffer byteBuffer=((ByteBuffer) target);if(byteBuffer.remaining()<1) throw new EndOfFileException();return(short)(byteBuffer.get()&255); }catch(Throwable throwable){throw rethrowUnchecked(throwable);}}
  
  @Override
  public int getUInt16() { return getUInt8() << 8 | getUInt8(); }
    
  @Override
  public long skip(long off) { 
    ByteBuffer byteBuffer = ((ByteBuffer)target);
    int bytesToSkip = (int)Math.min((long)byteBuffer.remaining(), off);
    byteBuffer.position(byteBuffer.position() + bytesToSkip);
    return (long)bytesToSkip;
  }

  */

  @Override
  public void requestPermissions(Activity activity, String[] perms, PermissionCallback handler) {
    // handler must be a ViewStateHelper or this cast throws; it replaces target so the result
    // callback can reach it, and request code 1 is always used.
    ViewStateHelper helper=(ViewStateHelper)handler;
    target=helper;
    activity.requestPermissions(perms, 1);
  }

  @Override
  public boolean hasPermission(Context context, String perm) {
    // A null context counts as not granted; 0 is PackageManager.PERMISSION_GRANTED, checked for
    // the current process and user ID.
    return context != null && context.checkPermission(perm, Process.myPid(), Process.myUid()) == 0;}

  @Override
  public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    // Only the first result is acted on: -1 (PERMISSION_DENIED) reports that permission as denied
    // and 0 (PERMISSION_GRANTED) reports success; requestCode is not checked.
    if(grantResults.length>0){
        ViewStateHelper helper=(ViewStateHelper)target;
        // Nothing happens when target holds no handler.
        if(helper != null){
            int result=grantResults[0];
            if(result == -1){helper.onPermissionDenied(permissions[0]);}else if(result == 0){helper.onPermissionGranted();}
        }
    }
  }
}
