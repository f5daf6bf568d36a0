/* Stand-in for the ad SDK's ugeno template engine image view (no behaviour). */
package com.bytedance.adsdk.ugeno.widget.image;

import android.content.Context;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    public RoundImageView(Context context) {
        super(context);
    }
}
