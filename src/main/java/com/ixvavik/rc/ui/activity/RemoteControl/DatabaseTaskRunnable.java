/*
 * Runs one device task, chosen by mode. Mode 0 deletes the activity's device row, then posts mode
 * 1 or an ErrorToastRunnable through runOnUiThread. Mode 1 shows a toast and returns to
 * MainActivity. Mode 2 shows a toast and refreshes the title. Any other value writes
 * activity.device back with a new updateTime. The activity's device must be non-null for modes 0
 * and the default.
 */
package com.ixvavik.rc.ui.activity.RemoteControl;

import android.content.Intent;
import android.util.Log;

import com.ixvavik.rc.database.AppDatabase;
import com.ixvavik.rc.database.DeviceDao;
import com.ixvavik.rc.ui.activity.MainActivity;
import com.ixvavik.rc.utils.ToastUtils;

// 设备相关的数据库操作及其结果处理
public final class DatabaseTaskRunnable implements Runnable {
    public final int mode;
    public final BaseControlActivity activity;

    public DatabaseTaskRunnable(BaseControlActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: { // 删除设备
                try {
                    AppDatabase db = AppDatabase.getDatabase(activity);
                    db.getKkMatchDao().deleteById(activity.device.rowId);
                    // Success is posted only after deleteById returns without an exception. A
                    // failure posts ErrorToastRunnable with mode 0 instead, and the screen stays
                    // open.
                    activity.runOnUiThread(new DatabaseTaskRunnable(activity, 1)); // 跳转到删除成功处理
                } catch (Exception e) {
                    activity.runOnUiThread(new ErrorToastRunnable(activity, e, 0));
                }
                break;
            }
            case 1: { // 删除成功后的处理
                ToastUtils.showTextToast(activity, "\u5220\u9664\u6210\u529f");
                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity in the task to the
                // front instead of stacking a new one. finish() then closes this screen, whose
                // device no longer exists.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 2: { // 重命名成功后的处理
                ToastUtils.showTextToast(activity, "\u91cd\u547d\u540d\u6210\u529f");
                // updateTitle is called after the toast; this mode writes nothing to the database
                // itself.
                activity.updateTitle();
                break;
            }
            default: { // 保存设备状态到数据库
                try {
                    AppDatabase db = AppDatabase.getDatabase(activity);
                    // updateTime is set before update, so the saved row carries the time of this
                    // save. Any failure is only logged and the in-memory device keeps its changes.
                    activity.device.updateTime = System.currentTimeMillis();
                    DeviceDao deviceDao = db.getKkMatchDao();
                    deviceDao.update(activity.device);
                    Log.d("BaseControlActivity", "\u8bbe\u5907\u72b6\u6001\u5df2\u4fdd\u5b58\u5230\u6570\u636e\u5e93: " + activity.device.name);
                } catch (Exception e) {
                    Log.e("BaseControlActivity", "\u4fdd\u5b58\u8bbe\u5907\u72b6\u6001\u5931\u8d25", e);
                }
                break;
            }
        }
    }
}
