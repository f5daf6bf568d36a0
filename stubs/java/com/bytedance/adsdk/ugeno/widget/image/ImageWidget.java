/* Stand-in for the ad SDK's ugeno template engine image widget (no behaviour). */
package com.bytedance.adsdk.ugeno.widget.image;

import android.content.Context;
import android.view.View;

public abstract class ImageWidget {
    public String src;
    public View view;

    public ImageWidget(Context context) {
        this.view = new RoundImageView(context);
    }

    public void applyAttribute(String attribute, String value) {
    }

    public void refreshImage() {
    }

    public String getResourceType() {
        return "image";
    }
}
