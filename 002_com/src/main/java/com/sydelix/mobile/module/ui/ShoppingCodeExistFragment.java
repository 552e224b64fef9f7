/*
 * Shows a paged list of stamp ranges fetched with GetStampRangeListRequest2, filtered by an
 * optional account and a keyword. The account filter arrives by broadcast from the filter popup
 * and is saved as StempRangeFliter JSON under "senderSelectBindSatampRange" together with a
 * timestamp. On resume, pull-to-refresh or a signal from ShoppingCodeAddFragment,
 * FliterPreferenceTime first restores that filter if it is under an hour old, or clears it
 * otherwise, and then page 1 is requested. Each response goes to updataListView, which replaces or
 * extends the adapter and footer, while a scroll listener requests the next page at the bottom.
 * Record totals are passed to the host through ShoppingCodeNumListener.
 */
package com.sydelix.mobile.module.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.entity.StampRangeVO;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.stamp.GetStampRangeListRequest2;
import com.sydelix.logistics.mobile.protocol.response.stamp.GetStampRangeListResponse2;
import com.sydelix.logistics.mobile.protocol.util.JsonUtil;
import com.sydelix.logistics.mobile.protocol.util.StringUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.adapter.BindStampRangeAdapter;
import com.sydelix.mobile.module.app.ModuleApplication;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.fliter.PopupWindowShoppingCodeService;
import com.sydelix.mobile.module.fliter.StempRangeFliter;
import com.sydelix.mobile.module.utils.UIFabric;
import com.sydelix.mobile.module.utils.UtilProgressDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Both the swipe-to-refresh callback and the add fragment's refresh callback end in the same
 * page-1 reload, after the saved filter is re-checked.
 */
public class ShoppingCodeExistFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ShoppingCodeAddFragment.onRefreshShoppingCodeListener {

    private static final String UI_TAG = "已有快单";
    private static final int SMART_SEARCH_PARAMETER = 0;
    private Button btnFliter;
    private ListView mBindStampRangeListview;
    private SwipeRefreshLayout content;
    private Handler handler = new Handler();
    private BindStampRangeAdapter adapter;
    /**
     * The user id of the selected account; null when no account filter is active.
     */
    private Long selectUserId;
    private ModuleApplication app;
    private View mFooterView, spinner;
    private TextView mFooterText;
    /**
     * Created with the fragment so that the instance registered in initView is the same one
     * unregistered in onDestroy.
     */
    private FliterBindSatampRange mFliterBindSatampRange = new FliterBindSatampRange();
    private String selectAccount = "";
    private TextView mSelectAccount;
    private EditText shoppingCodeEdittext;
    /**
     * Epoch milliseconds of the last filter change, compared against a one-hour window by
     * betweenTime.
     */
    private Long lastfilterTime;
    private Map<String, String> accountList;
    private Drawable mDrawableText;
    private PopupWindowShoppingCodeService mPopupWindowShoppingCodeService;
    private RelativeLayout mRlsousuo;
    private ShoppingCodeNumListener mShoppingCodeNumListener;
    private View viewLine;
    private Fragment mFragment;
    private ImageView mScreenImageview;

