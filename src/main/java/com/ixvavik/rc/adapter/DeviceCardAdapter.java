/*
 * Shows the home fragment's devices as cards, followed by one add-device card at the end. The
 * position equal to devices.size() gets view type 1 and item_add_device; every earlier position is
 * a device card bound from devices. A device card shows the device name, a room label with the on
 * or off state, and a type icon. Its card and power icon clicks are wired to HomeFragment. When
 * itemWidth and itemHeight are both positive, every card is forced to that size.
 */
package com.ixvavik.rc.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.database.DeviceEntity;
import com.ixvavik.rc.fragment.HomeFragment;

import java.util.ArrayList;

public class DeviceCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public HomeFragment fragment;
    /**
     * Card size in pixels, set by the caller; if either value is 0 or less, the sizes from the
     * layout are kept.
     */
    public int itemWidth;
    public int itemHeight;
    /**
     * Filled by the caller; nothing in this class adds to it.
     */
    public final ArrayList devices = new ArrayList();

    @Override
    public final int getItemViewType(int i) {
        // Example with 3 devices: positions 0 to 2 are type 0, and position 3 is type 1, the add
        // card.
        return i == this.devices.size() ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1) {
            return new CardViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_device, viewGroup, false));
        }
        return new DeviceCardViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_device, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String name;
        if (viewHolder instanceof DeviceCardViewHolder) {
            DeviceEntity deviceEntity = (DeviceEntity) this.devices.get(i);
            DeviceCardViewHolder deviceCardViewHolder = (DeviceCardViewHolder) viewHolder;
            HomeFragment homeFragment = this.fragment;
            deviceCardViewHolder.device = deviceEntity;
            deviceCardViewHolder.titleView.setText(deviceEntity.name);

            String roomId = deviceEntity.roomId;
            // Known room ids map to fixed labels, while null and any unknown id share one default
            // label. The status text is that label, then " | ", then an on or off word.
            if (roomId != null) {
                switch (roomId) {
                    case "company":
                        name = "公司";
                        break;
                    case "dining_room":
                        name = "餐厅";
                        break;
                    case "bedroom":
                        name = "卧室";
                        break;
                    case "living_room":
                        name = "客厅";
                        break;
                    default:
                        name = "其他";
                        break;
                }
            } else {
                name = "其他";
            }
            deviceCardViewHolder.statusView.setText(name + " | " + (deviceEntity.isOn ? "开启" : "关闭"));
            String deviceTypeId = deviceEntity.deviceTypeId;
            int iconRes;
            // Only AC, FAN and STB have their own icon; null and every other type id use
            // ic_device_default.
            if (deviceTypeId != null) {
                switch (deviceTypeId) {
                    case "AC":
                        iconRes = R.mipmap.ic_device_ac;
                        break;
                    case "FAN":
                        iconRes = R.mipmap.ic_device_fan;
                        break;
                    case "STB":
                        iconRes = R.mipmap.ic_device_stb;
                        break;
                    default:
                        iconRes = R.mipmap.ic_device_default;
                        break;
                }
            } else {
                iconRes = R.mipmap.ic_device_default;
            }
            deviceCardViewHolder.iconView.setImageResource(iconRes);
            deviceCardViewHolder.updateStatus(deviceEntity.isOn);
            deviceCardViewHolder.cardView.setOnClickListener(new com.google.android.material.snackbar.a_2(2, homeFragment, deviceEntity));
            // Card taps and power taps use separate listeners. The power listener gets the holder
            // as well, so it has both the row and the device.
            deviceCardViewHolder.powerIconView.setOnClickListener(new MultiActionClickListener(0, deviceCardViewHolder, deviceEntity, homeFragment));
        } else if (viewHolder instanceof CardViewHolder) {
            CardViewHolder cardViewHolder = (CardViewHolder) viewHolder;
            HomeFragment homeFragment2 = this.fragment;
            cardViewHolder.cardView.setOnClickListener(new HomeClickListener(homeFragment2, 0));
        }
        // Applied to both card kinds after binding. If either size is unset, the layout's own
        // dimensions stay.
        if (this.itemWidth > 0 && this.itemHeight > 0) {
            ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
            layoutParams.width = this.itemWidth;
            layoutParams.height = this.itemHeight;
            viewHolder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final int getItemCount() {
        // One extra item for the trailing "add device" card
        return this.devices.size() + 1;
    }
}
