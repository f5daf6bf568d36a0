/*
 * Runs one data setup for StbDataService, chosen by mode. Mode 0 checks the province and city
 * tables, wipes all three tables and reimports from assets only when data is missing or
 * incomplete, and seeds mock data if that fails; any other mode always clears the in-memory caches
 * and the tables and reimports. Both paths hold the service's initLock while working, set
 * dataReady when a path succeeds, and wake threads waiting on that lock.
 */
package com.ixvavik.rc.database;

import android.util.Log;

// STB数据初始化任务
public final class StbDataInitTask implements Runnable {

    /**
     * 0 selects the guarded setup; every other value selects the forced rebuild.
     */
    public final int mode;
    public final StbDataService manager;

    public StbDataInitTask(StbDataService manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                StbDataService manager = this.manager;
                synchronized (manager.initLock) {
                    // With the lock held, a run after data is ready does nothing; a run after both
                    // import and mock seeding failed retries, since the flag stayed false.
                    if (!manager.dataReady) {
                        try {
                            // 检查数据库是否已有数据
                            int provinceCount = manager.database.getMiProvinceDao().countProvinces();
                            int cityCount = manager.database.getModelDao().countCities();

                            Log.d("STBDataService", "当前数据状态 - 省份: " + provinceCount + ", 城市: " + cityCount);

                            boolean needReimport = false;

                            // A reimport is needed when there are no provinces, when provinces
                            // exist but no cities do, or when any single province has zero cities;
                            // 34 provinces and 300 cities with one province at 0 still trigger a
                            // full wipe.
                            if (provinceCount == 0) {
                                Log.d("STBDataService", "没有省份数据，需要初始化");
                                needReimport = true;
                            } else if (cityCount == 0) {
                                Log.d("STBDataService", "有省份但没有城市数据，可能数据不完整，强制重新初始化");
                                needReimport = true;
                            } else {
                                // 检查是否所有省份都有城市数据
                                for (Object item : manager.database.getMiProvinceDao().getAllProvinces()) {
                                    ProvinceEntity province = (ProvinceEntity) item;
                                    int cityCountForProvince = manager.database.getModelDao().countCitiesByProvince(province.provinceId);
                                    if (cityCountForProvince == 0) {
                                        Log.w("STBDataService", "省份 " + province.provinceName + " (" + province.provinceId + ") 没有城市数据");
                                        needReimport = true;
                                        break;
                                    }
                                }

                                if (needReimport) {
                                    Log.d("STBDataService", "检测到数据不完整，强制重新初始化");
                                } else {
                                    Log.d("STBDataService", "数据完整，无需重复导入");
                                }
                            }

                            if (needReimport) {
                                Log.d("STBDataService", "开始清除旧数据并重新导入...");

                                // 清除所有数据
                                manager.database.getMiProvinceDao().deleteAll();
                                manager.database.getModelDao().deleteAll();
                                manager.database.getMiCityDao().deleteAllBrands();

                                // 重新导入数据
                                manager.importFromAssets();

                                // 再次验证
                                int newProvinceCount = manager.database.getMiProvinceDao().countProvinces();
                                int newCityCount = manager.database.getModelDao().countCities();
                                int newBrandCount = manager.database.getMiCityDao().countStbBrands();

                                Log.d("STBDataService", "数据重新导入完成 - 省份: " + newProvinceCount + ", 城市: " + newCityCount + ", 品牌: " + newBrandCount + " (运营商数据直接从assets查询)");

                                // The brand count is only logged; empty provinces or cities count
                                // as a failed import, and the throw leads to the mock-data
                                // fallback below.
                                if (newProvinceCount == 0) {
                                    throw new RuntimeException("Assets数据导入失败，没有省份数据");
                                }
                                if (newCityCount == 0) {
                                    throw new RuntimeException("Assets数据导入失败，没有城市数据");
                                }
                            }

                            // Also reached when the existing data was complete and nothing was
                            // reimported.
                            manager.dataReady = true;
                        } catch (Exception e) {
                            Log.e("STBDataService", "初始化数据失败", e);
                            Log.w("STBDataService", "回退到模拟数据初始化");
                            try {
                                // If mock seeding throws too, dataReady stays false and the next
                                // mode-0 run tries again.
                                manager.seedMockData();
                                manager.dataReady = true;
                                Log.d("STBDataService", "模拟数据初始化完成");
                            } catch (Exception ex) {
                                Log.e("STBDataService", "模拟数据初始化也失败", ex);
                            }
                        }
                        // Waiters are woken whether setup succeeded or not, so they must recheck
                        // dataReady after waking.
                        manager.initLock.notifyAll();
                    }
                }
                break;

            default:
                StbDataService stbDataService = this.manager;
                synchronized (stbDataService.initLock) {
                    try {
                        Log.d("STBDataService", "开始强制重新初始化数据...");

                        // 清除所有缓存
                        stbDataService.provinces = null;
                        stbDataService.cityCache.clear();
                        stbDataService.brands = null;
                        Log.d("STBDataService", "缓存已清除（运营商数据无缓存）");

                        // 清除数据库中的所有现有数据
                        stbDataService.database.getMiProvinceDao().deleteAll();
                        stbDataService.database.getModelDao().deleteAll();
                        stbDataService.database.getMiCityDao().deleteAllBrands();

                        Log.d("STBDataService", "已清除所有现有数据");

                        // 重置初始化标志，允许重新导入
                        stbDataService.dataReady = false;

                        // 重新从assets导入数据
                        stbDataService.importFromAssets();

                        // 验证数据是否成功导入
                        int provinceCount = stbDataService.database.getMiProvinceDao().countProvinces();
                        int cityCount = stbDataService.database.getModelDao().countCities();
                        // These counts are only logged; unlike mode 0, empty tables here do not
                        // raise an error or trigger the fallback.
                        int brandCount = stbDataService.database.getMiCityDao().countStbBrands();

                        Log.d("STBDataService", "强制重新初始化完成 - 省份: " + provinceCount + ", 城市: " + cityCount + ", 品牌: " + brandCount + " (运营商数据直接从assets查询)");

                        // Waiters are woken only on success here or after a successful mock
                        // fallback; if both fail, dataReady stays false and this run wakes no one.
                        stbDataService.dataReady = true;
                        stbDataService.initLock.notifyAll();

                    } catch (Exception e) {
                        Log.e("STBDataService", "强制重新初始化失败", e);
                        // 如果重新初始化失败，至少确保有基本数据
                        try {
                            // The fallback runs while initLock is still held, so no other setup
                            // can interleave with the seeding.
                            stbDataService.seedMockData();
                            stbDataService.dataReady = true;
                            stbDataService.initLock.notifyAll();
                        } catch (Exception ex) {
                            Log.e("STBDataService", "模拟数据初始化也失败", ex);
                        }
                    }
                }
                break;

        }
    }
}
