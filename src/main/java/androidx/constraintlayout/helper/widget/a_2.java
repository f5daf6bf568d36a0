/*
 * A Runnable whose run dispatches on kind, casting target to the type that kind expects. The work
 * is opening the database, preloading provinces and brands, running an update download, or showing
 * failure feedback. Any kind without a case, 20 included, falls to the default branch, which
 * treats the target as a TVActivity. A target that does not match its kind throws
 * ClassCastException when the task runs.
 */
package androidx.constraintlayout.helper.widget;

import android.util.Log;

import com.ixvavik.rc.AIRcApplication;
import com.ixvavik.rc.R;
import com.ixvavik.rc.database.AppDatabase;
import com.ixvavik.rc.manager.AppTaskManager;
import com.ixvavik.rc.manager.DownloadThread;
import com.ixvavik.rc.manager.UpdateManager;
import com.ixvavik.rc.ui.activity.IRMatchCallback;
import com.ixvavik.rc.ui.activity.RemoteControl.KeywordsCheckCallback;
import com.ixvavik.rc.ui.activity.RemoteControl.TVActivity;
import com.ixvavik.rc.utils.ToastUtils;

/**
 * Background and UI tasks by kind: 12 opens the app database, 14 preloads the STB data,
 * 15 runs the update download, 16 reports an empty download URL, 17 an STB match failure,
 * 19 a failed keyword check, 20 the TV function-key detection.
 */
public final class a_2 implements Runnable {
    private static final String TAG = "a_2";
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                // The returned database is discarded; only the call's side effects matter here.
                AppDatabase.getDatabase((AIRcApplication) target);
                break;
            case 14: {
                AppTaskManager manager = (AppTaskManager) target;
                try {
                    // awaitInit is called before the two queries, and their results are discarded,
                    // so only their side effects count.
                    manager.database.awaitInit();
                    manager.database.getProvinces();
                    manager.database.getBrands();
                    // ready is set only when all three calls return without throwing.
                    manager.ready = true;
                    Log.d("DataPreloadManager", "数据预加载完成");
                } catch (Exception e) {
                    Log.e("DataPreloadManager", "数据预加载失败", e);
                } finally {
                    // Reset in the finally block, so started never stays true after this task
                    // ends, whether the preload succeeded or failed.
                    manager.started = false;
                }
                break;
            }
            case 15:
                // Calls run directly, so the download executes on the current thread instead of on
                // a new one.
                new DownloadThread((UpdateManager) target).run();
                break;
            case 16: {
                // Here the target is the DownloadThread, and its owner supplies the context and
                // the dialog.
                UpdateManager manager = ((DownloadThread) target).owner;
                ToastUtils.showToastWithIcon(manager.context, "下载地址为空，无法下载", R.mipmap.error);
                // Only a dialog that exists and is still showing is dismissed.
                if (manager.dialog != null && manager.dialog.isShowing()) {
                    manager.dialog.dismiss();
                }
                break;
            }
            case 17: {
                IRMatchCallback callback = (IRMatchCallback) target;
                // The group count is reset to zero before the UI refresh, so the refreshed screen
                // reflects it.
                callback.activity.groupCount = 0;
                callback.activity.updateGroupUi();
                ToastUtils.showTextToast(callback.activity, "获取红外码失败，请检查网络");
                break;
            }
            case 19: {
                KeywordsCheckCallback callback = (KeywordsCheckCallback) target;
                ToastUtils.showTextToast(callback.activity, "名称检测失败，请稍后重试");
                break;
            }
            default:
                // Reached for kind 20 and for any other kind without a case.
                Log.d(TAG, "检测功能按键支持性");
                ((TVActivity) target).detectFunctionKeySupport();
                break;
        }
    }
}
