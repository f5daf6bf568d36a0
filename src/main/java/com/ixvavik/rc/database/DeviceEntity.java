/*
 * Holds one device's database row (identity, room, power and connection state, infrared code and
 * countdown timer) and lets it travel between Android components as a Parcelable. The
 * seven-argument constructor fills the identity fields and derives a display title. Instances
 * loaded by DeviceDaoImpl.getAllDevices or rebuilt by ParcelCreator then have their stored fields
 * assigned directly. writeToParcel and ParcelCreator's case 0 depend on the same field order, and
 * toMatchResult packages the infrared fields only when hasValidRemoteCode passes.
 */
package com.ixvavik.rc.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvavik.rc.model.IRMatchResult;

// 设备实体类
public final class DeviceEntity implements Parcelable {

    public int rowId; // 数据库行 ID（列名 id）

    public String deviceId;       // 设备ID
    public String name;           // 设备名称
    public String brandName;      // 品牌名称
    public String brandId;        // 品牌ID
    public String deviceTypeId;   // 设备类型
    public String roomName;       // 房间显示名称
    public String roomId;         // 房间ID
    public String title;          // 设备标题
    public boolean isOn;          // 设备开关状态
    public boolean isConnected;   // 连接状态
    public long createTime;       // 创建时间
    public long updateTime;       // 更新时间

    // IR 遥控信息（用于发送红外命令）
    public String remoteId; // 遥控器ID
    public String keyCode;  // 按键代码
    public String frequency; // 红外频率

    // 倒计时器信息（持久化保存）
    public long timerSetTime;      // 倒计时设置时间
    public long timerEndTime;      // 倒计时结束时间
    public int timerDurationMinutes; // 倒计时时长 (分钟)
    public boolean timerPowerOn;   // 倒计时结束后是否开机
    public boolean hasActiveTimer; // 是否有活跃的倒计时
    
    // 无参构造函数，供 Parcel 反序列化使用
    public DeviceEntity() {
    }
    
    // 构造函数
    public DeviceEntity(String deviceId, String name, String brandName, String brandId, 
                       String deviceTypeId, String roomName, String roomId) {
        this.deviceId = deviceId;
        this.name = name;
        this.brandName = brandName;
        this.brandId = brandId;
        this.deviceTypeId = deviceTypeId;
        this.roomName = roomName;
        this.roomId = roomId;
        
        // 生成设备标题：房间名的设备名
        if (roomName != null && !roomName.isEmpty() && name != null && !name.isEmpty()) {
            // When both room and name are non-empty, e.g. roomName "Bedroom" and name "TV", the
            // title is "Bedroom", then the separator character, then "TV". With an empty or null
            // room the title is just the name. With an empty or null name it is "" even when a
            // room is given.
            this.title = roomName + "的" + name;
        } else if (name != null && !name.isEmpty()) {
            this.title = name;
        } else {
            this.title = "";
        }
        // A newly built device starts switched off and marked connected.
        this.isOn = false;
        this.isConnected = true;
        // The two timestamps read the clock separately, so they can differ if the clock advances
        // between the calls.
        this.createTime = System.currentTimeMillis();
        this.updateTime = System.currentTimeMillis();
        
        // IR 遥控信息默认为 null
        this.remoteId = null;
        this.keyCode = null;
        this.frequency = null;
        
        // 倒计时器信息默认值
        this.timerSetTime = 0;
        this.timerEndTime = 0;
        this.timerDurationMinutes = 0;
        this.timerPowerOn = false;
        this.hasActiveTimer = false;
    }
    
    // 将 DeviceEntity 转换为 IRMatchResult（用于发送红外命令）
    public final IRMatchResult toMatchResult() {
        // Returns null whenever hasValidRemoteCode fails, so callers must check the result;
        // remoteId is passed as is and may itself be null.
        if (hasValidRemoteCode()) {
            return new IRMatchResult(remoteId, keyCode, frequency);
        }
        return null;
    }
    
    // 检查是否有有效的遥控码
    public final boolean hasValidRemoteCode() {
        // Both strings must be non-null and non-empty, and remoteId plays no part. For example,
        // keyCode "A1" with frequency "" gives false.
        return keyCode != null && !keyCode.isEmpty() && frequency != null && !frequency.isEmpty();
    }

    public boolean isOn() {
        return isOn;
    }

    public String getRoomName() {
        return roomName;
    }

    public boolean hasActiveTimer() {
        return hasActiveTimer;
    }

    public void setHasActiveTimer(boolean hasActiveTimer) {
        this.hasActiveTimer = hasActiveTimer;
    }

    public long getTimerEndTime() {
        return timerEndTime;
    }

    public void setTimerEndTime(long timerEndTime) {
        this.timerEndTime = timerEndTime;
    }

    public void setTimerSetTime(long timerSetTime) {
        this.timerSetTime = timerSetTime;
    }

    public int getTimerDurationMinutes() {
        return timerDurationMinutes;
    }

    public void setTimerDurationMinutes(int timerDurationMinutes) {
        this.timerDurationMinutes = timerDurationMinutes;
    }

    public boolean isTimerPowerOn() {
        return timerPowerOn;
    }

    public void setTimerPowerOn(boolean timerPowerOn) {
        this.timerPowerOn = timerPowerOn;
    }

    //获取设备类型
    public String getType() {
        // Returns the stored type id string, not a DeviceType object.
        return deviceTypeId;
    }

    @Override
    public final int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Write order is a contract: ParcelCreator case 0 reads these same 21 values in exactly
        // this order. Adding, removing or reordering a field here must be mirrored there, or every
        // later read shifts.
        dest.writeInt(this.rowId);
        dest.writeString(this.deviceId);
        dest.writeString(this.name);
        dest.writeString(this.brandName);
        dest.writeString(this.brandId);
        dest.writeString(this.deviceTypeId);
        dest.writeString(this.roomName);
        dest.writeString(this.roomId);
        dest.writeString(this.title);
        // Each boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.isOn ? 1 : 0));
        dest.writeByte((byte) (this.isConnected ? 1 : 0));
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeString(this.remoteId);
        dest.writeString(this.keyCode);
        dest.writeString(this.frequency);
        dest.writeLong(this.timerSetTime);
        dest.writeLong(this.timerEndTime);
        dest.writeInt(this.timerDurationMinutes);
        dest.writeByte((byte) (this.timerPowerOn ? 1 : 0));
        dest.writeByte((byte) (this.hasActiveTimer ? 1 : 0));
    }

    /**
     * Selector 0 makes ParcelCreator build DeviceEntity objects and DeviceEntity arrays.
     */
    public static final Creator<DeviceEntity> CREATOR = new ParcelCreator(0);
}
