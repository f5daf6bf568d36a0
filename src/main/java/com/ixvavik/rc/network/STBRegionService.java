/*
 * Answers queries for province and operator data from StbDataService without blocking the caller.
 * Each query method submits a task to a shared cached thread pool. The task reads the data and
 * logs it, then posts onSuccess or onFailure(-1, message) through a main-looper Handler, and a
 * null callback is skipped. cleanup shuts the pool down, after which any further query call makes
 * execute throw RejectedExecutionException on the caller's thread.
 */
package com.ixvavik.rc.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ixvavik.rc.database.StbDataService;
import com.ixvavik.rc.model.Operator;
import com.ixvavik.rc.model.Province;
import com.ixvavik.rc.network.interfaces.STBRegionApi;
import com.ixvavik.rc.network.interfaces.STBRegionCallback;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 机顶盒地区服务实现类
 * 负责查询机顶盒支持的地区和运营商信息
 */
public class STBRegionService implements STBRegionApi {

    private static final String TAG = "STBRegionService";

    private Context context;
    private StbDataService stbDataService;
    private ExecutorService executor;
    private Handler mainHandler;

    public STBRegionService(Context context) {
        this.context = context;
        this.stbDataService = new StbDataService(context);
        // A cached pool creates threads on demand and reuses idle ones, so queries made at the
        // same time run in parallel instead of waiting in a queue.
        this.executor = Executors.newCachedThreadPool();
        // Every callback is posted here, so callers receive results on the main thread even though
        // the work runs on pool threads.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 清理资源，关闭线程池
     */
    public void cleanup() {
        // shutdown lets queries already submitted finish and still post their callbacks, and a
        // second call to cleanup does nothing.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
    }

    @Override
    public void getAllSupportedRegions(STBRegionCallback<List<Province>> callback) {
        executor.execute(() -> {
            try {
                Log.d(TAG, "开始查询所有支持机顶盒的地区");

                // 查询所有省份
                List<Province> provinces = stbDataService.getProvinces();
                // A null list from the data service makes size() throw, and the catch below turns
                // that into onFailure.
                Log.d(TAG, "查询到 " + provinces.size() + " 个省份");

                // 打印省份信息
                for (Province province : provinces) {
                    Log.d(TAG, "省份: " + province.getProvinceName() + " (ID: " + province.getProvinceId() + 
                          "), 城市数量: " + (province.getCities() != null ? province.getCities().size() : 0));
                }

                // 在主线程中回调
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onSuccess(provinces);
                    }
                });

            } catch (Exception e) {
                Log.e(TAG, "查询地区信息失败", e);
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onFailure(-1, "查询地区信息失败: " + e.getMessage());
                    }
                });
            }
        });
    }

    @Override
    public void getOperatorsByLocation(String province, String city, STBRegionCallback<List<Operator>> callback) {
        executor.execute(() -> {
            try {
                Log.d(TAG, "查询运营商: 省份=" + province + ", 城市=" + city);

                // 根据省份和城市查询运营商
                List<Operator> operators = stbDataService.queryOperators(province, city);
                Log.d(TAG, "查询到 " + operators.size() + " 个运营商");

                // 打印运营商信息
                for (Operator operator : operators) {
                    // Type 0 is labelled as the match flow and every other value as the
                    // device-list flow; here the label is only used for logging.
                    String typeDesc = operator.getType() == 0 ? "match流程" : "设备列表流程";
                    Log.d(TAG, "运营商: " + operator.getName() +
                        " (ID: " + operator.getId() +
                        ", SPID: " + operator.getSpid() +
                        ", 类型: " + operator.getType() +
                        " - " + typeDesc + ")");
                }

                // 在主线程中回调
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onSuccess(operators);
                    }
                });

            } catch (Exception e) {
                Log.e(TAG, "查询运营商信息失败", e);
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onFailure(-1, "查询运营商信息失败: " + e.getMessage());
                    }
                });
            }
        });
    }

    @Override
    public void getOperatorsByLocationId(String provinceId, String cityId, STBRegionCallback<List<Operator>> callback) {
        executor.execute(() -> {
            try {
                Log.d(TAG, "根据ID查询运营商: 省份ID=" + provinceId + ", 城市ID=" + cityId);

                // ID到名称的映射逻辑
                String provinceName = StbDataService.provinceNameByCode(provinceId);
                // This placeholder stays in place when cityId is null, or when the code is
                // unmapped and no province name was found.
                String cityName = "未知城市";
                
                // Four municipality codes map to fixed names, and any other code reuses the
                // province name. For example, "310100" gives 上海市, while "440100" with a found
                // province name queries that province name twice.
                if (cityId != null) {
                    switch (cityId) {
                        case "110100":
                            cityName = "北京市";
                            break;
                        case "310100":
                            cityName = "上海市";
                            break;
                        case "120100":
                            cityName = "天津市";
                            break;
                        case "500100":
                            cityName = "重庆市";
                            break;
                        default:
                            if (provinceName != null) {
                                cityName = provinceName; // 用省份名作为城市名的默认值
                            }
                            break;
                    }
                }

                // 根据名称查询运营商
                List<Operator> operators = stbDataService.queryOperators(provinceName, cityName);
                Log.d(TAG, "查询到 " + operators.size() + " 个运营商");

                // 在主线程中回调
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onSuccess(operators);
                    }
                });

            } catch (Exception e) {
                Log.e(TAG, "根据ID查询运营商信息失败", e);
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onFailure(-1, "查询运营商信息失败: " + e.getMessage());
                    }
                });
            }
        });
    }
}
