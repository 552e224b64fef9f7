/*
 * Builds the 我 tab: a list of rows that each open another screen, plus status text for the company
 * domain, bluetooth and the 快单 row. onCreateView inflates the layout, binds and labels the rows,
 * registers the fragment with the hosting MainActivity and draws the login state. onResume redraws
 * that state only when the application's version counter has moved past the copy kept here, and it
 * rechecks 快单 visibility on every resume. All eight rows share onClick, which blocks them while
 * logged out. The bluetooth row needs coarse location permission; if it is missing, the row
 * requests it and finishes the navigation in onRequestPermissionsResult.
 */
package com.sydelix.mobile.module.ui.me;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.app.ModuleApplication;
import com.sydelix.mobile.module.bluetoothlibrary.Utils.StringUtil;
import com.sydelix.mobile.module.bluetoothlibrary.service.HPRTBlueToothService;
import com.sydelix.mobile.module.common.BuildUtils;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.layout.LineLayout;
import com.sydelix.mobile.module.ui.HPRTBluetoothSearchActivity;
import com.sydelix.mobile.module.ui.ShoppingCodeFirstActivity;
import com.sydelix.mobile.module.ui.UserSettingActivity;
import com.sydelix.mobile.module.ui.VersionAboutActivity;
import com.sydelix.mobile.module.ui.account.PrintAccountListActivity;
import com.sydelix.mobile.module.ui.payset.PayOnlineSetActivity;
import com.sydelix.mobile.module.ui.payset.PayPriceListActivity;
import com.sydelix.mobile.module.utils.UIFabric;
import com.sydelix.mobile.module.view.MainActivity;

/**
 * 我
 */
public class MeFragment extends Fragment implements View.OnClickListener, MainActivity.IActivity {
    /**
     * Screen name for UIFabric, and the first argument of each click event logged here.
     */
    private static final String UI_TAG = "我";
    /**
     * Request code for the location permission asked for by the bluetooth row;
     * onRequestPermissionsResult ignores results that carry any other code.
     */
    private static final int BLUE_TOOTH = 1;

    private View view;
    private LineLayout mCompanyNameView;//账户信息
    private LineLayout mEleSheetView;//电子面单
    private LineLayout mBluetoothView;//蓝牙配置
    private LineLayout mShoppingCodeView;//快单
    private LineLayout mAboutView;//关于
    private LineLayout mSettingView;//设置
    private LineLayout mPayOnlineView;//在线支付
    private LineLayout mPriceListView;//报价单

    private Context mContext;
    private TextView mTitleTv;

    private HPRTBlueToothService hprtBlueToothService;
    private ModuleApplication app;
    /**
     * Last application version this fragment drew. It starts at 0, so the first onResume redraws
     * whenever the application version is above 0.
     */
    private int version = 0;

    private AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored once here; later calls use mContext rather than getActivity.
        mContext = getActivity();

