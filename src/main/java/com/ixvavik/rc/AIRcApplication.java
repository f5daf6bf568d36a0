/*
 * Application subclass that keeps a static instance of itself and does only light setup in
 * onCreate. The heavy work is in initPrivacyCompliance, which is called separately with a Context
 * that may be MainActivity, and which runs once per process behind the initialized flag. In order,
 * it loads consultant items from resource arrays, then starts analytics, the ad SDK and Umeng,
 * then restores or creates a visitor login and starts data preloading. After that it records
 * first-launch IR capability, requests app and ad config, writes first-launch defaults, and
 * finally asks MainActivity to check its splash ad.
 */
package com.ixvavik.rc;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;

import com.ixvavik.ad.gromore.manager.TTAdManagerHolder;
import com.ixvavik.module.gravity.helper.GravityAnalytics;
import com.ixvavik.rc.assistant.AssistantConfig;
import com.ixvavik.rc.assistant.internal.bean.AssistantItem;
import com.ixvavik.rc.assistant.internal.manager.AssistantManager;
import com.ixvavik.rc.assistant.internal.manager.ManagerHolder;
import com.ixvavik.rc.database.StbDataService;
import com.ixvavik.rc.manager.AnalyticsManager;
import com.ixvavik.rc.manager.AppConfigManager;
import com.ixvavik.rc.manager.AppTaskManager;
import com.ixvavik.rc.manager.CallbackAdapter;
import com.ixvavik.rc.manager.VisitorLoginCallback;
import com.ixvavik.rc.manager.VisitorSession;
import com.ixvavik.rc.network.interfaces.AdConfigApi;
import com.ixvavik.rc.network.interfaces.AppConfigApi;
import com.ixvavik.rc.network.interfaces.VisitorLoginApi;
import com.ixvavik.rc.ui.activity.MainActivity;
import com.ixvavik.rc.utils.AndroidUtils;
import com.ss.android.downloadlib.DownloadServiceHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.concurrent.Executors;

import okhttp3.internal.platform.d;
import okhttp3.internal.platform.l;

