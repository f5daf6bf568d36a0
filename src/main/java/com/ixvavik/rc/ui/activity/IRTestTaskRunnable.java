/*
 * Carries the IR test screen's background and UI-thread work in one Runnable, with action choosing
 * the job. Actions 0 and 3 load matchResults for deviceId and brandId, then post a follow-up of
 * this class (8 or 9, and 6 or 7) that sets groupCount and groupIndex and refreshes the group UI.
 * Action 1 builds a DeviceEntity from the current group, inserts it and posts DeviceSaveRunnable
 * with the new id, or posts action 4 on an exception. Actions 0, 1 and 3 hand their results back
 * through runOnUiThread, so they are meant for a worker thread; the others touch the activity
 * directly.
 */
package com.ixvavik.rc.ui.activity;

import android.util.Log;

import com.ixvavik.rc.database.AppDatabase;
import com.ixvavik.rc.database.Brand;
import com.ixvavik.rc.database.BrandDao;
import com.ixvavik.rc.database.BrandDaoImpl;
import com.ixvavik.rc.database.DeviceDaoImpl;
import com.ixvavik.rc.database.DeviceEntity;
import com.ixvavik.rc.model.IRMatchResult;
import com.ixvavik.rc.utils.ToastUtils;

import java.util.UUID;

public final class IRTestTaskRunnable implements Runnable {
    public final int action;
    public final IRTestActivity activity;

