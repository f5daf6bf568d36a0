/*
 * Draws a temperature dial: a backdrop image, a gradient arc whose sweep grows with the value, a
 * knob image, the value and a room label. onSizeChanged lays out the backdrop, knob and arc
 * rectangle, and updateGradient must follow it because the shader is sized from that rectangle. A
 * touch becomes an angle measured clockwise from straight below the knob, then a whole degree
 * clamped to 16–30. With a listener set, a changed value goes to the hosting ACActivity, its
 * SeekBar and an IR command unless its powerOn flag is false.
 */
package com.ixvavik.rc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixvavik.rc.R;
import com.ixvavik.rc.ui.activity.RemoteControl.ACActivity;

/**
 * While a listener is set, the context must be an ACActivity, because onTouchEvent casts
 * getContext() to it.
 */
public class CircularTemperatureView extends View {

    // 默认温度值
    public int temperature = 26;

    // 温度范围
    public final int minTemperature = 16;
    /**
     * setTemperature and the touch handler both clamp temperature into this 16–30 range.
     */
    public final int maxTemperature = 30;

    // 样式属性
    public final float arcStrokeWidth = 40f;
    public boolean hotMode = false; // 热模式，默认为冷模式

    public final Paint arcPaint;
    public final Paint textPaint;
    public final Paint labelPaint;

    public final RectF arcRect = new RectF();
    public float centerX;
    /**
     * knobX and knobY mark the knob centre, used both to place the text and as the origin for
     * touch angles.
     */
    public float knobY;

    public Drawable dialDrawable;
    public final Drawable knobDrawable;

    public float knobX = 0; // 旋钮X坐标，初始值

    public float arcCenterX = 0f; // 弧形中心X坐标
    public float arcCenterY = 0f; // 弧形中心Y坐标

    public String roomName; // 房间名称，用于显示在温度值下方
    public TemperatureChangeListener temperatureListener;