    public void setShoppingCodeNumListener(ShoppingCodeNumListener mShoppingCodeNumListener) {
        this.mShoppingCodeNumListener = mShoppingCodeNumListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_code_exist, container, false);
        // Keeps the soft keyboard hidden when the screen opens, even though the page has a keyword
        // field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        app = ModuleApplication.getInstance(getActivity());
        initView(view);
        initEvents();
        UIFabric.screenEvent(UI_TAG);
        return view;
    }

    private void initView(View view) {
        btnFliter = view.findViewById(R.id.btn_fliter);
        mBindStampRangeListview = view.findViewById(R.id.bind_stamp_range_listview);
        content = view.findViewById(R.id.content);
        content.setOnRefreshListener(this);
        mSelectAccount = view.findViewById(R.id.select_account);
        shoppingCodeEdittext = view.findViewById(R.id.shopping_code_edittext);
        mFooterView = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.ptr_footer, null);
        mFooterText = mFooterView.findViewById(R.id.ptr_id_text);
        spinner = mFooterView.findViewById(R.id.ptr_id_spinner);
        mScreenImageview = view.findViewById(R.id.screen_imageview);
        viewLine = view.findViewById(R.id.view_line);
        IntentFilter ft2 = new IntentFilter("fliter.bind.stamp.range.my.dialog.select");
        // RECEIVER_NOT_EXPORTED means other apps cannot send to this receiver; it is unregistered
        // in onDestroy.
        getActivity().registerReceiver(mFliterBindSatampRange, ft2, Context.RECEIVER_NOT_EXPORTED);
        mPopupWindowShoppingCodeService = new PopupWindowShoppingCodeService(getActivity());
        // The tag follows FragmentPagerAdapter's naming for the page at position 1 of the
        // viewpager, so this looks up the add fragment the host pager created there. That fragment
        // must already be attached when this view is built, because the result is cast and used at
        // once.
        mFragment = getActivity().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + 1);
        ((ShoppingCodeAddFragment) mFragment).setOnRefreshShoppingCodeListener(this);
        mRlsousuo = view.findViewById(R.id.rlsousuo);
    }

    private void initEvents() {
        btnFliter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIFabric.onClickEvent(UI_TAG, "筛选");
                // The saved filter JSON, or an empty value, is handed to the popup so it can open
                // with the current selection.
                final String str = Util.getStringPreferences("senderSelectBindSatampRange", getActivity());
                mPopupWindowShoppingCodeService.showPopupWindow(str, "fliter", viewLine);

            }
        });
        // The image and the account label open the same popup as the filter button, just without
        // the analytics event.
        mScreenImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String str = Util.getStringPreferences("senderSelectBindSatampRange", getActivity());
                mPopupWindowShoppingCodeService.showPopupWindow(str, "fliter", viewLine);
            }
        });
        mSelectAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String str = Util.getStringPreferences("senderSelectBindSatampRange", getActivity());
                mPopupWindowShoppingCodeService.showPopupWindow(str, "fliter", viewLine);
            }
        });

        mSelectAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The account label gets a highlight background only while it holds an account
                // name, and loses it when the text is cleared.
                String strText = s.toString();
                mDrawableText = getActivity().getResources().getDrawable(R.drawable.select_b5e9bc_87c38f);
                if (TextUtils.isEmpty(strText)) {
                    mSelectAccount.setBackgroundDrawable(null);
                } else {
                    mSelectAccount.setBackgroundDrawable(mDrawableText);
                }
            }
        });

        mRlsousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIFabric.onClickEvent(UI_TAG, "搜索");
                Intent intent = new Intent(getActivity(), SmartSearchActivity.class);
                intent.putExtra("cacheParameter", "cacheShoppingCode");
                // The search screen's result comes back in onActivityResult under the same request
                // code.
                startActivityForResult(intent, SMART_SEARCH_PARAMETER);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The saved filter is restored or expired before the reload, so the request uses the
        // current selectUserId.
        FliterPreferenceTime();
        filterBindStampRangeListView(1, selectUserId);
    }

    private void filterBindStampRangeListView(final Integer pageNumber, Long selectUserId) {

        GetStampRangeListRequest2 request = new GetStampRangeListRequest2();

        // Whether the label is empty decides if the account filter applies, not selectUserId; an
        // empty label always sends -1 as the user id.
        if (StringUtil.isEmpty(mSelectAccount.getText().toString())) {
            request.setUserId(-1L);
        } else {
            request.setUserId(selectUserId);
        }

        String keyString = shoppingCodeEdittext.getText().toString().trim();
        if (StringUtil.isEmpty(keyString)) {
            request.setKeywords("");
        } else {
            request.setKeywords(keyString);
        }

        request.setPageNumber(pageNumber);
        // The page size of 20 matches the less-than-20 last-page check in updataListView and the
        // count of 20 or more that the scroll listener requires.
        request.setObjectsPerPage(20);
        ApiCallBack<GetStampRangeListResponse2> apiCallBack = new ApiCallBack<GetStampRangeListResponse2>() {
            @Override
            public void error(ApiException apiException) {
                // Both callbacks close the progress dialog opened before doNetwork and stop the
                // swipe spinner, so neither stays on screen after a failure.
                UtilProgressDialog.stopProgressDialog();
                if (content.isRefreshing()) {
                    content.setRefreshing(false);
                }
                if (apiException == null) {
                    Toast.makeText(getActivity(), "操作异常:异常为空", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "操作异常:" + apiException.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void success(GetStampRangeListResponse2 getStampRangeListResponse) {
                UtilProgressDialog.stopProgressDialog();
                if (content.isRefreshing()) {
                    content.setRefreshing(false);
                }
                if (getStampRangeListResponse == null) {
                    Toast.makeText(getActivity(), "获取快单号段列表失败:返回结果为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (!getStampRangeListResponse.isSuccess()) {
                        Toast.makeText(getActivity(), "获取快单号段列表失败:" + getStampRangeListResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        // The response passes through UtilActivity.toLoginActivity before its data
                        // is used.
                        UtilActivity.toLoginActivity(getActivity(), getStampRangeListResponse);

                        if (mShoppingCodeNumListener != null) {
                            // The server's total is reported first; on a short last page
                            // updataListView overwrites it with the adapter's loaded count.
                            mShoppingCodeNumListener.shoppingCodeNum(String.valueOf(getStampRangeListResponse.getTotal()));
                        }
                        if (getStampRangeListResponse.getList() != null) {
                            updataListView(pageNumber, getStampRangeListResponse.getList());
                        }
                    }
                }
            }
        };
        // The dialog opens before the request and is closed only in the callbacks.
        UtilProgressDialog.startProgressDialog(getActivity(), null);
        doNetwork(request, apiCallBack, handler);
    }

    private void updataListView(Integer pageNumber, List<StampRangeVO> list) {
        // Page 1 always swaps in a new adapter, which drops rows from earlier loads. Later pages
        // append, unless no adapter exists yet, in which case they start one.
        if (pageNumber == 1) {
            adapter = new BindStampRangeAdapter(getActivity(), list);
            mBindStampRangeListview.setAdapter(adapter);
        } else {
            if (adapter != null) {
                adapter.append(list);
            } else {
                adapter = new BindStampRangeAdapter(getActivity(), list);
                mBindStampRangeListview.setAdapter(adapter);
            }
        }

        // The footer is added only the first time, so repeated loads never stack several footers.
        if (mBindStampRangeListview.getFooterViewsCount() == 0) {
            mBindStampRangeListview.addFooterView(mFooterView);
        }

        spinner.setVisibility(View.GONE);
        // Fewer than 20 rows marks the last page, and the footer then shows the loaded total. For
        // example, pages of 20, 20 and 7 rows give 47. A full page of 20 shows the load-more text
        // instead, even if no more rows exist.
        if (list != null && list.size() < 20) {
            if (mFooterText != null) {
                int totalCount = adapter.getCount() == 0 ? 0 : adapter.getCount();
                mFooterText.setText("哥们，到底啦，一共" + totalCount + "条记录。");
                if (mShoppingCodeNumListener != null) {
                    mShoppingCodeNumListener.shoppingCodeNum(String.valueOf(totalCount));
                }
            }
        } else {
            if (mFooterText != null) {
                mFooterText.setText("加载更多");
            }
        }


        // Each update installs a new listener, which replaces the previous one.
        mBindStampRangeListview.setOnScrollListener(new OnScrollListenerImple());
    }

    @Override
    public void refreshShoppingCodeListener() {
        FliterPreferenceTime();
        filterBindStampRangeListView(1, selectUserId);
    }

    interface ShoppingCodeNumListener {

        void shoppingCodeNum(String shoppingCodeNum);
    }

    private class OnScrollListenerImple implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (mBindStampRangeListview.getVisibility() != View.GONE) {
                // Loading continues only when at least one full page is shown, scrolling has
                // stopped, and the last position is visible. That position includes the footer:
                // with 20 rows plus the footer the count is 21, so position 20 triggers the load.
                if (view.getCount() >= 20 && scrollState == SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == view.getCount() - 1) {

                    if (mFooterView != null && mBindStampRangeListview.getFooterViewsCount() > 0) {


                        if (adapter != null) {
                            // A next page number of -1 from the adapter stops further requests;
                            // without an adapter, page 1 is loaded again.
                            if (adapter.getNextPageNumer() != -1) {
                                filterBindStampRangeListView(adapter.getNextPageNumer(), selectUserId);
                            }
                        } else {
                            filterBindStampRangeListView(1, selectUserId);
                        }
                    }
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int i, int i1, int i2) {

        }
    }

    private class FliterBindSatampRange extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The extras hold the chosen account name and the account list, encoded in the format
            // transStringToMap reads.
            selectAccount = intent.getStringExtra("selectAccount");
            mSelectAccount.setText(selectAccount);
            String mapStr = intent.getStringExtra("stringAccountList");
            accountList = mapStr == null ? null : transStringToMap(mapStr);
            // The user id comes from the map entry whose key equals the chosen name. The choice is
            // saved with the current time and page 1 is reloaded. If the name is set but the list
            // is missing, only the label changes and no reload happens.
            if (!TextUtils.isEmpty(selectAccount) && accountList != null) {
                for (Map.Entry<String, String> stringStringEntry : accountList.entrySet()) {
                    if (stringStringEntry.getKey().equals(selectAccount)) {
                        selectUserId = Long.valueOf(stringStringEntry.getValue());
                        lastfilterTime = System.currentTimeMillis();
                        Util.savePreferences("senderSelectBindSatampRange", JsonUtil.toJson(new StempRangeFliter(selectAccount, selectUserId, lastfilterTime)), getActivity());
                        filterBindStampRangeListView(1, selectUserId);
                    }
                }

            } else if (TextUtils.isEmpty(selectAccount)) {
                Util.savePreferences("senderSelectBindSatampRange", null, getActivity());
                mSelectAccount.setText("");
                selectUserId = null;
                lastfilterTime = System.currentTimeMillis();
                filterBindStampRangeListView(1, -1l);
            }
        }

    }

    @Override
    public void onRefresh() {
        FliterPreferenceTime();
        filterBindStampRangeListView(1, selectUserId);
    }

    public Map transStringToMap(String mapString) {
        Map map = new HashMap();
        StringTokenizer items;
        // Entries are split on "^" and each entry on "'" into key and value. For example,
        // "a'12^b'34" gives {a=12, b=34}, and an entry with no "'" maps its key to null. The put
        // in the loop header runs after each body step, so it reads the tokenizer just built.
        for (StringTokenizer entrys = new StringTokenizer(mapString, "^"); entrys.hasMoreTokens();
             map.put(items.nextToken(), items.hasMoreTokens() ? items.nextToken() : null))
            items = new StringTokenizer(entrys.nextToken(), "'");

        return map;
    }

    private void FliterPreferenceTime() {
        // With no saved filter, lastfilterTime is set to now, so betweenTime returns true and the
        // first branch still clears the label and the id.
        String strr = Util.getStringPreferences("senderSelectBindSatampRange", getActivity());
        if (!StringUtil.isEmpty(strr)) {
            StempRangeFliter stempRangeFliter = JsonUtil.fromJson(strr, StempRangeFliter.class);
            lastfilterTime = stempRangeFliter.getTime();
        } else {
            lastfilterTime = System.currentTimeMillis();
        }
        // A filter saved 90 minutes ago gives 5,400,000 ms elapsed, which is not below 3,600,000,
        // so it is cleared. One saved 30 minutes ago is restored.
        if (betweenTime(1)) { //小于1小时
            if (StringUtil.isEmpty(strr)) {
                Util.savePreferences("senderSelectBindSatampRange", null, getActivity());
                mSelectAccount.setText("");
                selectUserId = null;
                lastfilterTime = System.currentTimeMillis();
            } else {
                StempRangeFliter stempRangeFliter = JsonUtil.fromJson(strr, StempRangeFliter.class);
                mSelectAccount.setText(stempRangeFliter.getSelectAccount());
                selectUserId = stempRangeFliter.getSelectUserId();
            }
        } else {
            Util.savePreferences("senderSelectBindSatampRange", null, getActivity());
            mSelectAccount.setText("");
            selectUserId = null;
            lastfilterTime = System.currentTimeMillis();
        }
    }

    private Boolean betweenTime(int hour) {

        if (lastfilterTime != null) {
            long now = System.currentTimeMillis();
            long elapsed = now - lastfilterTime;
            // One hour is 1 * 60 * 60 * 1000 = 3,600,000 ms; the long literal keeps the product in
            // long arithmetic.
            if (elapsed < (hour * 60 * 60 * 1000L)) {
                return true;
            }
        }
        // A null or expired time is replaced with now before returning false, which starts a new
        // window.
        lastfilterTime = System.currentTimeMillis();
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning early avoids reading extras from a cancelled or empty result.
        if (data == null) {
            return;
        }
        if (requestCode == SMART_SEARCH_PARAMETER && resultCode == Activity.RESULT_OK) {
            String search = data.getStringExtra("cacheString");
            // Only the keyword field changes here; the next filterBindStampRangeListView call
            // sends it as the keywords.
            shoppingCodeEdittext.setText(search);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; the receiver must be unregistered before the
        // activity goes away.
        getActivity().unregisterReceiver(mFliterBindSatampRange);
    }
}