public class AIRcApplication extends Application {
    /**
     * Assigned in onCreate. getContext throws NullPointerException if it is called before then.
     */
    public static AIRcApplication instance;
    public SharedPreferences prefs;
    /**
     * Set true only at the end of initPrivacyCompliance, after which later calls return at once.
     */
    public boolean initialized = false;

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // permitAll lifts StrictMode thread checks, so disk and network work on the main thread
        // carries no penalty.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        instance = this;
        // Private preferences file named after the package. It holds pref_first_launch.
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        com.bytedance.b.iz.d.e = displayMetrics.density;
        // This line reads the density stored on the line above, so the order matters. Example:
        // 1080 px at density 3.0 gives 360 dp, and 360 / 360 = 1.0. 1440 px at 3.5 gives about
        // 411.4 / 360 ≈ 1.143.
        com.bytedance.b.iz.d.d_3 = (displayMetrics.widthPixels / com.bytedance.b.iz.d.e) / 360.0f;
    }
    public final void initPrivacyCompliance(Context context) {
        if (initialized) {
            Log.d("AIRcApplication", "隐私相关初始化已完成，跳过重复初始化");
            return;
        }

        Log.d("AIRcApplication", "开始隐私合规初始化");

        // 首次调用时从资源加载顾问数据
        AssistantConfig assistantConfig = AssistantConfig.getInstance();
        // Consultants load only while enabled is false. Setting it true afterwards keeps later
        // calls from adding duplicates.
        if (!assistantConfig.enabled) {
            AssistantManager assistantManager = ManagerHolder.manager;
            Context applicationContext = getApplicationContext();
            TypedArray array = null;
            try {
                // The five arrays are read in parallel, with length taken from the heads array.
                // Every other array, and AssistantManager.consultantIds, needs at least that many
                // entries. If one is shorter, ArrayIndexOutOfBoundsException escapes the method,
                // because this try has only a finally, and initialized stays false.
                array = applicationContext.getResources().obtainTypedArray(l.m("consultant_heads"));
                int length = array.length();
                String[] texts = applicationContext.getResources().getStringArray(l.m("consultant_texts"));
                String[] describes = applicationContext.getResources().getStringArray(l.m("consultant_describes"));
                String[] defaultAsks = applicationContext.getResources().getStringArray(l.m("consultant_default_ask"));
                String[] defaultAnswers = applicationContext.getResources().getStringArray(l.m("consultant_default_answer"));
                for (int i = 0; i < length; i++) {
                    AssistantItem item = new AssistantItem();
                    item.type = -1;
                    item.title = "";
                    item.content = "";
                    item.extra = "";
                    // type ends up holding the head's resource id, or the default consultant
                    // mipmap if that entry has none.
                    item.type = array.getResourceId(i, R.mipmap.ic_consultant_default);
                    int consultantId = AssistantManager.consultantIds[i];
                    item.title = texts[i];
                    item.content = describes[i];
                    item.extra = defaultAsks[i];
                    String defaultAnswer = defaultAnswers[i];
                    assistantManager.consultants.add(item);
                }
            } finally {
                if (array != null) {
                    // Recycled in finally so the TypedArray is released even when indexing throws.
                    array.recycle();
                }
            }
            assistantManager.initialized = true;
            assistantConfig.enabled = true;
        }
        d.o(this);

        // 初始化引力引擎
        Log.d("AIRcApplication", "初始化引力引擎数据分析SDK");
        try {
            AnalyticsManager.getInstance();
            try {
                // The inner catch logs a failure in the engine setup, and the outer catch covers
                // AnalyticsManager.getInstance. In both cases the rest of the initialization goes
                // on.
                GravityAnalytics.initAnalytics(this);
            } catch (Exception e) {
                Log.e("GEManager", "引力引擎初始化失败", e);
            }
            Log.d("AIRcApplication", "引力引擎初始化完成");
        } catch (Exception e) {
            Log.e("AIRcApplication", "引力引擎初始化失败", e);
        }

        // 初始化广告SDK
        Log.d("AIRcApplication", "开始初始化广告SDK");
        try {
            // init must run before start. A failure in either is logged and skipped.
            TTAdManagerHolder.init(this, "YOUR_PANGLE_APP_ID");
            TTAdManagerHolder.start(this);
            Log.d("AIRcApplication", "广告SDK初始化成功，App ID: YOUR_PANGLE_APP_ID");
        } catch (Exception e) {
            Log.e("AIRcApplication", "广告SDK初始化失败", e);
        }

        UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);

        // 关闭友盟日志输出，避免日志打印
        UMConfigure.setLogEnabled(false);

        // 启用传输加密（重要）
        UMConfigure.setEncryptEnabled(true);

        // 30000 ms means a return to the app within 30 seconds continues the same Umeng session.
        MobclickAgent.setSessionContinueMillis(30000L);

        // 设置页面收集模式为手动方式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);

        // 访客登录或恢复已有登录状态
        VisitorSession session = VisitorSession.getInstance(this);
        DownloadServiceHelper loginHandler = new DownloadServiceHelper(12);

        // Both ids default to 0 when they are absent. A new visitor login is sent only when
        // neither id is positive, and otherwise the stored session is reused.
        int guestId = session.prefs.getInt("guest_id", 0);
        int userId = session.prefs.getInt("user_id", 0);

        if (guestId <= 0 && userId <= 0) {
            VisitorLoginCallback callback = new VisitorLoginCallback(session, loginHandler);
            VisitorLoginApi.visitorLogin(session.appContext, callback);
        } else {
            session.getUserDisplayId();
            DownloadServiceHelper.initGravityEngine(session.loginModel);
        }
        Log.d("AIRcApplication", "开始预加载数据");
        AppTaskManager dataPreloadManager;
        // Lazy singleton guarded by the class lock, so concurrent callers share one manager with
        // one single-thread executor.
        synchronized (AppTaskManager.class) {
            if (AppTaskManager.instance == null) {
                AppTaskManager manager = new AppTaskManager();
                manager.started = false;
                manager.ready = false;
                Context applicationContext = getApplicationContext();
                manager.executor = Executors.newSingleThreadExecutor();
                manager.database = new StbDataService(applicationContext);
                AppTaskManager.instance = manager;
            }
            dataPreloadManager = AppTaskManager.instance;
        }
        // started is set before the task is submitted, so a later call skips the submit while the
        // task is running or once ready is set.
        if (!dataPreloadManager.started && !dataPreloadManager.ready) {
            dataPreloadManager.started = true;
            Log.d("DataPreloadManager", "开始数据预加载...");
            dataPreloadManager.executor.execute(new androidx.constraintlayout.helper.widget.a_2(dataPreloadManager, 14));
        } else {
            Log.d("DataPreloadManager", "预加载已在进行中或已完成");
        }
        // 在独立线程中执行后台任务
        new Thread(new androidx.constraintlayout.helper.widget.a_2(this, 12)).start();
        // 检测红外设备并上传埋点事件
        try {
            // Default true, so a fresh install counts as a first launch. Exceptions are caught so
            // a failure in IR detection or tracking does not stop initialization.
            boolean isFirstLaunch = prefs.getBoolean("pref_first_launch", true);
            if (isFirstLaunch) {
                Log.d("AIRcApplication", "首次安装，开始检测手机红外功能状态");
                // 检测手机红外功能状态
                boolean hasIrEmitter = AndroidUtils.hasIrEmitter(this);

                // 构建事件参数并上传（以boolean格式）
                HashMap<String, Object> irEventParams = new HashMap<>();
                irEventParams.put("has_ir_prop", hasIrEmitter);
                AnalyticsManager.getInstance();
                AnalyticsManager.trackEvent("has_ir_func_event", irEventParams);

                Log.d("AIRcApplication", "首次安装红外功能状态埋点上传完成: " + hasIrEmitter);
            } else {
                Log.d("AIRcApplication", "非首次安装，跳过红外功能状态埋点上传");
            }
        } catch (Exception e) {
            Log.e("AIRcApplication", "上传手机红外功能状态埋点失败", e);
        }
        // 拉取应用配置和广告配置
        Log.d("AIRcApplication", "开始拉取应用配置");
        
        AppConfigManager appConfigManager = AppConfigManager.getInstance();
        // The request's callback wraps the config manager, the context and this local callback.
        AppConfigCallback appConfigCallback = new AppConfigCallback(context);
        AppConfigApi.queryAppCustomConfig(context,
            new com.ixvavik.rc.manager.AppConfigCallback(appConfigManager, context, appConfigCallback));
        
        // 拉取广告配置
        AdConfigApi.queryAdConfig(context, new AdConfigCallback(this, context));

        // 首次安装时初始化基础设置
        boolean isFirstLaunch = prefs.getBoolean("pref_first_launch", true);
        if (isFirstLaunch) {
            Log.d("AIRcApplication", "首次启动，初始化基础设置");
            
            CallbackAdapter adapter = CallbackAdapter.getInstance(this);
            // 初始化声音设置（默认false）
            ((SharedPreferences) adapter.target).edit().putBoolean("key_sound_enabled", false).apply();
            
            // 初始化震动设置（默认true）
            ((SharedPreferences) adapter.target).edit().putBoolean("vibration_enabled", true).apply();
            
            // 更新首次启动标记
            prefs.edit().putBoolean("pref_first_launch", false).apply();
            
            Log.d("AIRcApplication", "基础设置初始化完成，首次启动标记已设置为 false");
        }

        // Reached only when no earlier step threw out of the method. Otherwise the next call runs
        // everything again.
        initialized = true;
        Log.d("AIRcApplication", "隐私合规初始化完成");
        
        // 通知MainActivity检查开屏广告
        try {
            // 检查调用方是否为MainActivity
            if (context instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) context;
                // 在主线程中执行开屏广告检查
                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mainActivity.checkAndShowSplashAd();
                    }
                });
            }
        } catch (Exception e) {
            Log.e("AIRcApplication", "通知MainActivity检查开屏广告失败", e);
        }
    }
}
