/*
 * Full-screen launch screen that plays a PAG animation from assets and moves to MainActivity after
 * three seconds. onCreate hides the system bars, loads and starts the animation, and schedules the
 * jump on the main looper; the jump is scheduled whether or not the animation loaded. onPause and
 * onResume pause and resume playback, onDestroy stops it and drops the view, and Back is ignored
 * so the splash cannot be dismissed early.
 */
package com.ixvavik.rc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.ixvavik.rc.R;

import org.libpag.PAGFile;
import org.libpag.PAGView;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";
    private static final int SPLASH_DURATION = 3000; // 启动页显示时长（毫秒）

    // PAG 动画视图
    public PAGView animationView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置全屏，并隐藏状态栏和导航栏
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        final WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (controller != null) {
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }

        setContentView(R.layout.activity_splash);

        // Any failure here is logged and swallowed, so the timed jump below is still scheduled.
        try {
            // 初始化 PAG 动画视图
            animationView = findViewById(R.id.pag_animation);

            // 加载 PAG 文件
            PAGFile pagFile = PAGFile.Load(getAssets(), "pag/bg_splash.pag");
            if (pagFile != null) {
                Log.d(TAG, "PAG文件加载成功");
                animationView.setComposition(pagFile);

                // 启动动画
                animationView.play();

                Log.d(TAG, "PAG动画开始播放");

            } else {
                Log.e(TAG, "PAG文件加载失败");
            }

        } catch (Exception e) {
            Log.e(TAG, "初始化PAG动画时发生异常: " + e.getMessage(), e);
        }

        // 使用Handler延迟跳转
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, SPLASH_DURATION);
    }

    // 禁用返回键
    @Override
    public final void onBackPressed() {
        // 空实现，禁止返回
    }

    // 管理生命周期以控制动画
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 释放PAG动画资源
        if (animationView != null) {
            animationView.stop();
            // Setting the field to null makes any later onPause or onResume call skip the view.
            animationView = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // 暂停 PAG 动画
        if (animationView != null) {
            animationView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 恢复 PAG 动画
        if (animationView != null) {
            animationView.play();
        }
    }
}
