/*
 * Fetches every stamp range of the account, reduces them to the distinct account names with their
 * user ids, and shows them under an anchor view as a single-choice list headed by 全部.
 * showPopupWindow makes the network call, and its success callback hands the collected accounts
 * and the parsed saved filter to show. show builds the list, marks the earlier choice and wires
 * the tap. A tap broadcasts the choice to receivers in the app's own package and closes the popup;
 * nothing is returned to the caller.
 */
package com.sydelix.mobile.module.fliter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.entity.StampRangeVO;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.stamp.GetStampRangeListRequest2;
import com.sydelix.logistics.mobile.protocol.response.stamp.GetStampRangeListResponse2;
import com.sydelix.logistics.mobile.protocol.util.JsonUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.app.ModuleApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The account filter of the stamp-range list: a popup under the anchor with "全部" and the
 * accounts that hold ranges. A choice is broadcast as "&lt;type&gt;.bind.stamp.range.my.dialog.select"
 * with "selectAccount" (the name, "" for all) and "stringAccountList" (name'id^name'id).
 */
public class PopupWindowShoppingCodeService {

    private static final String ALL = "全部";

    private final Activity activity;
    /**
     * Created with the object and passed to the client's send together with the callback.
     */
    private final Handler handler = new Handler();

    public PopupWindowShoppingCodeService(Activity activity) {
        this.activity = activity;
    }

    /** saved: the filter chosen before (StempRangeFliter JSON, or ""), marked in the list. */
    public void showPopupWindow(final String saved, final String type, final View anchor) {
        // Requests page 1 with the largest int as page size, so all ranges come back in one
        // response; the account list is built from that single page only.
        GetStampRangeListRequest2 request = new GetStampRangeListRequest2();
        request.setUserId(-1L);
        request.setKeywords("");
        request.setPageNumber(1);
        request.setObjectsPerPage(Integer.MAX_VALUE);
        ModuleApplication.getInstance(activity).getClient().send(request, new ApiCallBack<GetStampRangeListResponse2>() {
            @Override
            public void success(GetStampRangeListResponse2 result) {
                // A failed response only shows a toast with its error text, and no popup opens.
                if (!result.isSuccess()) {
                    Toast.makeText(activity, "获取账号失败:" + result.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // LinkedHashMap keeps accounts in the order the server lists the ranges. A name
                // that appears on several ranges is kept once, with the user id of the last such
                // range, and ranges missing a name or an id are skipped.
                Map<String, Long> accounts = new LinkedHashMap<>();
                if (result.getList() != null) {
                    for (StampRangeVO range : result.getList()) {
                        if (range.getUsername() != null && range.getUserId() != null) {
                            accounts.put(range.getUsername(), range.getUserId());
                        }
                    }
                }
                show(accounts, JsonUtil.fromJson(saved, StempRangeFliter.class), type, anchor);
            }

            @Override
            public void error(ApiException e) {
                Toast.makeText(activity, "检查网络！", Toast.LENGTH_SHORT).show();
            }
        }, handler);
    }

    private void show(Map<String, Long> accounts, StempRangeFliter saved, final String type, View anchor) {
        // names and accountList come from the same map, so list position p > 0 is entry p-1 of
        // accountList. Example: accounts {a→7, b→9} give names [全部, a, b] and accountList
        // "a'7^b'9".
        final List<String> names = new ArrayList<>();
        names.add(ALL);
        names.addAll(accounts.keySet());
        StringBuilder list = new StringBuilder();
        for (Map.Entry<String, Long> entry : accounts.entrySet()) {
            if (list.length() > 0) {
                list.append('^');
            }
            list.append(entry.getKey()).append('\'').append(entry.getValue());
        }
        final String accountList = list.toString();

        ListView listView = (ListView) LayoutInflater.from(activity).inflate(R.layout.popup_shopping_code_account, null);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(activity, R.layout.item_shopping_code_account, names));
        // With no saved filter, 全部 is checked. A saved name that is empty, null or no longer
        // listed makes indexOf return -1, and Math.max turns that into 0, so 全部 is checked then
        // too.
        int checked = saved == null ? 0 : names.indexOf(saved.getSelectAccount());
        listView.setItemChecked(Math.max(checked, 0), true);
        // Focusable with outside touches enabled, so a tap outside the list dismisses it.
        final PopupWindow popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(type + ".bind.stamp.range.my.dialog.select");
                intent.setPackage(activity.getPackageName());
                intent.putExtra("selectAccount", position == 0 ? "" : names.get(position));
                intent.putExtra("stringAccountList", accountList);
                activity.sendBroadcast(intent);
                popupWindow.dismiss();
            }
        });
        popupWindow.showAsDropDown(anchor);
    }
}
