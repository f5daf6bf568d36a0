/*
 * Rebuilds Parcelable objects from a Parcel, with the integer given to the constructor choosing
 * which class comes out: 0 gives DeviceEntity, 2 gives TabStripSavedState, and any other value
 * gives a DownloadRequest. createFromParcel must read fields in the same order the matching writer
 * wrote them. newArray returns an array of the class that the same selector produces.
 * DeviceEntity.CREATOR uses selector 0.
 */
package com.ixvavik.rc.database;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galtatec.baseutils.widget.TabStripSavedState;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; both methods switch on it, so they always agree on the class.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                // Starts from the no-argument constructor, so the seven-argument constructor's
                // title and timestamp defaults are never applied; every field comes from the
                // parcel.
                DeviceEntity deviceEntity = new DeviceEntity();
                // These reads mirror DeviceEntity.writeToParcel one for one, beginning with rowId.
                deviceEntity.rowId = parcel.readInt();
                deviceEntity.deviceId = parcel.readString();
                deviceEntity.name = parcel.readString();
                deviceEntity.brandName = parcel.readString();
                deviceEntity.brandId = parcel.readString();
                deviceEntity.deviceTypeId = parcel.readString();
                deviceEntity.roomName = parcel.readString();
                deviceEntity.roomId = parcel.readString();
                deviceEntity.title = parcel.readString();
                // Any byte other than 0 reads as true.
                deviceEntity.isOn = parcel.readByte() != 0;
                deviceEntity.isConnected = parcel.readByte() != 0;
                deviceEntity.createTime = parcel.readLong();
                deviceEntity.updateTime = parcel.readLong();
                deviceEntity.remoteId = parcel.readString();
                deviceEntity.keyCode = parcel.readString();
                deviceEntity.frequency = parcel.readString();
                deviceEntity.timerSetTime = parcel.readLong();
                deviceEntity.timerEndTime = parcel.readLong();
                deviceEntity.timerDurationMinutes = parcel.readInt();
                deviceEntity.timerPowerOn = parcel.readByte() != 0;
                deviceEntity.hasActiveTimer = parcel.readByte() != 0;
                return deviceEntity;
            // Left out (README): com.kyleduo.switchbutton.b is the served SwitchButton's package-private SavedState
            /*
            case 1:
                // The object is built from the parcel first, then its two fields are read after
                // whatever that constructor consumes.
                com.kyleduo.switchbutton.b switchState = new com.kyleduo.switchbutton.b(parcel);
                switchState.a = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
                switchState.b = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
                return switchState;
            */
            case 2:
                // The constructor consumes its own part of the parcel first. selectedIndex is read
                // after it, so the data must have been written in that same order.
                TabStripSavedState savedState = new TabStripSavedState(parcel);
                savedState.selectedIndex = parcel.readInt();
                return savedState;
            default:
                // Every selector without its own case lands here. The string fields get empty
                // defaults before the parcel values replace them; reads follow the order mainType,
                // subType, packageName, title, url, sourceType.
                com.ss.android.downloadlib.remote.DownloadRequest downloadRequest = new com.ss.android.downloadlib.remote.DownloadRequest();
                downloadRequest.packageName = "";
                downloadRequest.title = "";
                downloadRequest.url = "";
                downloadRequest.mainType = parcel.readInt();
                downloadRequest.subType = parcel.readInt();
                downloadRequest.packageName = parcel.readString();
                downloadRequest.title = parcel.readString();
                downloadRequest.url = parcel.readString();
                downloadRequest.sourceType = parcel.readInt();
                return downloadRequest;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                // Returns an array of the requested size whose elements all start as null, typed
                // to the class createFromParcel builds for this selector.
                return new DeviceEntity[size];
            // Left out (README): see case 1 above
            /*
            case 1:
                return new com.kyleduo.switchbutton.b[size];
            */
            case 2:
                return new TabStripSavedState[size];
            default:
                return new com.ss.android.downloadlib.remote.DownloadRequest[size];
        }
    }
}
