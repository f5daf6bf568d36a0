/*
 * Saved view state that adds a selected index to the parent's state.
 */
package com.galtatec.baseutils.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.ixvavik.rc.database.ParcelCreator;

public final class TabStripSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<TabStripSavedState> CREATOR = new ParcelCreator(2);
    public int selectedIndex;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The index follows the superclass data in the parcel, so a reader has to take the parent
        // state first and then this int.
        parcel.writeInt(this.selectedIndex);
    }

    public TabStripSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public TabStripSavedState(Parcel parcel) {
        super(parcel);
    }
}
