/*
 * Drives the my-page base data sync and the wallet lookup for its view. Each overridden sync
 * method first sends a status text and a percentage to the view, then posts the matching inherited
 * sync from SyncCertificatePresenter to a Handler, so the sync runs later on the same thread. The
 * success and failure callbacks close the progress at 100. queryWalletInfo asks for the wallet
 * status and, when the wallet is open, chains into refreshStatus, which chooses between the
 * payment-code prompt and the wallet details. Both network calls show a loading dialog and dismiss
 * it on success and on error.
 */
package com.ixvoro.android.laiqu.ui.my;

import android.os.Handler;

import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.RxBus;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.event.AppEvents;
import com.ixvoro.android.laiqu.model.response.wallet.WalletInfoResp;
import com.ixvoro.android.laiqu.model.response.wallet.WalletStatusResp;
import com.ixvoro.android.laiqu.ui.base.certificate.SyncCertificatePresenter;

public class MyPresenter extends SyncCertificatePresenter<MyContract.View2> implements MyContract.Presenter {
    public MyPresenter(MyContract.View2 view) {
        super(view);
    }

    @Override
    public void syncUserInfo() {
        // The percentages climb in steps of 12, from 0 here to 96 in syncOther, and onSyncSuccess
        // or onSyncFailed then sets 100.
        getView().showProgress("正在同步用户信息...", 0);
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one. The zero delay still defers the inherited sync to a later message, after
        // this method has returned.
        new Handler().postDelayed(this::doSyncUserInfo, 0);
    }

    private void doSyncUserInfo() {
        // The super call is required here: calling syncUserInfo() without it would reach the
        // override above, which would post this method again without end. The same holds for each
        // do method below.
        super.syncUserInfo();
    }

    @Override
    public void syncSiteInfo() {
        getView().showProgress("正在同步服务点信息...", 12);
        new Handler().postDelayed(this::doSyncServicePoints, 0);
    }

    private void doSyncServicePoints() {
        super.syncSiteInfo();
    }

    @Override
    public void syncExpressCompany() {
        getView().showProgress("正在同步快递公司信息...", 24);

        new Handler().postDelayed(this::doSyncExpressCompanies, 0);
    }

    private void doSyncExpressCompanies() {
        super.syncExpressCompany();
    }

    @Override
    public void syncRuleCode() {
        getView().showProgress("正在同步编号规则信息...", 36);

        new Handler().postDelayed(this::doSyncRuleCodes, 0);
    }

    private void doSyncRuleCodes() {
        super.syncRuleCode();
    }

    @Override
    public void syncExceptionType() {
        getView().showProgress("正在同步异常出库类型...", 48);

        new Handler().postDelayed(this::doSyncAbnormalOutTypes, 0);
    }

    private void doSyncAbnormalOutTypes() {
        super.syncExceptionType();
    }

    @Override
    public void syncProblemType() {
        getView().showProgress("正在同步问题件类型...", 60);

        new Handler().postDelayed(this::doSyncProblemTypes, 0);
    }

    private void doSyncProblemTypes() {
        super.syncProblemType();
    }

    @Override
    public void syncCustomerCare() {
        getView().showProgress("正在同步客户关怀信息...", 72);

        new Handler().postDelayed(this::doSyncCustomerComplaints, 0);
    }

    private void doSyncCustomerComplaints() {
        super.syncCustomerCare();
    }

    @Override
    public void syncWarehouseIntercept() {
        getView().showProgress("正在同步入库拦截信息...", 84);

        new Handler().postDelayed(this::doSyncWarehouseInterceptInfo, 0);
    }

    private void doSyncWarehouseInterceptInfo() {
        super.syncWarehouseIntercept();
    }

    @Override
    public void syncOther() {
        getView().showProgress("正在同步首页常用功能...", 96);

        new Handler().postDelayed(this::doSyncHomeFunctions, 0);
    }

    private void doSyncHomeFunctions() {
        super.syncOther();
    }

    @Override
    public void onSyncSuccess() {
        getView().showProgress("同步完成", 100);

        ToastUtil.show("基础信息同步成功");

        // Other subscribers learn of a finished sync from this RxBus event; the failure path posts
        // no event.
        RxBus.getInstance().post(new AppEvents.SyncCompleteEvent());
    }

    @Override
    public void onSyncFailed() {
        getView().showProgress("同步失败", 100);

        ToastUtil.show("基础信息同步失败，请稍后再试");
    }


    @Override
    public void queryWalletInfo() {
        LoadingUtil.show(getView().getViewContext(), "正在查询钱包开通状态...");
        apiClient.getWalletStatus(new ApiClient.ResultCallback<WalletStatusResp>() {
            @Override
            public void onSuccess(WalletStatusResp resp) {
                LoadingUtil.dismiss();

                // A null response or a null status only dismisses the loading dialog and makes no
                // view call.
                if (resp != null && resp.getStatus() != null) {
                    if (resp.getStatus() == -1) {
                        //没权限
                        getView().showNoWalletPermission();
                    } else if (resp.getStatus() == 0) {
                        // 未开通
                        getView().openWallet();
                    } else if (resp.getStatus() == 1) {
                        //已开通
                        refreshStatus();
                    }
                    // The wallet user id is stored for every non-null status. That includes -1,
                    // and any value other than -1, 0 or 1, which otherwise triggers no view call.
                    AccountUtil.getInstance().setWalletUserId(resp.getWalletUserId());
                }
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                // Errors go to the view with their code. refreshStatus below only toasts them.
                getView().showError(e.getCode(), e.toString());

            }
        });
    }

    /**
     * 此处是刷新钱包的 状态
     */
    @Override
    public void refreshStatus() {
        LoadingUtil.show(getView().getViewContext(), "正在查询钱包信息...");
        apiClient.getWalletInfo(new ApiClient.ResultCallback<WalletInfoResp>() {
            @Override
            public void onSuccess(WalletInfoResp resp) {
                LoadingUtil.dismiss();
                // A missing flag (null) and false both mean no payment code, so the view is sent
                // to changePassword. Only an explicit true shows the details.
                if (resp != null && (resp.getHaspaymentcode() == null || !resp.getHaspaymentcode())) {
                    // 未设置支付密码
                    getView().changePassword();
                } else {
                    getView().showWalletInfo(resp);
                }
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                // This only shows the exception text; the view's showError is not called here.
                ToastUtil.show(e.toString());
            }
        });
    }

}
