/*
 * Parcelable request sent over binder to the remote download service. writeToParcel writes
 * mainType, subType, packageName, title, url and sourceType in that order. Since a Parcel is read
 * by position, the reading side must follow the same order.
 */
package com.ss.android.downloadlib.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvavik.rc.database.ParcelCreator;

public final class DownloadRequest implements Parcelable {
    public static final Parcelable.Creator<DownloadRequest> CREATOR = new ParcelCreator(3);
    public int mainType;
    public String packageName;
    public int sourceType;
    public int subType;
    public String title;
    public String url;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Identity is mainType, subType and packageName alone; title, url and sourceType are ignored.
     * Two requests that differ only in url are therefore equal.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DownloadRequest.class != obj.getClass()) {
            return false;
        }
        DownloadRequest downloadRequest = (DownloadRequest) obj;
        if (this.mainType != downloadRequest.mainType || this.subType != downloadRequest.subType) {
            return false;
        }
        String str = this.packageName;
        if (str != null) {
            return str.equals(downloadRequest.packageName);
        }
        if (downloadRequest.packageName == null) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // hashCode uses the same three fields as equals. For example, mainType 1, subType 2 and a
        // null packageName give ((1*31)+2)*31 + 0 = 1023.
        int i = ((this.mainType * 31) + this.subType) * 31;
        String str = this.packageName;
        return (str != null ? str.hashCode() : 0) + i;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.mainType);
        parcel.writeInt(this.subType);
        parcel.writeString(this.packageName);
        parcel.writeString(this.title);
        parcel.writeString(this.url);
        parcel.writeInt(this.sourceType);
    }
}
