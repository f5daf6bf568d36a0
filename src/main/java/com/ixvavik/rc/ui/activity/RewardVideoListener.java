/*
 * Continues the action the user chose once a reward video has been watched to the end. mode tells
 * which screen started it, and target holds the chosen item. Mode 0 selects a DeviceType. Mode 1
 * records the reward for the add-device placement and opens the remote for a DeviceEntity. Mode 2
 * opens an Operator. Any other mode opens a RoomModel's brands.
 */
package com.ixvavik.rc.ui.activity;

import android.util.Log;

import com.ixvavik.ad.gromore.manager.AdStrategyManager;
import com.ixvavik.rc.base.BaseActivity;
import com.ixvavik.rc.database.DeviceEntity;
import com.ixvavik.rc.database.DeviceType;
import com.ixvavik.rc.manager.RewardVideoCallback;
import com.ixvavik.rc.model.Operator;
import com.ixvavik.rc.model.RoomModel;

public final class RewardVideoListener implements RewardVideoCallback {
    public final int mode;
    /**
     * Must match the mode: a DeviceType for 0, a DeviceEntity for 1, an Operator for 2, and a
     * RoomModel otherwise. activity must be the matching subclass too, or the casts throw
     * ClassCastException.
     */
    public final Object target;
    public final BaseActivity activity;

    public RewardVideoListener(BaseActivity baseActivity, Object obj, int i) {
        this.mode = i;
        this.target = obj;
        this.activity = baseActivity;
    }

    @Override // com.ixvavik.rc.manager.RewardVideoCallback
    public final void onVideoComplete() {
        Object obj = this.target;
        BaseActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0:
                Log.d("DeviceTypeActivity", "激励视频观看完成，允许选择设备");
                ((DeviceTypeActivity) baseActivity).onDeviceTypeSelected((DeviceType) obj);
                return;
            case 1:
                Log.d("IRTestActivity", "激励视频观看完成，允许进入遥控器页面");
                IRTestActivity irTestActivity = (IRTestActivity) baseActivity;
                // Only this mode reports the reward to AdStrategyManager, and it does so before
                // navigating.
                AdStrategyManager.get(irTestActivity).onRewardShown("Reward_Android_AddDevice");
                irTestActivity.openRemoteControl((DeviceEntity) obj);
                return;
            case 2:
                Log.d("OperatorSelectionActivity", "激励视频观看完成，允许选择运营商");
                int i2 = OperatorSelectionActivity.DEFAULT_CODE;
                ((OperatorSelectionActivity) baseActivity).openOperator((Operator) obj);
                return;
            default:
                Log.d("RoomSelectionActivity", "激励视频观看完成，允许选择房间");
                int i3 = RoomSelectionActivity.DEFAULT_CODE;
                ((RoomSelectionActivity) baseActivity).openRoomBrands((RoomModel) obj);
                return;
        }
    }
}
