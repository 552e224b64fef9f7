/*
 * Binds a courier account to the current user after a password check. Either entry point stores
 * the pending bind request, and the lookup path also stores a user-info request. The entry point
 * then passes the entered password to the inherited check, and the verifyPassword override
 * continues from there. On the lookup path, the account the server returns is confirmed in a
 * dialog before the bind call is made, while the direct path binds at once. Separate methods fetch
 * dispatch info by key and refresh the cached problem types.
 */
package com.ixvoro.android.laiqu.ui.my.accountbind;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.config.SPConfig2;
import com.ixvoro.android.laiqu.base.model.ProblemTypeModel;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.model.request.BindEmployeeReqModel;
import com.ixvoro.android.laiqu.model.request.EmployeeInfoByKeyReqModel;
import com.ixvoro.android.laiqu.model.request.GetBexrunnerUserInfoReqModel;
import com.ixvoro.android.laiqu.model.response.DispatchAndArrInfoResModel;
import com.ixvoro.android.laiqu.model.response.GetBexrunnerUserInfoResModel;
import com.ixvoro.android.laiqu.ui.base.verify.PasswordVerifyPresenter;

import java.util.List;

public class BindAccountPresenter extends PasswordVerifyPresenter<AccountBindContract.BindView> implements AccountBindContract.BindPresenter {

    //待绑定的请求，密码校验通过后使用
    private BindEmployeeReqModel bindEmployeeReq;
    private GetBexrunnerUserInfoReqModel userInfoReq;

    BindAccountPresenter(AccountBindContract.BindView view) {
        super(view);
    }

    //密码校验通过后继续绑定
    @Override
    protected void verifyPassword(String psw) {
        // The branch depends on which entry point stored the requests: queryBexrunnerUser sets
        // userInfoReq and unbindEmployee nulls it. bindEmployeeReq must already be set on both
        // paths.
        if (userInfoReq != null) {
            // The same password is written into both requests, since the lookup call and the later
            // bind call each carry it.
            bindEmployeeReq.password = psw;
            userInfoReq.password = psw;
            bindUserInfo(userInfoReq);
        } else {
            bindEmployeeReq.password = psw;
            bindEmployee(bindEmployeeReq);
        }
    }

    private void bindUserInfo(GetBexrunnerUserInfoReqModel req) {
        apiClient.getBexrunnerUserInfo(req, new ApiClient.ResultCallback<GetBexrunnerUserInfoResModel>() {
            @Override
            public void onSuccess(GetBexrunnerUserInfoResModel resModel) {
                LoadingUtil.dismiss();
                // Confirming runs onConfirm; cancelling only closes the dialog, so the stored
                // requests stay as they are until an entry point replaces them.
                new AlertDialog.Builder(getView().getViewContext()).setTitle("是否确认绑定飞鸿速运小件员？").setMessage("账号：" + resModel.employeeCode).setPositiveButton("确认", (dialog, which) -> onConfirm(resModel, dialog, which)).setNegativeButton("取消", null).show();
            }

            private void onConfirm(GetBexrunnerUserInfoResModel resModel, DialogInterface dialog, int which) {
                // The account code and validation key from the lookup response replace whatever
                // the caller put into the bind request, which already holds the password set in
                // verifyPassword.
                bindEmployeeReq.employeeCode = resModel.employeeCode;
                bindEmployeeReq.validataKey = resModel.validataKey;
                bindEmployee(bindEmployeeReq);
            }

            @Override
            public void onError(NetException error) {
                LoadingUtil.dismiss();
                ToastUtil.show(error.toString());
            }
        });
    }

    @Override
    protected void showMessage(String msg, final String dialogType) {

    }

    @Override
    protected void showError(String msg) {
        // Any error the base presenter reports here ends the loading indicator and is shown as a
        // toast.
        LoadingUtil.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void unbindEmployee(BindEmployeeReqModel req) {
        // Starts the direct path: clearing userInfoReq makes verifyPassword bind req itself
        // without a lookup, and the password checked is the one already in req.
        bindEmployeeReq = req;
        userInfoReq = null;
        checkPassword(req.password);
    }

    @Override
    public void loadDispatchInfo(DispatchAndArrInfoResModel info) {
        LoadingUtil.show(getView().getViewContext(), "正在同步问题件类型...", false);
        apiClient.getProblemTypes(new ApiClient.ResultCallback<List<ProblemTypeModel>>() {
            @Override
            public void onSuccess(List<ProblemTypeModel> result) {
                LoadingUtil.dismiss();
                // A null result leaves the cached problem types untouched, but the view still gets
                // showDispatchFailed with the caller's info, not with data from this response.
                if (result != null) {
                    SPConfig2.getInstance().setProblemTypes(result);
                }
                getView().showDispatchFailed(info);
            }

            @Override
            public void onError(NetException error) {
                // On error, showDispatchFailed is not called at all; only the toast appears.
                LoadingUtil.dismiss();
                ToastUtil.show(error.toString());
            }
        });
    }

    @Override
    public void queryBexrunnerUser(GetBexrunnerUserInfoReqModel userInfo, BindEmployeeReqModel bindReq) {
        // Both requests are kept so verifyPassword can fill in the password and run the lookup;
        // the check uses the password held in the lookup request.
        userInfoReq = userInfo;
        bindEmployeeReq = bindReq;
        checkPassword(userInfo.password);
    }

    @Override
    public void queryEmployeeByKey(EmployeeInfoByKeyReqModel req) {
        // A one-off lookup with no password step; the response goes straight to the view.
        LoadingUtil.show(getView().getViewContext(), "快递员信息获取中...", false);
        apiClient.getEmployeeInfoByKey(req, new ApiClient.ResultCallback<DispatchAndArrInfoResModel>() {
            @Override
            public void onSuccess(DispatchAndArrInfoResModel resModel) {
                LoadingUtil.dismiss();
                getView().showDispatchInfo(resModel);
            }

            @Override
            public void onError(NetException error) {
                LoadingUtil.dismiss();
                ToastUtil.show(error.toString());
            }
        });
    }

    @Override
    public void bindEmployee(BindEmployeeReqModel req) {
        LoadingUtil.show(getView().getViewContext(), "快递员账号绑定中...", false);
        apiClient.bindEmployee(req, new ApiClient.ResultCallback<DispatchAndArrInfoResModel>() {
            @Override
            public void onSuccess(DispatchAndArrInfoResModel resModel) {
                LoadingUtil.dismiss();
                getView().showDispatchUpdated(resModel);
            }

            @Override
            public void onError(NetException error) {
                LoadingUtil.dismiss();
                // Error code 6002 makes the view request an unbind, and the toast below is shown
                // for this code as well as for every other error.
                if (error.getCode() == 6002) {
                    getView().requestUnbind();
                }
                ToastUtil.show(error.toString());
            }
        });
    }
}
