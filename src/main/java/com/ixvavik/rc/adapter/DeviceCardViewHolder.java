/*
 * Keeps the views of one device card and repaints them for a chosen power state. updateStatus
 * reads the bound device's room id and type id, then sets the status text, text colours, card
 * background and elevation, type icon and power icon. One call fully redraws the card for either
 * state.
 */
package com.ixvavik.rc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.database.DeviceEntity;

public final class DeviceCardViewHolder extends RecyclerView.ViewHolder {

    public final CardView cardView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView statusView;
    public final ImageView powerIconView;
    /**
     * Device this card shows. Binding code assigns it, and updateStatus reads it with no null
     * check, so it must be set before any repaint.
     */
    public DeviceEntity device;

    public DeviceCardViewHolder(View view) {
        super(view);
        this.cardView = view.findViewById(R.id.device_card);
        this.iconView = view.findViewById(R.id.device_icon);
        this.titleView = view.findViewById(R.id.device_title);
        this.statusView = view.findViewById(R.id.device_status);
        this.powerIconView = view.findViewById(R.id.iv_power);
    }

    /**
     * isOn is the state to draw and can differ from device.isOn. The toggle listener calls this
     * with the requested state before the IR send, and the entity is changed only afterwards.
     */
    public final void updateStatus(boolean isOn) {
        String roomLabel;
        String roomId = this.device.roomId;
        // A null room id and any id outside the four known rooms both fall back to the same
        // "other" label, so the status line always gets a room label.
        if (roomId != null) {
            switch (roomId) {
                case "bedroom":
                    roomLabel = "卧室";
                    break;
                case "company":
                    roomLabel = "公司";
                    break;
                case "dining_room":
                    roomLabel = "餐厅";
                    break;
                case "living_room":
                    roomLabel = "客厅";
                    break;
                default:
                    roomLabel = "其他";
                    break;
            }
        } else {
            roomLabel = "其他";
        }

        String statusText = isOn ? "开启" : "关闭";
        String fullStatus = android.support.v4.media.a_2.C(roomLabel, " | ", statusText);
        this.statusView.setText(fullStatus);

        // On and off use different title and status colours; in the off state both texts share one
        // colour.
        int titleColor = isOn ? -15066598 : -10066330;
        this.titleView.setTextColor(titleColor);

        int statusColor = isOn ? -13421773 : -10066330;
        this.statusView.setTextColor(statusColor);

        if (isOn) {
            this.cardView.setBackgroundResource(R.drawable.bg_landgrid);
            this.cardView.setCardElevation(6.0f);
        } else {
            this.cardView.setBackgroundResource(R.drawable.bg_landgrid_off);
            this.cardView.setCardElevation(2.0f);
        }

        int iconRes;
        String deviceTypeId = this.device.deviceTypeId;
        if (deviceTypeId != null) {
            // Two-step lookup: the id is first mapped to an index (-1 when unmatched), and the
            // index then picks the icon. For example, "FAN" gives 1 and the fan icon, while an id
            // such as "TV" stays -1 and gets the default icon.
            int typeHash = -1;
            switch (deviceTypeId) {
                case "AC": typeHash = 0; break;
                case "FAN": typeHash = 1; break;
                case "STB": typeHash = 2; break;
            }
            switch (typeHash) {
                case 0: iconRes = R.mipmap.landscape_ac; break;
                case 1: iconRes = R.mipmap.landscape_fan; break;
                case 2: iconRes = R.mipmap.landscape_stb; break;
                default: iconRes = R.mipmap.landscape_xiaoai; break;
            }
        } else {
            iconRes = R.mipmap.landscape_xiaoai;
        }
        this.iconView.setImageResource(iconRes);

        int powerIconRes = isOn ? R.mipmap.power_on : R.mipmap.power_off;
        this.powerIconView.setImageResource(powerIconRes);
    }
}
