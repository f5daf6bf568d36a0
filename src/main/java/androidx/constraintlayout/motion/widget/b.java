/*
 * Runs one deferred action, chosen by an integer opcode, against a target object and a payload
 * fixed when the instance is built. Callers post instances to handlers or to runOnUiThread, and
 * run casts the target and payload to the types that opcode expects before updating activities,
 * adapters, views or the device database. Some cases hand off to others: case 16 posts case 17
 * after a one second delay, and case 20 posts case 19 back to the UI thread. Opcodes above 28, and
 * any negative opcode, fall into the default branch that refreshes the TV function buttons.
 */
package androidx.constraintlayout.motion.widget;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
/* Left out (README): named only by cases 4 to 8, left out below
import androidx.lifecycle.DispatchQueue;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;
*/

import com.czhj.sdk.common.exceptions.CrashHandler;
import com.ixvavik.rc.R;
import com.ixvavik.rc.adapter.AllBrandAdapter;
import com.ixvavik.rc.adapter.DeviceTypeAdapter;
import com.ixvavik.rc.adapter.FunctionButtonAdapter;
import com.ixvavik.rc.adapter.ProvinceAdapter;
import com.ixvavik.rc.assistant.internal.activity.ChatActivity;
import com.ixvavik.rc.assistant.internal.activity.StatusLine;
import com.ixvavik.rc.assistant.internal.adapter.ChatMessageAdapter;
import com.ixvavik.rc.assistant.internal.bean.ChatMessage;
import com.ixvavik.rc.base.BaseActivity;
import com.ixvavik.rc.database.AppDatabase;
import com.ixvavik.rc.database.DeviceDaoImpl;
import com.ixvavik.rc.database.DeviceEntity;
import com.ixvavik.rc.fragment.HomeFragment;
import com.ixvavik.rc.manager.CallbackAdapter;
import com.ixvavik.rc.manager.DownloadThread;
import com.ixvavik.rc.manager.UpdateManager;
import com.ixvavik.rc.manager.AddressCallback;
import com.ixvavik.rc.manager.LocationHelper;
import com.ixvavik.rc.model.City;
import com.ixvavik.rc.model.MatchResult;
import com.ixvavik.rc.ui.activity.BrandSelectionActivity;
import com.ixvavik.rc.ui.activity.CitySelectionActivity;
import com.ixvavik.rc.ui.activity.DeviceTypeActivity;
import com.ixvavik.rc.ui.activity.IRTestActivity;
import com.ixvavik.rc.ui.activity.OperatorSelectionActivity;
import com.ixvavik.rc.ui.activity.ProvinceSelectionActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.ACActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.BaseControlActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.TVActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.DatabaseTaskRunnable;
import com.ixvavik.rc.ui.activity.RemoteControl.ErrorToastRunnable;
import com.ixvavik.rc.ui.activity.IRTestTaskRunnable;
import com.ixvavik.rc.ui.activity.IRMatchCallback;
import com.ixvavik.rc.ui.activity.IRCodeCallback;
import com.ixvavik.rc.utils.ToastUtils;
import com.ss.android.downloadlib.addownload.h;

import java.util.ArrayList;
import java.util.List;

/**
 * The three fields are final, so posting the same instance twice repeats exactly the same action
 * with the same target and payload.
 */
public final class b implements Runnable {
    /**
     * Selects the branch in run; each value must be paired with a target and payload of the types
     * that branch casts to, or run throws ClassCastException.
     */
    public final int opcode;
    /**
     * Second constructor argument, the data the action applies, such as a list, message, view or
     * string; cases 18 and 21 test their list for null, while other cases dereference the payload
     * directly.
     */
    public final Object payload;
    /**
     * First constructor argument, the object acted on, usually an activity or a helper object that
     * holds one.
     */
    public final Object target;

