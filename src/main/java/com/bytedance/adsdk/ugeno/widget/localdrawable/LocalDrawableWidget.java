package com.bytedance.adsdk.ugeno.widget.localdrawable;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.widget.image.ImageWidget;
import com.bytedance.adsdk.ugeno.widget.image.RoundImageView;

/**
 * LocalDrawableWidget 本地图标 widget
 * <p>
 * 提供了本地 drawable 加载显示的能力, 具体如何获取路径由子类实现
 */
public abstract class LocalDrawableWidget extends ImageWidget {
    /**
     * Tint applied as a color filter on every refresh; it stays black until a textColor attribute
     * is parsed.
     */
    private int tintColor = Color.BLACK;

    public LocalDrawableWidget(Context context) {
        super(context);
    }

    /**
     * The parent handles every attribute first; textColor is also kept here as the tint color.
     */
    @Override
    public void applyAttribute(String attribute, String value) {
        super.applyAttribute(attribute, value);
        switch (attribute) {
            case "textColor":
                tintColor = com.bytedance.adsdk.ugeno.util.ColorUtils.parseColor(value);
                break;
        }
    }

    /**
     * 将资源转换为 local:// scheme 的地址
     */
    private String toLocalUri(String source) {
        String assertPath = resolveLocalPath(source);
        if (TextUtils.isEmpty(assertPath)) {
            // 本地路径错误处理
            return "";
        }
        return "local://" + assertPath;
    }

    /**
     * 读取本地资源的路径.
     *
     * @param source 资源标识
     * @return 读取到的 path, 为空时返回 ""
     */
    public abstract String resolveLocalPath(String source);

    /**
     * 刷新图片
     */
    @Override
    public void refreshImage() {
        // src is overwritten in place, so a later refresh passes the already converted URI back
        // into resolveLocalPath.
        src = toLocalUri(src);
        // The parent must have created a RoundImageView, because the view is cast to that type for
        // the tint and scaling; any other view type throws ClassCastException.
        super.refreshImage();
        ((RoundImageView) view).setColorFilter(tintColor);

        ((RoundImageView)view).setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * Reports the resource type of this widget as drawable.
     */
    @Override
    public String getResourceType() {
        return "drawable";
    }
}
