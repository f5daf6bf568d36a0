/*
 * Starts StandInServer and drives two network calls into error responses. Each callback is turned
 * into a CompletableFuture so the test thread can wait on the result and assert it. The feedback
 * call delivers its failure on the main looper, so the test pumps that looper while waiting. The
 * code request is awaited with a plain timed get.
 */
package com.ixvavik.rc.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ixvavik.rc.host.StandInServer;
import com.ixvavik.rc.network.interfaces.ApiCallback;
import com.ixvavik.rc.network.interfaces.BizFeedBackApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** The network layer's error paths against the local stand-in server (StandInServer). */
@RunWith(RobolectricTestRunner.class)
public class StandInServerCallsTest {

    @Test
    public void serverErrorCodeReachesOnFailed() throws Exception {
        StandInServer.start();
        Application app = ApplicationProvider.getApplicationContext();
        CompletableFuture<String> failure = new CompletableFuture<>();
        // The advice is a single space. The expected answer is code 1001 with its message, and any
        // onSuccess fails the future.
        BizFeedBackApi.sendAdvice(app, new JSONObject().put("advice", " "), new ApiCallback() {
            public void onSuccess(JSONObject data) {
                failure.completeExceptionally(new AssertionError("accepted an empty advice"));
            }
            public void onFailed(int errorCode, String errorMsg) {
                // onFailed must run on the main looper, which is why the loop below keeps running
                // that looper's queued tasks.
                assertTrue(Looper.getMainLooper().isCurrentThread());
                failure.complete(errorCode + " " + errorMsg);
            }
        });
        // Runs up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds
        // in all, and stops as soon as the future completes.
        for (int i = 0; i < 500 && !failure.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The final get waits at most one more second and times out if onFailed never ran.
        assertEquals("1001 反馈内容不能为空", failure.get(1, TimeUnit.SECONDS));
    }

    @Test
    public void unknownKeysetReachesTheCodeClientsOnError() throws Exception {
        StandInServer.start();
        CompletableFuture<String> unknown = new CompletableFuture<>();
        // "kk_2_none" is a keyset the server does not know. The client turns the HTTP status into
        // an error string.
        new STBApiClient(ApplicationProvider.getApplicationContext()).requestCode("kk_2_none", new STBApiClient.CodeCallback() {
            public void onSuccess(String json) {
                unknown.completeExceptionally(new AssertionError(json));
            }
            public void onError(String error) {
                unknown.complete(error);
            }
        });
        // This call is not pumped through the looper; onError must arrive within the 10-second
        // wait on its own.
        assertEquals("请求失败: 404 Not Found", unknown.get(10, TimeUnit.SECONDS));
    }
}