        UIFabric.screenEvent(UI_TAG);//应用自动收集
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment host attaches the returned view.
        view = inflater.inflate(R.layout.fragment_me, null);
        app = ModuleApplication.getInstance(mContext);
        // A new service is created for each view; getPermission asks it whether bluetooth is on.
        hprtBlueToothService = new HPRTBlueToothService(mContext);
        initLayout(view);
        ((MainActivity) getActivity()).setActivity1(this);
        mTitleTv = view.findViewById(R.id.title_me);
        // init comes after initLayout and the app lookup, because drawLogin writes to
        // mCompanyNameView and reads the session from app.
        init();
        return view;
    }

    private void init() {
        if (Util.isLogin(getActivity())) {
            drawLogin();
        } else {
            drawLogout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // E.g. after a logout elsewhere raises the application version from 2 to 3, the check 2 <
        // 3 redraws the rows as logged out and stores 3; an unchanged version skips the redraw.
        if (version < app.getVersion()) {
            init();
            version = app.getVersion();
        }
        // Runs on every resume, not only when the version changes, so the 快单 row follows the
        // current login state and account type.
        initView();
    }

    private void drawLogin() {
        mCompanyNameView.setTextRightText(app.getClient().getSession().getDomain());
    }

    private void drawLogout() {
        //未登录
        mCompanyNameView.setTextRightText("");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == BLUE_TOOTH) {
            // An empty grantResults, which Android delivers when the request is interrupted,
            // counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                startActivity(new Intent(mContext, HPRTBluetoothSearchActivity.class));
            } else {
                // Permission Denied
                Toast.makeText(mContext, "权限被拒绝", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the dialog if it is still showing and drops the reference so it does not outlive
        // the fragment's view.
        if (dialog != null) {
            if (dialog.isShowing())
                dialog.dismiss();
            dialog = null;
        }

    }

    private void setBluetoothDisplay(int select) {
        // 0 means off and shows gray text; any other value means on and shows green text.
        // getPermission passes only 0 or 1.
        if (select == 0) {
            mBluetoothView.setTextRightText("已关闭");
            mBluetoothView.setTextRightTextColor(mContext.getResources().getColor(R.color.wechat_text_gray));
        } else {
            mBluetoothView.setTextRightText("已开启");
            mBluetoothView.setTextRightTextColor(mContext.getResources().getColor(R.color.green_1C944D));
        }
    }

    private void initView() {
        // 仅主账号登录时显示快单
        if (!Util.isLogin(mContext) || !Util.isMain(Util.getUser(mContext))) {
            mShoppingCodeView.setVisibility(View.GONE);
        } else {
            mShoppingCodeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests no permission: it refreshes the title and the bluetooth row from the service's
     * current state, and leaves both untouched while logged out.
     */
    @Override
    public void getPermission() {
        //如果没登录
        if (!Util.isLogin(mContext)) {
            return;
        }
        if (hprtBlueToothService.isBluetooth()) {
            // With bluetooth on, the title becomes a spannable built by StringUtil.getShowText;
            // with it off, the title falls back to plain 我.
            SpannableString stext = StringUtil.getShowText(mContext, "我 蓝牙", 2);
            mTitleTv.setText(stext, TextView.BufferType.SPANNABLE);
            setBluetoothDisplay(1);
        } else {
            mTitleTv.setText("我");
            setBluetoothDisplay(0);
        }
    }

    private void initLayout(View view) {
        mCompanyNameView = view.findViewById(R.id.company_name_linelayout);
        mEleSheetView = view.findViewById(R.id.ele_sheet_ll);
        mBluetoothView = view.findViewById(R.id.bluetooth_linelayout);
        mShoppingCodeView = view.findViewById(R.id.shopping_code_linelayout);
        mAboutView = view.findViewById(R.id.currentversion_linelayout);
        mSettingView = view.findViewById(R.id.setting_linelayout);
        mPayOnlineView = view.findViewById(R.id.pay_online_linelayout);
        mPriceListView = view.findViewById(R.id.price_list_linelayout);

        mCompanyNameView.setOnClickListener(this);
        mEleSheetView.setOnClickListener(this);
        mBluetoothView.setOnClickListener(this);
        mShoppingCodeView.setOnClickListener(this);
        mAboutView.setOnClickListener(this);
        mSettingView.setOnClickListener(this);
        mPayOnlineView.setOnClickListener(this);
        mPriceListView.setOnClickListener(this);

        // Every row's right text starts empty except bluetooth, which starts as 已关闭 until
        // getPermission reports otherwise.
        mCompanyNameView.setLiLtRt(R.drawable.tag_company_name_180, "账户信息", "");
        mEleSheetView.setLiLtRt(R.mipmap.icon_elec_bill, "电子面单", "");
        mBluetoothView.setLiLtRt(R.drawable.tag_bluetooth_107, "蓝牙模式", "已关闭");
        mShoppingCodeView.setLiLtRt(R.drawable.shopping_code_binded, "快单", "");
        mAboutView.setLiLtRt(R.drawable.ic_launcher, "关于", "");
        mSettingView.setLiLtRt(R.drawable.tag_config_180, "设置", "");
        mPayOnlineView.setLiLtRt(R.drawable.icon_pay_online, "在线支付", "");
        mPriceListView.setLiLtRt(R.drawable.icon_price_list, "报价单", "");

        // Only the Wlll flavour changes visibility here; in other flavours these three rows keep
        // whatever the layout declares.
        if (BuildUtils.isWlllApp(mContext)) {
            mAboutView.setVisibility(View.VISIBLE);//物流来了在【我】中保留【关于】
            mPayOnlineView.setVisibility(View.GONE);
            mPriceListView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // This check covers every row, so a logged-out user only ever sees the toast.
        if (!Util.isLogin(mContext)) {
            Toast.makeText(mContext, "请登录！", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent();

        if (id == R.id.company_name_linelayout) {//[账号信息]
            UIFabric.onClickEvent(UI_TAG, "账户信息");//统计

            intent.setClass(mContext, AccountDetailActivity.class);
            startActivity(intent);
        } else if (id == R.id.ele_sheet_ll) {//[电子面单]
            UIFabric.onClickEvent(UI_TAG, "电子面单");//统计
            // PrintAccountListActivity receives show_dialog=false; it is the only row that adds an
            // extra.
            intent.putExtra("show_dialog", false);
            intent.setClass(mContext, PrintAccountListActivity.class);
            startActivity(intent);
        } else if (id == R.id.bluetooth_linelayout) {//[蓝牙配置]
            //判断是否登录
            if (!Util.isLogin(mContext)) {
                Toast.makeText(mContext, "请登录！", Toast.LENGTH_SHORT).show();
                return;
            }
            // Without coarse location permission, the request goes out and navigation waits for
            // onRequestPermissionsResult; the analytics event is logged only when the permission
            // is already granted.
            if ((ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, BLUE_TOOTH);
            } else {
                UIFabric.onClickEvent(UI_TAG, "蓝牙模式");//统计
                intent.setClass(mContext, HPRTBluetoothSearchActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.shopping_code_linelayout) {
            UIFabric.onClickEvent(UI_TAG, "快单");//统计
            intent.setClass(mContext, ShoppingCodeFirstActivity.class);
            startActivity(intent);
        } else if (id == R.id.currentversion_linelayout) {//[关于]
            UIFabric.onClickEvent(UI_TAG, "关于");//统计
            intent.setClass(mContext, VersionAboutActivity.class);
            startActivity(intent);
        } else if (id == R.id.setting_linelayout) {//[设置]
            UIFabric.onClickEvent(UI_TAG, "设置");//统计
            intent.setClass(mContext, UserSettingActivity.class);
            startActivity(intent);
        } else if (id == R.id.pay_online_linelayout) {//[在线支付]
            UIFabric.onClickEvent(UI_TAG, "在线支付");//统计
            intent.setClass(mContext, PayOnlineSetActivity.class);
            startActivity(intent);
        } else if (id == R.id.price_list_linelayout) {//[报价单]
            UIFabric.onClickEvent(UI_TAG, "报价单");//统计
            intent.setClass(mContext, PayPriceListActivity.class);
            startActivity(intent);
        }
    }
}