    public CircularTemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStrokeWidth(arcStrokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND); // 线头为圆形

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#4DBDE5")); // 默认蓝色文字
        textPaint.setTextSize(36 * getResources().getDisplayMetrics().density); // 36dp
        textPaint.setTypeface(Typeface.create("DIN", Typeface.NORMAL)); // 用DIN字体
        textPaint.setTextAlign(Paint.Align.CENTER);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.parseColor("#749EAD")); // 默认浅蓝色标签
        labelPaint.setTextSize(14 * getResources().getDisplayMetrics().density); // 14dp
        labelPaint.setTextAlign(Paint.Align.CENTER);

        dialDrawable = ContextCompat.getDrawable(getContext(), R.drawable.temp_dial); // 控件底图
        knobDrawable = ContextCompat.getDrawable(getContext(), R.drawable.temp_knob); // 旋钮图标
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2f;

        // 底图居中，高度居中
        float size = Math.min(w, h) / 2f; // 半径
        // size is half the shorter side, so the backdrop is the largest centred square: for
        // 600×800, size 300 gives bounds (0,100)–(600,700).
        if (dialDrawable != null) {
            float top = h / 2f - size;
            float left = centerX - size;
            float right = centerX + size;
            float bottom = h / 2f + size;
            dialDrawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
        }

        // 旋钮距顶部60dp
        int knobTopPadding = (int) (60 * getResources().getDisplayMetrics().density);
        // The knob is pinned 60dp from the top rather than centred, shifted 3dp right, with its
        // radius a fixed fraction of size: size 300 gives about 179px, so at density 3 it spans y
        // 180–538 and knobY is about 359.
        if (knobDrawable != null) {
            float knobRadius = size * 0.5967742f;
            float knobOffset = 3 * getResources().getDisplayMetrics().density;
            knobX = centerX + knobOffset;
            knobDrawable.setBounds(
                    (int) (knobX - knobRadius),
                    knobTopPadding,
                    (int) (knobX + knobRadius),
                    (int) (knobTopPadding + knobRadius * 2)
            );
            knobY = knobTopPadding + knobRadius;

            // 弧形渐变区域，相对旋钮左移、上移3dp
            float arcRadius = knobRadius - arcStrokeWidth / 2f;
            // Subtracting half the 40px stroke puts the stroke's outer edge at knobRadius from the
            // arc centre: 179 − 20 = 159px.
            float arcOffset = 3 * getResources().getDisplayMetrics().density;
            arcCenterX = knobX - arcOffset;
            arcCenterY = knobY - arcOffset;
            arcRect.set(
                    arcCenterX - arcRadius, arcCenterY - arcRadius,
                    arcCenterX + arcRadius, arcCenterY + arcRadius
            );
        }
        // Must run after arcRect and the arc centre are set, since the gradient spans the
        // rectangle's height.
        updateGradient();
    }

    /**
     * Builds a vertical linear gradient from the top to the bottom of arcRect, with the end color
     * at both edges and the middle color across the centre row; CLAMP repeats the edge color
     * outside that span. Before the first layout the span has zero height.
     */
    public final void updateGradient() {
        // 定义渐变
        RectF rect = arcRect;
        Shader shader;
        float[] stops = new float[]{0f, 0.5f, 1f};
        if (hotMode) {
            int[] colors = new int[]{
                    Color.parseColor("#FF6B6B"),
                    Color.parseColor("#FFC870"),
                    Color.parseColor("#FF6B6B")
            };
            // 竖直方向渐变，沿弧形边缘
            shader = new LinearGradient(
                arcCenterX,
                arcCenterY - rect.height() / 2f,
                arcCenterX,
                arcCenterY + rect.height() / 2f,
                colors,
                stops,
                Shader.TileMode.CLAMP
            );
        } else {
            int[] colors = new int[]{
                    Color.parseColor("#4DBDE5"),
                    Color.parseColor("#C3A7FF"),
                    Color.parseColor("#4DBDE5")
            };
            // 竖直方向渐变，沿弧形边缘
            shader = new LinearGradient(
                arcCenterX,
                arcCenterY - rect.height() / 2f,
                arcCenterX,
                arcCenterY + rect.height() / 2f,
                colors,
                stops,
                Shader.TileMode.CLAMP
            );
        }
        arcPaint.setShader(shader);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制底图
        if (dialDrawable != null) {
            dialDrawable.draw(canvas);
        }

        // 绘制弧形
        float sweep = getProgressAngle();
        // 绘制弧线时，渐变只覆盖弧形区域
        canvas.drawArc(arcRect, 90, sweep, false, arcPaint);

        // 绘制旋钮
        if (knobDrawable != null) {
            knobDrawable.draw(canvas);
        }

        // 绘制温度文字，居中于旋钮，温度符号在数字前
        String tempText = "\u2103" + temperature; // ℃
        // The baseline sits textSize/3 − 25px below the knob centre, e.g. 36 − 25 = 11px at
        // density 3; the label below uses a raw 80px offset and reads "null温度" if setRoomName was
        // never called.
        canvas.drawText(tempText, knobX, knobY + textPaint.getTextSize() / 3 - 25f, textPaint);

        // 绘制房间名和温度标签
        canvas.drawText(roomName + "温度", knobX, knobY + 80f, labelPaint);
    }

    // 当前温度对应的弧形角度（按0~40度映射到整圆）
    private float getProgressAngle() {
        // Maps 0–40 onto one turn: 26 gives 26/40 × 359.9 ≈ 233.9°, 16 ≈ 144.0°, 30 ≈ 269.9°.
        // onDraw sweeps this far clockwise from 90°, straight below the arc centre.
        return temperature / 40f * 359.9f;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A disabled view, e.g. after setGrayed(true), returns false and leaves the event
        // unconsumed.
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float x = event.getX() - knobX;
            float y = event.getY() - knobY;
            float angle = (float) Math.toDegrees(Math.atan2(y, x));
            // atan2 runs clockwise on screen because y grows downward, and the two shifts move
            // zero to straight below the knob. Directly left: 180 → 90 → 10, clamped to 16;
            // directly right: 0 → 270 → 30.
            if (angle < 0) {
                angle += 360;
            }
            angle -= 90;
            if (angle < 0) {
                angle += 360;
            }

            // A full turn maps to 0..40; straight up (180) gives 20, clamped to 16..30 and then to the model's range.
            int newTemp = Math.round((angle / 360f) * 40f);
            newTemp = Math.min(maxTemperature, newTemp);
            newTemp = Math.max(minTemperature, newTemp);

            // Moves that round to the current value do nothing, so dragging within one degree
            // sends no commands.
            if (temperature != newTemp) {
                setTemperature(newTemp);
                // The listener is only tested for null; its method is not called here.
                if (temperatureListener != null) {
                    ACActivity acActivity = (ACActivity) getContext();
                    // The view has already changed before this check, so it is restored from the
                    // model while control is off.
                    if (!acActivity.powerOn) { // 不允许操作
                        setTemperature(acActivity.temperature);
                        return true;
                    }
                    // The activity's value is written first, then the SeekBar gets the offset from
                    // the activity's low temperature and the command is sent: with a low of 16, 22
                    // sets progress 6 and sends TEMP_22.
                    acActivity.temperature = newTemp;
                    // 同步SeekBar
                    int min = acActivity.getLowTemperature();
                    acActivity.temperatureSeekBar.setProgress(newTemp - min);
                    String ir = "TEMP_" + newTemp;
                    acActivity.sendIrWithFeedback(ir);
                    setTemperature(acActivity.temperature); // the send kept it in the model's range
                }
            }
            // Down and move are consumed even when the value did not change, so the view keeps
            // receiving the rest of the gesture.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setTemperature(int temp) {
        // 确保温度在有效范围内
        temp = Math.min(maxTemperature, temp);
        // E.g. 35 stores 30 and 10 stores 16; the view redraws even when the value is unchanged.
        temperature = Math.max(minTemperature, temp);
        invalidate();
    }

    public int getTemperature() {
        return temperature;
    }

    /**
     * 设置温度调节监听器
     * 
     * @param listener 温度变化监听器
     */
    public void setOnTemperatureChangeListener(TemperatureChangeListener listener) {
        this.temperatureListener = listener;
    }

    /**
     * 设置热模式或冷模式
     * 
     * @param hotMode true为热模式，false为冷模式
     */
    public void setHotMode(boolean hotMode) {
        this.hotMode = hotMode;
        if (hotMode) {
            dialDrawable = ContextCompat.getDrawable(getContext(), R.drawable.temp_dial_hot);
        } else {
            dialDrawable = ContextCompat.getDrawable(getContext(), R.drawable.temp_dial);
        }
        // 重新设置底图边界
        if (dialDrawable != null) {
            // Same formula as onSizeChanged, using the centerX of the last layout; before the
            // first layout width and height are 0, so the bounds stay empty until onSizeChanged
            // recomputes them.
            float size = Math.min(getWidth(), getHeight()) / 2f;
            float top = getHeight() / 2f - size;
            float left = centerX - size;
            float right = centerX + size;
            float bottom = getHeight() / 2f + size;
            dialDrawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
        }
        // 更新温度数字和标题颜色
        if (hotMode) {
            textPaint.setColor(Color.parseColor("#FE8168")); // 热模式数字
            labelPaint.setColor(Color.parseColor("#AD7C74")); // 热模式标题
        } else {
            textPaint.setColor(Color.parseColor("#4DBDE5")); // 冷模式数字
            labelPaint.setColor(Color.parseColor("#749EAD")); // 冷模式标题
        }
        // 更新渐变颜色
        updateGradient();
        invalidate();
    }

    /**
     * 设置置灰状态，同时对圆弧、底图、旋钮、文字都置灰
     */
    public void setGrayed(boolean grayed) {
        // A null filter clears earlier filters when ungraying; graying also calls
        // setEnabled(false), which makes onTouchEvent ignore touches until setGrayed(false).
        ColorMatrixColorFilter filter = null;
        if (grayed) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0f);
            filter = new ColorMatrixColorFilter(matrix);
            setAlpha(0.5f);
        } else {
            setAlpha(1.0f);
        }
        // 对弧形、文字画笔设置滤镜
        arcPaint.setColorFilter(filter);
        textPaint.setColorFilter(filter);
        labelPaint.setColorFilter(filter);
        // 对底图和旋钮设置滤镜
        if (dialDrawable != null) dialDrawable.mutate().setColorFilter(filter);
        // mutate() keeps both filters off other users of the same drawable resources.
        if (knobDrawable != null) knobDrawable.mutate().setColorFilter(filter);
        // 禁止交互
        setEnabled(!grayed);
        invalidate();
    }

    /**
     * 设置房间名称
     * 
     * @param name 房间名称
     */
    public void setRoomName(String name) {
        // Takes effect on the next redraw, since this does not invalidate.
        this.roomName = name;
    }
}
