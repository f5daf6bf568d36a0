/*
 * Carries one deferred action for a Handler: taskType picks which call run makes, and target and
 * payload are that call's two untyped arguments. run casts both to the types its branch expects,
 * so a mismatched pair fails with ClassCastException only when the runnable executes, not when it
 * is built.
 */
package com.ixvavik.rc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.sigmob.sdk.videoAd.m;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.WindAdError;

import org.libpag.PAGFile;

public final class DispatchRunnable implements Runnable {
    /**
     * 类型：
     * 0 - Toast
     * 1 - m.d0
     * 2 - WindSplashAD
     * 其他 - PAGFile LoadListener
     */
    public final int taskType;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(int taskType, Object target, Object payload) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    
    // PAGFile 专用构造函数
    public DispatchRunnable(String filePath, PAGFile.LoadListener listener) {
        // 3 matches no case in run, so this constructor always leads to the default branch.
        this.taskType = 3;
        this.target = listener;
        this.payload = filePath;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                // Toast 任务：target=Context, payload=String
                Context context = (Context) target;
                String text = (String) payload;
                // ToastUtils.showTextToast posts this type from non-main threads; it shows through
                // the application context, like the direct path there.
                Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                break;
                
            case 1:
                // target=m, payload=Bitmap
                m videoAd = (m) target;
                Bitmap bitmap = (Bitmap) payload;
                m.d0(videoAd, bitmap);
                break;
                
            case 2:
                // WindSplashAD 任务：target=WindSplashAD, payload=WindAdError
                WindSplashAD splashAd = (WindSplashAD) target;
                WindAdError error = (WindAdError) payload;
                // Cases 1 and 2 pass target first and payload second to a static method on the
                // target's own class.
                WindSplashAD.k(splashAd, error);
                break;
                
            default:
                // PAGFile LoadListener 任务：target=LoadListener, payload=filePath
                PAGFile.LoadListener listener = (PAGFile.LoadListener) target;
                String filePath = (String) payload;
                PAGFile.b(filePath, listener);
                break;
        }
    }
}
