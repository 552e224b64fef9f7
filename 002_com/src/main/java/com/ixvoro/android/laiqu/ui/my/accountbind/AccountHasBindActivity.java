/*
 * Shows a bound courier's details from the dispatch info in the intent and lets the user unbind
 * the courier or bind it to other service sites. Unbinding goes through a confirmation dialog to
 * UnbindEmployeePresenter. refreshAfterUnbind then loads service sites with type 1, while the
 * bind-others button loads them with type 0, and showServiceSites branches on that type. Every
 * post-unbind branch closes through finishWithUnbind, which posts a DispatchInfoEvent with status
 * 0 before finishing. A BindResultEvent listener reports bind outcomes as a toast or a blocking
 * dialog.
 */
package com.ixvoro.android.laiqu.ui.my.accountbind;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.RxBus;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.common.event.BindResultEvent;
import com.ixvoro.android.laiqu.common.event.DispatchInfoEvent;
import com.ixvoro.android.laiqu.databinding.ActivityHasAccountBindBinding;
import com.ixvoro.android.laiqu.model.request.UnbindEmployeeReqModel;
import com.ixvoro.android.laiqu.model.response.DispatchAndArrInfoResModel;
import com.ixvoro.android.laiqu.model.response.UnBindServiceSiteResModel;
import com.ixvoro.android.laiqu.ui.BaseView;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.route.Router;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 已绑定账号详情
 */
public class AccountHasBindActivity extends AppCompatActivity implements BaseView<ActivityHasAccountBindBinding>, AccountBindContract2.AccountBindView {
    /**
     * Holds the click and event subscriptions made in initView.
     */
    private CompositeDisposable compositeDisposable;
    private ActivityHasAccountBindBinding binding;
    private AccountBindContract2.UnbindPresenter presenter;
    private DispatchAndArrInfoResModel dispatchInfo;
    /**
     * Copied from the dispatch info in initView and used to build the unbind request.
     */
    private String employeeCode;
    private boolean needGoHelpFunction = false;