    /**
     * Arguments arrive as opcode, target, payload even though the fields are declared payload
     * first, so new b(17, activity, city) stores the activity as target and the city as payload.
     */
    public b(int i, Object obj, Object obj2) {
        this.opcode = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        Object obj = this.target;
        // Every branch ends in return, so no case falls through into the next one.
        switch (this.opcode) {
            case 0:
                /* Left out (README): a lambda member the served AndroidX library does not have
                ViewTransition.a((ViewTransition) obj, (View[]) payload);
                */
                return;
            case 1:
                /* Left out (README): a lambda member the served AndroidX library does not have
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) obj, (Typeface) payload);
                */
                return;
            case 2:
                /* Left out (README): a lambda member the served AndroidX library does not have
                FragmentStrictMode.b((FragmentStrictMode.Policy) obj, (Violation) payload);
                */
                return;
            case 3:
                /* Left out (README): a lambda member the served AndroidX library does not have
                FragmentStrictMode.a((String) obj, (Violation) payload);
                */
                return;
            case 4:
                /* Left out (README): a lambda member the served AndroidX library does not have
                DispatchQueue.a((DispatchQueue) obj, (Runnable) payload);
                */
                return;
            case 5:
                /* Left out (README): a lambda member the served AndroidX library does not have
                MultiInstanceInvalidationClient$callback$1.a((MultiInstanceInvalidationClient) obj, (String[]) payload);
                */
                return;
            case 6:
                /* Left out (README): a lambda member the served AndroidX library does not have
                TransactionExecutor.a((Runnable) obj, (TransactionExecutor) payload);
                */
                return;
            case 7:
                /* Left out (README): a lambda member the served AndroidX library does not have
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) obj, (ArrayList) payload);
                */
                return;
            case 8:
                /* Left out (README): a lambda member the served AndroidX library does not have
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) obj, (WindowLayoutInfo) payload);
                */
                return;
            case 9:
                // Hands the crash handler and the throwable on unchanged; the payload must be a
                // Throwable or the cast fails.
                CrashHandler.a((CrashHandler) obj, (Throwable) payload);
                return;
            case 10:
                // The chat activity is reached through the status line's message field rather than
                // being passed directly as the target.
                StatusLine statusLine = (StatusLine) obj;
                ChatActivity chatActivity = (ChatActivity) statusLine.message;
                // Emptiness is checked first so an empty chat skips the removal test and only gets
                // the new row below.
                boolean isEmpty = chatActivity.messages.isEmpty();
                ArrayList<ChatMessage> arrayList = chatActivity.messages;
                // Drop the trailing placeholder message if it is the one passed in
                if (!isEmpty && okio.a_2.a(arrayList, 1) == ((ChatMessage) payload)) {
                    // Removal goes through the adapter's own list while the index comes from the
                    // activity's list; the bounds check skips the removal when that index is past
                    // the end of the adapter's list.
                    ChatMessageAdapter chatMessageAdapter = chatActivity.adapter;
                    int size = arrayList.size() - 1;
                    if (size >= 0) {
                        if (size < chatMessageAdapter.messages.size()) {
                            chatMessageAdapter.messages.remove(size);
                            chatMessageAdapter.notifyItemRemoved(size);
                        }
                    } else {
                    }
                }
                // Appends an empty, unselected message as the new last row.
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.text = "";
                chatMessage.selected = false;
                // Example of the timestamp rule below: if the last row holds 5000 and the clock
                // reads 4990, the new row gets max(4990, 5001) = 5001, so timestamps keep rising
                // even if the clock steps back.
                ChatMessageAdapter chatMessageAdapter2 = chatActivity.adapter;
                // The timestamp is the row's stable id, so it stays after the last row's (the question's).
                chatMessage.timestamp = chatMessageAdapter2.messages.isEmpty() ? System.currentTimeMillis()
                        : Math.max(System.currentTimeMillis(), ((ChatMessage) okio.a_2.a(chatMessageAdapter2.messages, 1)).timestamp + 1);
                chatMessageAdapter2.messages.add(chatMessage);
                chatMessageAdapter2.notifyItemInserted(chatMessageAdapter2.messages.size() - 1);
                // Records the last index of the activity's list, read after the insertion, and
                // scrolls to that same index so the new row is in view.
                statusLine.code = arrayList.size() - 1;
                chatActivity.messageList.scrollToPosition(arrayList.size() - 1);
                return;
            case 11:
                // Adds the target view's height to the payload view's top padding and keeps the
                // other three sides; height 56 with top padding 8 gives 64. The padding grows on
                // every run, and a target not yet laid out reports height 0, so nothing changes.
                int height = ((View) obj).getHeight();
                View paddedView = (View) payload;
                paddedView.setPadding(paddedView.getPaddingLeft(), paddedView.getPaddingTop() + height, paddedView.getPaddingRight(), paddedView.getPaddingBottom());
                return;
            // Writes the device entity through the fragment's database DAO on whatever thread runs
            // this instance; the cast expects the DAO to be a DeviceDaoImpl.
            case 12:
                ((DeviceDaoImpl) ((HomeFragment) obj).database.getKkMatchDao()).update((DeviceEntity) payload);
                return;
            case 13:
                LocationHelper locationHelper = (LocationHelper) obj;
                Exception exc = (Exception) payload;
                AddressCallback addressCallback = (AddressCallback) locationHelper.callback;
                // With no callback registered the error is dropped; a null exception message shows
                // up as the text null after the fixed prefix.
                if (addressCallback != null) {
                    addressCallback.onError("地址解析失败: " + exc.getMessage());
                }
                return;
            case 14:
                DownloadThread downloadThread = (DownloadThread) obj;
                String str2 = (String) payload;
                UpdateManager updateManager = downloadThread.owner;
                // The toast is shown first, then the dialog is dismissed only if it exists and is
                // showing, so a closed or never created dialog is left alone.
                ToastUtils.showToast(updateManager.context, str2);
                Dialog dialog = updateManager.dialog;
                if (dialog != null && dialog.isShowing()) {
                    updateManager.dialog.dismiss();
                    return;
                }
                return;
            case 15:
                BrandSelectionActivity brandSelectionActivity = (BrandSelectionActivity) obj;
                // Replaces the adapter data with the search results and writes their count into
                // the title, so a list of 12 puts 12 where the format has %d.
                brandSelectionActivity.allBrandAdapter.setData((ArrayList) payload);
                brandSelectionActivity.titleText.setText(String.format("搜索结果 (%d)", Integer.valueOf(((ArrayList) payload).size())));
                return;
            case 16:
                CitySelectionActivity citySelectionActivity = (CitySelectionActivity) obj;
                // The activity's city list object is kept and only its contents are replaced
                // before the adapter is told to redraw; then the header hides and the list shows.
                citySelectionActivity.cities.clear();
                citySelectionActivity.cities.addAll((List) payload);
                citySelectionActivity.cityAdapter.notifyDataSetChanged();
                citySelectionActivity.headerText.setVisibility(View.GONE);
                citySelectionActivity.cityList.setVisibility(View.VISIBLE);
                Log.d("CitySelectionActivity", "加载了 " + ((List) payload).size() + " 个城市");
                // Automatic matching happens only when a located city name is set, non-empty and
                // found by findCityByName; otherwise the loaded list simply stays on screen.
                if (citySelectionActivity.autoLocatedCity != null && !citySelectionActivity.autoLocatedCity.isEmpty()) {
                    String str3 = citySelectionActivity.autoLocatedCity;
                    City findCityByName = citySelectionActivity.findCityByName(str3);
                    if (findCityByName != null) {
                        ToastUtils.showToastWithIcon(citySelectionActivity, "已自动匹配到城市：" + str3, R.mipmap.ic_check_circle);
                        // After the confirmation toast, opening the operator step is delayed by
                        // 1000 ms on the main looper through opcode 17, with this activity as
                        // target and the matched city as payload.
                        new Handler(Looper.getMainLooper()).postDelayed(new b(17, citySelectionActivity, findCityByName), 1000L);
                        return;
                    }
                    return;
                }
                return;
            case 17:
                CitySelectionActivity citySelectionActivity2 = (CitySelectionActivity) obj;
                City city = (City) payload;
                int i2 = CitySelectionActivity.DEFAULT_CODE;
                // Continues the automatic flow posted by case 16, passing the matched city to the
                // operator selection step.
                citySelectionActivity2.openOperatorSelection(city);
                return;
            case 18:
                DeviceTypeActivity deviceTypeActivity = (DeviceTypeActivity) obj;
                List list = (List) payload;
                // A null or empty list gives a failure toast and leaves the list without a new
                // adapter; otherwise a fresh adapter is built on every run, with the activity
                // passed as both its first and third argument.
                if (list != null && !list.isEmpty()) {
                    DeviceTypeAdapter deviceTypeAdapter = new DeviceTypeAdapter(deviceTypeActivity, list, deviceTypeActivity);
                    deviceTypeActivity.deviceList.setAdapter(deviceTypeAdapter);
                    return;
                }
                ToastUtils.showTextToast(deviceTypeActivity, "设备类型加载失败，请重启应用");
                return;
            case 19:
                IRTestActivity iRTestActivity = (IRTestActivity) obj;
                ArrayList arrayList2 = (ArrayList) payload;
                int i4 = IRTestActivity.INITIAL;
                if (!arrayList2.isEmpty()) {
                    Log.d("IRTest", "获取到完整控制码 " + arrayList2.size() + " 条");
                    // A non-empty result puts this list object itself into the field and restarts
                    // the group counter at 1 out of the list's size.
                    iRTestActivity.matchResults = arrayList2;
                    iRTestActivity.groupIndex = 1;
                    iRTestActivity.groupCount = arrayList2.size();
                    iRTestActivity.updateGroupUi();
                } else {
                    Log.w("IRTest", "未获取到完整控制码，使用原有匹配结果");
                }
                // Reached on both paths, so an empty result keeps the earlier match results and
                // still reports success.
                iRTestActivity.reportMatchSuccess();
                return;
            case 20:
                IRTestActivity iRTestActivity2 = (IRTestActivity) obj;
                String str4 = (String) payload;
                int i5 = IRTestActivity.INITIAL;
                try {
                    // The result is handed to the UI thread through runOnUiThread as opcode 19, so
                    // the lookup itself can run on a worker thread.
                    ArrayList queryFullRemoteCodes = com.bumptech.glide.d.E(iRTestActivity2, str4);
                    iRTestActivity2.runOnUiThread(new b(19, iRTestActivity2, queryFullRemoteCodes));
                    return;
                } catch (Exception e3) {
                    Log.e("IRTest", "获取电视完整控制码失败", e3);
                    // Any exception from the lookup is logged and a task runnable with mode 5 is
                    // posted to the UI thread in place of case 19.
                    iRTestActivity2.runOnUiThread(new IRTestTaskRunnable(iRTestActivity2, 5));
                    return;
                }
            case 21:
                IRMatchCallback iRMatchCallback2 = (IRMatchCallback) obj;
                IRTestActivity matchActivity = iRMatchCallback2.activity;
                List matchList = (List) payload;
                // A null or empty payload skips this block and goes straight to onMatchFailed at
                // the end of the case.
                if (matchList != null && !matchList.isEmpty()) {
                    int i6 = IRTestActivity.INITIAL;
                    if (matchList.isEmpty()) {
                        matchActivity.onMatchFailed();
                    } else {
                        // The existing results list is emptied and refilled in place; because case
                        // 19 stores its payload list in this field, this clear also empties that
                        // list object. A conversion that yields no entries counts as a failed
                        // match.
                        matchActivity.matchResults.clear();
                        matchActivity.matchResults.addAll(MatchResult.toIRMatchResultList(matchList));
                        if (!matchActivity.matchResults.isEmpty()) {
                            matchActivity.groupCount = matchActivity.matchResults.size();
                            matchActivity.groupIndex = 1;
                            matchActivity.updateGroupUi();
                        } else {
                            matchActivity.onMatchFailed();
                        }
                    }
                    return;
                }
                int i7 = IRTestActivity.INITIAL;
                matchActivity.onMatchFailed();
                return;
            case 22:
                IRCodeCallback iRCodeCallback = (IRCodeCallback) obj;
                String str5 = (String) payload;
                Log.w("IRTest", "获取完整红外码数据失败: " + str5);
                String str6 = "获取完整红外码数据失败: " + str5;
                int i8 = IRTestActivity.INITIAL;
                IRTestActivity iRTestActivity3 = iRCodeCallback.activity;
                // The failure is shown as a toast, then the flow carries on with
                // reportMatchSuccess using the key codes already held, as the empty-result path of
                // case 19 does.
                ToastUtils.showTextToast(iRTestActivity3, str6);
                Log.d("IRTest", "使用原有keyCode数据继续保存设备");
                iRTestActivity3.reportMatchSuccess();
                return;
            case 23:
                OperatorSelectionActivity operatorSelectionActivity = (OperatorSelectionActivity) obj;
                // Same pattern as the city list: refill the list in place, redraw, hide the title
                // view and show the list.
                operatorSelectionActivity.operators.clear();
                operatorSelectionActivity.operators.addAll((ArrayList) payload);
                operatorSelectionActivity.adapter.notifyDataSetChanged();
                operatorSelectionActivity.titleView3.setVisibility(View.GONE);
                operatorSelectionActivity.recyclerView.setVisibility(View.VISIBLE);
                return;
            case 24:
                ProvinceSelectionActivity provinceSelectionActivity = (ProvinceSelectionActivity) obj;
                provinceSelectionActivity.provinces.clear();
                // The adapter is then pointed at the activity's own provinces list, so both share
                // one list object; the null checks on the two views skip only the visibility
                // changes.
                provinceSelectionActivity.provinces.addAll((List) payload);
                ProvinceAdapter provinceAdapter = provinceSelectionActivity.adapter;
                ArrayList arrayList4 = provinceSelectionActivity.provinces;
                if (arrayList4 != null) {
                    provinceAdapter.provinces = arrayList4;
                    provinceAdapter.notifyDataSetChanged();
                } else {
                }
                View view = provinceSelectionActivity.recyclerView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                View view2 = provinceSelectionActivity.titleView4;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
                Log.d("ProvinceSelectionActivity", "加载了 " + ((List) payload).size() + " 个省份");
                // Location is requested only when fine location permission is granted, 0 being
                // PackageManager.PERMISSION_GRANTED; without it the provinces are shown and no
                // location request is made here.
                if (ContextCompat.checkSelfPermission(provinceSelectionActivity, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    provinceSelectionActivity.connectionManager.startLocation(new CallbackAdapter((Object) provinceSelectionActivity, 9));
                    return;
                }
                return;
            case 25:
                h hVar = (h) obj;
                String str7 = "定位失败：" + ((String) payload);
                // The activity the toast is shown on comes from a field of the target cast to
                // ProvinceSelectionActivity, and the payload string is appended to the fixed
                // prefix.
                ToastUtils.showToast((ProvinceSelectionActivity) hVar.b_4, str7);
                return;
            case 26:
                ((ACActivity) obj).handleViewClick((View) payload);
                return;
            case 27:
                BaseControlActivity baseControlActivity = (BaseControlActivity) obj;
                String str8 = (String) payload;
                int i9 = BaseControlActivity.DEFAULT_FLAG;
                try {
                    AppDatabase database = AppDatabase.getDatabase(baseControlActivity);
                    DeviceEntity deviceEntity = baseControlActivity.device;
                    // The new string is written to both name and title of the in-memory device
                    // before the database update, so if the update throws, those fields already
                    // hold the new value.
                    deviceEntity.name = str8;
                    deviceEntity.title = str8;
                    ((DeviceDaoImpl) database.getKkMatchDao()).update(baseControlActivity.device);
                    // Success and failure are both reported on the UI thread, success through
                    // DatabaseTaskRunnable and failure through an error toast runnable that
                    // carries the exception.
                    baseControlActivity.runOnUiThread(new DatabaseTaskRunnable(baseControlActivity, 2));
                    return;
                } catch (Exception e4) {
                    baseControlActivity.runOnUiThread(new ErrorToastRunnable(baseControlActivity, e4, 1));
                    return;
                }
            case 28:
                int i10 = BaseControlActivity.DEFAULT_FLAG;
                // The string input_method is the value of Context.INPUT_METHOD_SERVICE, and flag 1
                // is InputMethodManager.SHOW_IMPLICIT, a request the system may decline; without a
                // manager the keyboard is simply not shown.
                InputMethodManager inputMethodManager = (InputMethodManager) ((BaseControlActivity) obj).getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput((EditText) payload, 1);
                    return;
                }
                return;
            default:
                // Every opcode outside 0 to 28 lands here, so its target must be a TVActivity and
                // its payload an ArrayList.
                TVActivity tVActivity = (TVActivity) obj;
                FunctionButtonAdapter functionButtonAdapter = tVActivity.functionAdapter;
                // The adapter receives the activity's whole function button list rather than the
                // payload; with no adapter the refresh is skipped but the log below still runs.
                if (functionButtonAdapter != null) {
                    functionButtonAdapter.buttons = tVActivity.functionButtons;
                    functionButtonAdapter.notifyDataSetChanged();
                }
                // The payload is used only here, its size logged as the number of supported keys.
                Log.d("TVActivity", "功能按键支持性检测完成，共支持 " + ((ArrayList) payload).size() + " 个按键");
                return;
        }
    }
}
