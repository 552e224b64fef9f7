/*
 * Shows the result of binding a courier: the employee name, code and site taken from the dispatch
 * info passed in the intent. On setup it broadcasts that info on RxBus and listens for
 * BindResultEvent, showing a toast on success or a blocking dialog on failure. When the user has
 * more than one open service, a button asks ServiceSitePresenter for further sites, and
 * showServiceSites opens the bind-others screen with them. The Done button and the back key read
 * intent flags to decide whether to close, request a virtual number, open help or open the
 * bound-account details.
 */
package com.ixvoro.android.laiqu.ui.my.accountbind;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.KeyboardUtil;
import com.ixvoro.android.laiqu.base.util.RxBus;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.common.event.BindResultEvent;
import com.ixvoro.android.laiqu.common.event.DispatchInfoEvent;
import com.ixvoro.android.laiqu.common.event.VirtualNumberRequestEvent;
import com.ixvoro.android.laiqu.databinding.ActivityAccountBindResultBinding;
import com.ixvoro.android.laiqu.model.response.DispatchAndArrInfoResModel;
import com.ixvoro.android.laiqu.model.response.UnBindServiceSiteResModel;
import com.ixvoro.android.laiqu.ui.BaseView;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.servicesite.ServiceSiteContract;
import com.ixvoro.android.laiqu.ui.base.servicesite.ServiceSitePresenter;
import com.ixvoro.android.route.Router;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 绑定结果页面
 */
public class AccountBindResActivity extends AppCompatActivity implements BaseView<ActivityAccountBindResultBinding>, ServiceSiteContract.View {
    /**
     * Holds every subscription made in initView; it is handed out through getDisposables.
     */
    private CompositeDisposable compositeDisposable;
    private ActivityAccountBindResultBinding binding;
    private DispatchAndArrInfoResModel dispatchInfo;
    private ServiceSiteContract.Presenter presenter;
    /**
     * Read from the intent extra need_go_help_function; it decides whether Done and back lead to
     * the help screen.
     */
    private boolean needGoHelpFunction = false;

    @Override
    public void setBinding(ActivityAccountBindResultBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {
        presenter = new ServiceSitePresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_bind_result;
    }

    @Override
    public void initView() {
        compositeDisposable = new CompositeDisposable();
        // The intent must carry disp_arr_info, because the next lines read its fields directly.
        dispatchInfo = (DispatchAndArrInfoResModel) getIntent().getSerializableExtra("disp_arr_info");
        binding.tvEmployeeName.setText(dispatchInfo.employeeName);
        binding.tvEmployeeCode.setText(dispatchInfo.employeeCode);
        binding.tvSiteCode.setText(dispatchInfo.siteCode);
        needGoHelpFunction = getIntent().getBooleanExtra("need_go_help_function",false);

        // The bind-others button and its tip stay hidden unless the user's openService list has
        // more than one entry.
        if (AccountUtil.getInstance().getUserInfo().openService.size() > 1) {
            binding.btnBindOthers.setVisibility(View.VISIBLE);
            binding.bindOthersTip.setVisibility(View.VISIBLE);
            Disposable servicesiteDispose = com.jakewharton.rxbinding3.view.RxView.clicks(binding.btnBindOthers)
                    .subscribe(aVoid -> {
                        // Requests sites with type 0 for the courier's dispatchOrSendManId;
                        // showServiceSites forwards whatever type it receives as bind_copy_type.
                        presenter.loadServiceSites(0, dispatchInfo.dispatchOrSendManId);
                    });
            compositeDisposable.add(servicesiteDispose);
        }
        // Flags are checked in order. key_from_problem only closes the page, and key_from_dianlian
        // posts a VirtualNumberRequestEvent. Otherwise the help screen or the bound-account
        // details screen opens. Every path ends in finish().
        binding.btnDone.setOnClickListener(v -> {
            if (getIntent().getBooleanExtra("key_from_problem", false)) {
                finish();
                return;
            } else if (getIntent().getBooleanExtra("key_from_dianlian", false)) {
                RxBus.getInstance().post(new VirtualNumberRequestEvent());
            } else {
                if(needGoHelpFunction){
                    Router.build("/my/help/HelpFunctionActivity").withBoolean("is_need_dispatch",true).navigate();
                }else{
                    Router.build("/my/accountbind/AccountHasbindActivity")
                            .withSerializable("disp_arr_info", dispatchInfo)
                            .withBoolean("need_go_help_function",needGoHelpFunction)
                            .navigate();
                }
            }
            finish();
        });
        // Broadcasts the bound courier's info to DispatchInfoEvent subscribers as soon as the page
        // is set up.
        RxBus.getInstance().post(new DispatchInfoEvent(dispatchInfo));
        Disposable bindResultDispose = RxBus.getInstance().toObservable(BindResultEvent.class)
                .subscribe(event -> {
                    // Events with needShow false are ignored. The failure dialog cannot be
                    // cancelled, so the user must press its button. For code 6003 the button posts
                    // a model with only status set to 0 and closes the page; for any other code it
                    // only closes the dialog.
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
     * A non-empty list opens the bind-others screen with the list, the dispatch info, bind_go_back
     * true and the request type. Otherwise a toast says there is no service point left to bind.
     */
    @Override
    public void showServiceSites(int type, List<UnBindServiceSiteResModel> services) {
        if (!KeyboardUtil.isEmpty(services))
            Router.build("/my/accountbind/AccountBindOthersActivity")
                    .withSerializable("bind_bexrunner_lis", (Serializable) services)
                    .withSerializable("bind_bexrunner_bean", dispatchInfo)
                    .withBoolean("bind_go_back", true)
                    .withInt("bind_copy_type", type)
                    .navigate();
        else
            ToastUtil.show("暂无可以绑定的来取服务点");
    }

    @Override
    public void onBackPressed() {
        // With the help flag set, the help screen opens and this page finishes before the default
        // back handling runs. Without the flag, only the default handling runs.
        if(needGoHelpFunction){
            Router.build("/my/help/HelpFunctionActivity").withBoolean("is_need_dispatch",true).navigate();
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public String getPageTitle() {
        return "绑定结果";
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