    @Override
    public void setBinding(ActivityHasAccountBindBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {
        presenter = new UnbindEmployeePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_has_account_bind;
    }


    @Override
    public void initView() {
        compositeDisposable = new CompositeDisposable();
        // The intent must carry disp_arr_info, because its fields are read right away.
        dispatchInfo = (DispatchAndArrInfoResModel) getIntent().getSerializableExtra("disp_arr_info");
        needGoHelpFunction = getIntent().getBooleanExtra("need_go_help_function",false);
        employeeCode = dispatchInfo.employeeCode;
        binding.tvEmployeeName.setText(dispatchInfo.employeeName);
        binding.tvEmployeeCode.setText(dispatchInfo.employeeCode);
        binding.tvSiteCode.setText(dispatchInfo.siteCode);
        binding.tvSiteName.setText(dispatchInfo.siteName);

        Disposable unbindDispose = com.jakewharton.rxbinding3.view.RxView.clicks(binding.btnUnbind)
                .subscribe(aVoid -> {
                    // Nothing is sent unless the user confirms. The dialog warns that after
                    // unbinding the courier can no longer do make-up dispatch or arrival scans.
                    new AlertDialog.Builder(this)
                            .setMessage("解绑后快递员无法做补派、补到件。是否确认取消绑定？")
                            .setPositiveButton("确认", (dialog, which) -> {
                                UnbindEmployeeReqModel request = new UnbindEmployeeReqModel(employeeCode);
                                presenter.unbindEmployee(request);
                            })
                            .setNegativeButton("取消", null)
                            .show();
                });
        compositeDisposable.add(unbindDispose);

        // The bind-others button shows only when the user's openService list has more than one
        // entry.
        if (AccountUtil.getInstance().getUserInfo().openService.size() > 1) {
            binding.btnBindOthers.setVisibility(View.VISIBLE);
            Disposable bindOtherDispose = com.jakewharton.rxbinding3.view.RxView.clicks(binding.btnBindOthers)
                    .subscribe(aVoid -> {
                        presenter.loadServiceSites(0, dispatchInfo.dispatchOrSendManId);
                    });
            compositeDisposable.add(bindOtherDispose);
        }
        Disposable bindResultDispose = RxBus.getInstance().toObservable(BindResultEvent.class)
                .subscribe(event -> {
                    // Handled the same way as on the bind result page. needShow false is ignored
                    // and success shows a toast. Failure shows a dialog that cannot be cancelled:
                    // for code 6003 its button posts a status-0 model and closes the page, and for
                    // any other code it only closes the dialog.
                    if (event.needShow) {
                        if (event.success) {
                            ToastUtil.show(event.message);
                        } else {
                            new AlertDialog.Builder(this)
                                    .setMessage(event.message)
                                    .setCancelable(false)
                                    .setPositiveButton("【我知道了】", (dialog, which) -> {
                                        if (event.code == 6003) {
                                            //重置绑定状态并退出
                                            DispatchAndArrInfoResModel alreadyBind = new DispatchAndArrInfoResModel();
                                            alreadyBind.status = 0;
                                            RxBus.getInstance().post(new DispatchInfoEvent(alreadyBind));
                                            finish();
                                        } else {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    }
                });
        compositeDisposable.add(bindResultDispose);
    }

    @Override
    public CompositeDisposable getDisposables() {
        return compositeDisposable;
    }

    /**
     * Type 1 marks the post-unbind lookup for the same dispatchOrSendManId, so showServiceSites
     * takes its success-and-close branch.
     */
    @Override
    public void refreshAfterUnbind() {
        presenter.loadServiceSites(1, dispatchInfo.dispatchOrSendManId);
    }

    /**
     * Type 1, after unbinding: a null or empty list shows a success toast and closes through
     * finishWithUnbind. A non-empty list asks whether to unbind the other sites too, and either
     * answer closes the same way; the go-unbind button first opens the bind-others screen. Type 0,
     * bind others: a non-empty list opens that screen with bind_go_back true; otherwise a toast
     * says none are available. Other types do nothing.
     */
    @Override
    public void showServiceSites(int type, List<UnBindServiceSiteResModel> services) {
        if (services == null) {
            if (type == 1) {
                ToastUtil.show("取消绑定成功");
                finishWithUnbind();
            } else if (type == 0) {
                ToastUtil.show("暂无可以绑定的来取服务点");
            }
            return;
        }

        if (type == 1) {
            if (services.size() > 0) {
                new AlertDialog.Builder(getViewContext())
                        .setTitle("取消绑定成功！")
                        .setMessage("是否同时取消当前服务点与其他服务点的绑定关系？")
                        .setCancelable(false)
                        .setPositiveButton("去解绑", (dialog, which) -> {
                            Router.build("/my/accountbind/AccountBindOthersActivity")
                                    .withSerializable("bind_bexrunner_lis", (Serializable) services)
                                    .withSerializable("bind_bexrunner_bean", dispatchInfo)
                                    .withInt("bind_copy_type", type)
                                    .navigate();
                            // Unlike the type 0 path, this path does not set bind_go_back.
                            finishWithUnbind();
                        })
                        .setNegativeButton("取消", (dialog, which) -> {
                            finishWithUnbind();
                        })
                        .show();
            } else {
                ToastUtil.show("取消绑定成功");
                finishWithUnbind();
            }
        } else if (type == 0) {
            if (services.size() > 0) {
                Router.build("/my/accountbind/AccountBindOthersActivity")
                        .withSerializable("bind_bexrunner_lis", (Serializable) services)
                        .withBoolean("bind_go_back", true)
                        .withSerializable("bind_bexrunner_bean", dispatchInfo)
                        .withInt("bind_copy_type", type)
                        .navigate();
            } else {
                ToastUtil.show("暂无可以绑定的来取服务点");
            }
        }
    }

    /**
     * Tells DispatchInfoEvent subscribers that the binding is reset by posting a fresh model with
     * only status set to 0, then closes the page.
     */
    private void finishWithUnbind() {
        DispatchAndArrInfoResModel unbindInfo = new DispatchAndArrInfoResModel();
        unbindInfo.status = 0;
        RxBus.getInstance().post(new DispatchInfoEvent(unbindInfo));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Unlike the bind result page, this opens the help screen without is_need_dispatch, and
        // the default back handling always follows.
        if(needGoHelpFunction){
            Router.build("/my/help/HelpFunctionActivity").navigate();
        }
        super.onBackPressed();
    }

    @Override
    public String getPageTitle() {
        return "绑定账号详情";
    }

    @Override
    public BasePresenter2 getPresenter() {
        return null;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

}