    public IRTestTaskRunnable(IRTestActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                try {
                    AppDatabase.getInstance(activity);
                    Log.d("IRTest", "开始查询红外数据 - deviceTypeId: " + activity.deviceType + ", brandName: " + activity.brandName + ", brandId: " + activity.brandId);
                    String brandId = activity.brandId;
                    // A null or empty brandId skips the lookup and posts action 9, which falls to
                    // default: groupCount becomes 0 and groupIndex is left as it was.
                    if (brandId != null && !brandId.isEmpty()) {
                        Log.d("IRTest", "✅ 使用传递的品牌ID: " + activity.brandId);
                        Log.d("IRTest", "✅ 查询参数 - numericDeviceId: " + activity.deviceId + ", brandId: " + activity.brandId);
                        Log.d("IRTest", "🚀 开始调用 queryIRMatchFromAssets...");
                        // Numeric device id "1" takes the lookup that also uses tvPowerStatus;
                        // every other device id ignores power state.
                        if ("1".equals(activity.deviceId)) {
                            Log.d("IRTest", "电视设备查询 - 开关机状态: " + activity.tvPowerStatus);
                            activity.matchResults = com.bumptech.glide.d.C(activity, activity.deviceId, activity.brandId, activity.tvPowerStatus);
                        } else {
                            activity.matchResults = com.bumptech.glide.d.B(activity, activity.deviceId, activity.brandId);
                        }
                        // If the lookup returned null, this size() call throws and the catch below
                        // runs instead of action 8.
                        Log.d("IRTest", "🔍 queryIRMatchFromAssets 调用完成，结果数量: " + activity.matchResults.size());
                        // Action 8 runs on the UI thread and turns the loaded list into groupCount
                        // and groupIndex.
                        activity.runOnUiThread(new IRTestTaskRunnable(activity, 8));
                    } else {
                        Log.w("IRTest", "brandId参数为空 - brandName: " + activity.brandName);
                        activity.runOnUiThread(new IRTestTaskRunnable(activity, 9));
                    }
                } catch (Exception e) {
                    Log.e("IRTest", "查询红外匹配数据失败", e);
                    activity.runOnUiThread(new com.czhj.sdk.common.b(1));
                }
                break;
            case 1:
                try {
                    AppDatabase database = AppDatabase.getInstance(activity);
                    // The base name is brandName followed directly by deviceType; for example,
                    // "Acme" and "TV" give "AcmeTV". The database is passed along with it.
                    String deviceName = IRTestActivity.generateDeviceName(database, activity.brandName + activity.deviceType);
                    BrandDao brandDao = database.brandDao();
                    // The brand is looked up by name and deviceTypeId. When no row matches,
                    // savedBrandId stays null and the device is saved without it.
                    Brand brand = ((BrandDaoImpl) brandDao).getBrand(activity.brandName, activity.deviceTypeId);
                    IRMatchResult result = null;
                    String savedBrandId = brand != null ? String.valueOf(brand.originalBrandId) : null;
                    // A new random UUID is made for every save.
                    String uuid = UUID.randomUUID().toString();
                    DeviceEntity device = new DeviceEntity(uuid, deviceName, activity.brandName, savedBrandId, activity.deviceTypeId, activity.roomName, activity.roomId);
                    // Only TV devices are saved with isOn set to true; other types keep the
                    // entity's default.
                    if ("TV".equals(activity.deviceTypeId)) {
                        device.isOn = true;
                        Log.d("IRTest", "电视机设备默认设置为打开状态");
                    }
                    if (!activity.matchResults.isEmpty()) {
                        // groupIndex is 1-based, so group 1 maps to list index 0; the range
                        // check keeps a stale groupIndex from throwing.
                        int groupIndex = activity.groupIndex - 1;
                        if (groupIndex >= 0 && groupIndex < activity.matchResults.size()) {
                            result = (IRMatchResult) activity.matchResults.get(groupIndex);
                        }
                    }
                    // With an empty list or an out-of-range group, the device is still saved, only
                    // without remoteId, keyCode and frequency.
                    if (result != null) {
                        device.remoteId = result.getRemoteID();
                        device.keyCode = result.getKeyCode();
                        device.frequency = result.getFrequency();
                    } else {
                        Log.w("IRTest", "未找到当前组的红外匹配数据");
                    }
                    // The id this insert returns decides success in DeviceSaveRunnable, where only
                    // a positive id counts as saved.
                    long insertedId = ((DeviceDaoImpl) database.deviceDao()).insert(device);
                    activity.runOnUiThread(new DeviceSaveRunnable(activity, insertedId, device, deviceName));
                } catch (Exception e) {
                    Log.e("IRTest", "设备保存异常", e);
                    // Exceptions from the brand lookup, the name generation or the insert all end
                    // in action 4, which only shows a toast.
                    activity.runOnUiThread(new IRTestTaskRunnable(activity, 4));
                }
                break;
            case 2:
                // Actions 2 and 5 wrap single activity calls so they can be posted as Runnables.
                activity.onMatchFailed();
                break;
            case 3:
                try {
                    // Action 3 repeats action 0's lookup without the database call and with its
                    // own follow-ups: 6 after a lookup, 7 when brandId is missing.
                    Log.d("IRTest", "开始查询默认红外数据 - deviceTypeId: " + activity.deviceType + ", brandName: " + activity.brandName + ", brandId: " + activity.brandId);
                    String defaultBrandId = activity.brandId;
                    if (defaultBrandId != null && !defaultBrandId.isEmpty()) {
                        if ("1".equals(activity.deviceId)) {
                            Log.d("IRTest", "默认红外数据加载 - 电视设备开关机状态: " + activity.tvPowerStatus);
                            activity.matchResults = com.bumptech.glide.d.C(activity, activity.deviceId, activity.brandId, activity.tvPowerStatus);
                        } else {
                            activity.matchResults = com.bumptech.glide.d.B(activity, activity.deviceId, activity.brandId);
                        }
                        activity.runOnUiThread(new IRTestTaskRunnable(activity, 6));
                    } else {
                        activity.runOnUiThread(new IRTestTaskRunnable(activity, 7));
                    }
                } catch (Exception e) {
                    Log.e("IRTest", "查询默认红外匹配数据失败", e);
                    activity.runOnUiThread(new com.czhj.sdk.common.b(1));
                }
                break;
            case 4:
                ToastUtils.show(activity, "设备保存异常");
                break;
            case 5:
                activity.reportMatchSuccess();
                break;
            // Both branches reset groupIndex to 1 so the display always starts from the first
            // group; groupCount 0 marks no data.
            case 6:
                if (!activity.matchResults.isEmpty()) {
                    // 初始化组索引（默认显示第1组）
                    activity.groupCount = activity.matchResults.size(); // 总组数
                    activity.groupIndex = 1;
                    activity.updateGroupUi();
                } else {
                    // 没有匹配数据
                    activity.groupCount = 0;
                    activity.groupIndex = 1;
                    activity.updateGroupUi();
                }
                break;
            // Leaves groupIndex unchanged, unlike cases 6 and 8.
            case 7:
                activity.groupCount = 0;
                activity.updateGroupUi();
                break;
            case 8:
                // Apart from this log line, action 8 does the same as action 6.
                Log.d("IRTest", "查询到 " + activity.matchResults.size() + " 条红外匹配数据");

                // 初始化组索引（默认显示第1组）
                if (!activity.matchResults.isEmpty()) {
                    activity.groupCount = activity.matchResults.size(); // 总组数
                    activity.groupIndex = 1;
                    activity.updateGroupUi();
                } else {
                    // 没有匹配数据
                    activity.groupCount = 0;
                    activity.groupIndex = 1;
                    activity.updateGroupUi();
                }
                break;
            default:
                // Reached by action 9 and any other unlisted value; like action 7, it clears
                // groupCount and keeps groupIndex.
                activity.groupCount = 0;
                activity.updateGroupUi();
                break;
        }
    }
}
