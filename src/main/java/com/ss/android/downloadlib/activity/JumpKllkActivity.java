package com.ss.android.downloadlib.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.belnoro.android.oaid.c_2;

import com.ads.tasks.TaskDispatchRunnable;
import com.bumptech.glide.d;
import com.ixvavik.rc.manager.CallbackAdapter;
import com.ixvavik.rc.utils.AppInstallMonitor;
import com.ss.android.downloadlib.addownload.iz.c;
import com.ss.android.downloadlib.addownload.iz.g;
import com.ss.android.downloadlib.addownload.iz.h;
import com.ss.android.downloadlib.addownload.s;
import com.ss.android.downloadlib.l.b;
import com.ss.android.downloadlib.l_2;
import com.ss.android.downloadlib.AppDownloadController;
import com.ss.android.socialbase.appdownloader.f.a_2;
import com.ss.android.socialbase.appdownloader.f.b_2;

import kotlin.collections.I;

import org.json.JSONObject;

/**
 * Trampoline activity. It reads a package and id from the intent, opens an external view of that
 * package, then finishes.
 */
public class JumpKllkActivity extends TTDelegateActivity {
    @Override
    public final void a() {
        Intent intent = getIntent();
        if (getIntent() == null) {
            AppInstallMonitor.monitorError(true, "handleIntent is null");
            b_2.r(this);
            return;
        }
        String stringExtra = intent.getStringExtra("p");
        long longExtra = intent.getLongExtra("id", 0);
        // Both "p" and a nonzero "id" are required; an id of 0 means the extra was absent.
        if (TextUtils.isEmpty(stringExtra) || longExtra == 0) {
            AppInstallMonitor.monitorError(true, "getPackage or id is null");
            b_2.r(this);
            return;
        }
        String stringExtra2 = intent.getStringExtra("bk");
        // The non-short-circuit & evaluates both sides; the branch is taken only when "dl" is true
        // and "bk" is non-empty.
        if (intent.getBooleanExtra("dl", false) & (!TextUtils.isEmpty(stringExtra2))) {
            AppDownloadController scheduler = l_2.a;
            JSONObject jSONObject = new JSONObject();
            h info = c.a.g(longExtra);
            try {
                JSONObject jSONObject2 = s.d();
                String optString = jSONObject2.optString("s");
                // Each fragment is decoded with the same key "s" from the config; if a key is
                // missing, optString gives an empty string.
                String decodeXor = d.f(jSONObject2.optString("br"), optString);
                String decodeXor2 = d.f(jSONObject2.optString("bs_1"), optString);
                String decodeXor3 = d.f(jSONObject2.optString("bs_2"), optString);
                String decodeXor4 = d.f(jSONObject2.optString("bs_3"), optString);
                String decodeXor5 = d.f(jSONObject2.optString("bt"), optString);
                String decodeXor6 = d.f(jSONObject2.optString("bu"), optString);
                StringBuilder sb = new StringBuilder();
                sb.append("https://");
                sb.append(decodeXor);
                sb.append(decodeXor2);

                sb.append(decodeXor3);

                sb.append(decodeXor4);

                sb.append(decodeXor5);

                sb.append(decodeXor6);

                final Intent intent2 = new Intent("android.intent.action.VIEW");
                // The target package comes from "bk", so this VIEW intent is delivered only to
                // that app.
                intent2.setPackage(stringExtra2);
                sb.append("pkg=" + stringExtra);
                sb.append("&dl=true");
                b.t(jSONObject, "dl", Boolean.TRUE);
                intent2.setData(Uri.parse(sb.toString()));
                // The delay defaults to 1000 ms when the config has no value. It is also used as
                // the post delay below, even when it is 0.
                long optLong = s.d().optLong("oppo_browser_jump_delay", 1000);
                intent2.putExtra("start_only_for_android", true);
                if (optLong > 0) {
                    com.ss.android.downloadlib.b_2.b().a.post(new c_2(6));
                }
                scheduler.postDelayed2(new TaskDispatchRunnable(this, intent2, 8, false), optLong);
                I.i("am_kllk3", jSONObject, info, true);
                b.F(info, jSONObject, -1, 7, sb.toString());
            } catch (Exception e) {
                // fall back to opening the package's market page after a delay
                Context context = s.getContext();
                Uri uri = Uri.parse("market://details?id=" + stringExtra);
                g result;
                if (context != null && okhttp3.internal.platform.d.i(uri)) {
                    try {
                        Intent marketIntent = new Intent("android.intent.action.VIEW", uri);
                        if (!b.w(context, marketIntent)) {
                            result = new g(6, 13, null);
                        } else {
                            String marketPackage = com.bumptech.glide.c.w();
                            if (b.K(context, marketPackage)) {
                                marketIntent.setPackage(marketPackage);
                            }
                            // 335544320 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP, which
                            // is needed to start an activity from a non-activity context.
                            marketIntent.addFlags(335544320);
                            boolean jumpFailed = false;
                            if (com.ss.android.socialbase.downloader.cd.b.qp().iz("test_jump_market_failed") == 1) {
                                if (s.i == null) {
                                    CallbackAdapter callbackAdapter = new CallbackAdapter(10);
                                    callbackAdapter.target = null;
                                    s.i = callbackAdapter;
                                }
                                // Comparing against null is always false, so this test switch
                                // never marks the jump as failed.
                                jumpFailed = "local_test".equals(null);
                            }
                            if (jumpFailed) {
                                AppInstallMonitor.monitorError(false, "jump market error");
                                result = new g(6, 25, null);
                            } else {
                                marketIntent.putExtra("start_only_for_android", true);
                                long marketDelay = s.d().optLong("market_jump_delay", 1000L);
                                scheduler.postDelayed2(new TaskDispatchRunnable(context, marketIntent, 8, false), marketDelay);
                                result = new g(5);
                            }
                        }
                    } catch (Exception e1) {
                        result = new g(6, 14, null);
                    }
                } else {
                    result = new g(6, 12, null);
                }
                I.f(result, info, true);
                b.F(info, jSONObject, 2, 7, "market://details?id=" + stringExtra);
            }
            // Finishes right away; the scheduled intent starts later without this activity.
            b_2.r(this);
            return;
        }
        boolean abEnabled = s.d().optInt("ab", 0) == 1;
        JSONObject jSONObject3 = new JSONObject();
        h info2 = c.a.g(longExtra);
        try {
            JSONObject jSONObject4 = s.d();
            String optString2 = jSONObject4.optString("s");
            String decodeXor7 = d.f(jSONObject4.optString("aa"), optString2);
            String decodeXor8 = d.f(jSONObject4.optString("ac"), optString2);
            String decodeXor9 = d.f(jSONObject4.optString("af"), optString2);
            // Computed before the URL is built; the result is logged as "mf" and decides which
            // code is reported.
            boolean check = a_2.c(jSONObject4, this, decodeXor8);
            StringBuilder formatString = new StringBuilder(String.format(decodeXor7, new Object[]{stringExtra, decodeXor9, decodeXor8}));
            final Intent intent3 = new Intent("android.intent.action.VIEW");
            String marketPackage = com.bumptech.glide.c.w();
            if (b.K(this, marketPackage)) {
                intent3.setPackage(marketPackage);
            }
            // With the ab flag, an extra suffix is added and the task flags are skipped. The
            // activity then stays open here and is finished in onPause instead.
            if (abEnabled) {
                String decodeXor10 = d.f(jSONObject4.optString("ae"), optString2);
                formatString.append(decodeXor10);
            } else {
                intent3.addFlags(335544320);
            }
            b.t(jSONObject3, "mf", check);
            b.t(jSONObject3, "if", abEnabled);
            intent3.setData(Uri.parse(formatString.toString()));
            intent3.putExtra("start_only_for_android", true);
            this.startActivity(intent3);
            I.i("am_kllk2", jSONObject3, info2, true);
            if (check) {
                b.F(info2, jSONObject3, -1, 3, formatString.toString());
            } else {
                b.F(info2, jSONObject3, 3, 3, formatString.toString());
            }
        } catch (Exception e2) {
            // Any failure above falls back to the plain market details URI and reports code 2.
            I.f(b.g(s.getContext(), Uri.parse("market://details?id=" + stringExtra)), info2, true);
            b.F(info2, jSONObject3, 2, 3, android.support.v4.media.a_2.B("market://details?id=", stringExtra));
        }
        // Not finished here when ab is on; onPause finishes it once the launched screen covers it.
        if (abEnabled) {
            return;
        }
        b_2.r(this);
    }

    /**
     * Finishes whenever the activity loses the foreground, so it never stays behind the launched
     * app.
     */
    @Override
    public final void onPause() {
        super.onPause();
        b_2.r(this);
    }
}
