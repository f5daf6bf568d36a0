package com.ixvavik.rc.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvavik.rc.host.StandInServer;
import com.ixvavik.rc.model.MatchResult;
import com.ixvavik.rc.network.interfaces.AdConfigApi;
import com.ixvavik.rc.network.interfaces.ApiCallback;
import com.ixvavik.rc.network.interfaces.AppConfigApi;
import com.ixvavik.rc.network.interfaces.BizFeedBackApi;
import com.ixvavik.rc.network.interfaces.KeywordsCheckApi;
import com.ixvavik.rc.network.interfaces.QyQrCodeApi;
import com.ixvavik.rc.network.interfaces.VisitorLoginApi;
import com.ixvavik.rc.network.model.AppConfigModel;
import com.ixvavik.rc.network.model.KeywordsCheckModel;
import com.ixvavik.rc.network.model.QyQrCodeModel;
import com.ixvavik.rc.network.model.VisitorLoginModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** Each call of the network layer against the local stand-in server (StandInServer). */
@RunWith(RobolectricTestRunner.class)
public class StandInServerCallsTest {
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        server = StandInServer.start();
    }

    /** Runs the main looper until the callback has answered (biz callbacks arrive on the main thread). */
    private static <T> T await(CompletableFuture<T> result) throws Exception {
        for (int i = 0; i < 500 && !result.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get(1, TimeUnit.SECONDS);
    }

    private static <T> T onMainThread(CompletableFuture<T> result, T value) {
        assertTrue(Looper.getMainLooper().isCurrentThread());
        result.complete(value);
        return value;
    }

    @Test
    public void bizCallsAnswerWithTheirDataOnTheMainThread() throws Exception {
        CompletableFuture<VisitorLoginModel> login1 = new CompletableFuture<>();
        CompletableFuture<VisitorLoginModel> login2 = new CompletableFuture<>();
        VisitorLoginApi.Callback loginCallback = new VisitorLoginApi.Callback() {
            public void onSuccess(VisitorLoginModel result) {
                onMainThread(login1.isDone() ? login2 : login1, result);
            }
            public void onFailed(int errorCode, String errorMsg) {
                login1.completeExceptionally(new AssertionError(errorMsg));
            }
        };
        VisitorLoginApi.visitorLogin(app, loginCallback);
        assertTrue(await(login1).hasValidUserId());
        VisitorLoginApi.visitorLogin(app, loginCallback);
        assertTrue("a new guest id each time", await(login2).getGuestid() != login1.get().getGuestid());

        CompletableFuture<AppConfigModel> config = new CompletableFuture<>();
        AppConfigApi.queryAppCustomConfig(app, new AppConfigApi.Callback() {
            public void onSuccess(AppConfigModel model) {
                onMainThread(config, model);
            }
            public void onFailed(int errorCode, String errorMsg) {
                config.completeExceptionally(new AssertionError(errorMsg));
            }
        });
        assertEquals(server.baseUrl + "/download/airc.apk", await(config).newversionurl);
        assertEquals("2", config.get().newversioncode);

        CompletableFuture<String> adConfig = new CompletableFuture<>();
        AdConfigApi.queryAdConfig(app, new AdConfigApi.Callback() {
            public void onSuccess(String value) {
                onMainThread(adConfig, value);
            }
            public void onFailed(int errorCode, String errorMsg) {
                adConfig.completeExceptionally(new AssertionError(errorMsg));
            }
        });
        assertTrue(new JSONObject(await(adConfig)).getBoolean("showAd"));

        CompletableFuture<KeywordsCheckModel> check = new CompletableFuture<>();
        KeywordsCheckApi.checkKeywords(app, " 笨蛋的电视 ", new KeywordsCheckApi.Callback() {
            public void onSuccess(KeywordsCheckModel result) {
                onMainThread(check, result);
            }
            public void onFailed(int errorCode, String errorMsg) {
                check.completeExceptionally(new AssertionError(errorMsg));
            }
        });
        assertFalse(await(check).isContentSafe());
        assertEquals("**的电视", check.get().getFilteredContent());

        app.getSharedPreferences("privacy_prefs", 0).edit().putBoolean("privacy_agreed", true)
                .putInt("agreement_version", 1).commit();
        CompletableFuture<QyQrCodeModel> qr = new CompletableFuture<>();
        QyQrCodeApi.createQyQrCode(app, new QyQrCodeApi.Callback() {
            public void onSuccess(QyQrCodeModel result) {
                onMainThread(qr, result);
            }
            public void onFailed(int errorCode, String errorMsg) {
                qr.completeExceptionally(new AssertionError(errorMsg));
            }
        });
        assertTrue(await(qr).getExpirein() > 0);
        BufferedImage image = javax.imageio.ImageIO.read(new ByteArrayInputStream(
                server.objects.get(qr.get().getQrcode().substring(server.baseUrl.length()))));
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        assertEquals("andaiykq_" + okhttp3.internal.platform.d.o(app) + "_0", new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());

        JSONObject advice = new JSONObject().put("title", "意见反馈").put("type", "举报").put("advice", "遥控器没反应")
                .put("contact", "13800000000").put("url", new JSONArray().put(server.baseUrl + "/oss/feedback/1.png"));
        CompletableFuture<JSONObject> sent = new CompletableFuture<>();
        BizFeedBackApi.sendAdvice(app, advice, new ApiCallback() {
            public void onSuccess(JSONObject data) {
                onMainThread(sent, data);
            }
            public void onFailed(int errorCode, String errorMsg) {
                sent.completeExceptionally(new AssertionError(errorMsg));
            }
        });
        await(sent);
        assertEquals("遥控器没反应", server.advices.get(server.advices.size() - 1).getString("advice"));
    }

    @Test
    public void serverErrorCodeReachesOnFailed() throws Exception {
        CompletableFuture<String> failure = new CompletableFuture<>();
        BizFeedBackApi.sendAdvice(app, new JSONObject().put("advice", " "), new ApiCallback() {
            public void onSuccess(JSONObject data) {
                failure.completeExceptionally(new AssertionError("accepted an empty advice"));
            }
            public void onFailed(int errorCode, String errorMsg) {
                onMainThread(failure, errorCode + " " + errorMsg);
            }
        });
        assertEquals("1001 反馈内容不能为空", await(failure));
    }

    @Test
    public void stbMatchByOperatorAndBrandThenCodeFromTheIrData() throws Exception {
        STBApiClient client = new STBApiClient(app);
        CompletableFuture<List<MatchResult>> byOperator = new CompletableFuture<>();
        CompletableFuture<List<MatchResult>> byOtherOperator = new CompletableFuture<>();
        CompletableFuture<List<MatchResult>> byBrand = new CompletableFuture<>();
        client.requestMatch("sp440100", 0, matchCallback(byOperator)); // two cable operators of 广州
        client.requestMatch("sp440101", 0, matchCallback(byOtherOperator));
        client.requestMatch("2002", 1, matchCallback(byBrand));
        List<MatchResult> operatorGroups = byOperator.get(10, TimeUnit.SECONDS);
        List<MatchResult> otherGroups = byOtherOperator.get(10, TimeUnit.SECONDS);
        List<MatchResult> brandGroups = byBrand.get(10, TimeUnit.SECONDS);
        assertEquals("kk_2_2001_20012 kk_2_2003_20031", operatorGroups.get(0).getKeysetId() + " " + operatorGroups.get(1).getKeysetId());
        assertEquals("kk_2_2002_20022", otherGroups.get(0).getKeysetId());
        assertTrue(!brandGroups.isEmpty());
        for (MatchResult group : brandGroups) {
            assertTrue(group.getKeysetId().startsWith("kk_2_2002_"));
            assertEquals("中兴", group.getBrandName());
        }

        CompletableFuture<String> code = new CompletableFuture<>();
        client.requestCode(brandGroups.get(0).getKeysetId(), new STBApiClient.CodeCallback() {
            public void onSuccess(String json) {
                code.complete(json);
            }
            public void onError(String error) {
                code.completeExceptionally(new AssertionError(error));
            }
        });
        JSONArray power = new JSONObject(code.get(10, TimeUnit.SECONDS)).getJSONArray("power");
        assertEquals(new JSONObject(brandGroups.get(0).getKeycode()).getJSONArray("power").toString(), power.toString());
        assertEquals(9000, power.getInt(0));

        CompletableFuture<String> unknown = new CompletableFuture<>();
        client.requestCode("kk_2_none", new STBApiClient.CodeCallback() {
            public void onSuccess(String json) {
                unknown.completeExceptionally(new AssertionError(json));
            }
            public void onError(String error) {
                unknown.complete(error);
            }
        });
        assertEquals("请求失败: 404 Not Found", unknown.get(10, TimeUnit.SECONDS));
    }

    private static STBApiClient.MatchCallback matchCallback(CompletableFuture<List<MatchResult>> result) {
        return new STBApiClient.MatchCallback() {
            public void onSuccess(List<MatchResult> results) {
                result.complete(results);
            }
            public void onError(String error) {
                result.completeExceptionally(new AssertionError(error));
            }
        };
    }

    @Test
    public void uploadAnswersTheStoredFileUrl() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        CompletableFuture<String> url = new CompletableFuture<>();
        OSSShangHaiService.instance(app).upload(photo.getPath(), "feedback", "42_0", "png", null,
                new OSSShangHaiService.UploadCallback() {
                    public void onSuccess(String fileUrl) {
                        url.complete(fileUrl);
                    }
                    public void onFailed(String errorMsg) {
                        url.completeExceptionally(new AssertionError(errorMsg));
                    }
                });
        assertEquals(server.baseUrl + "/feedback/42_0.png", url.get(10, TimeUnit.SECONDS));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, server.objects.get("/feedback/42_0.png"));
    }
}
