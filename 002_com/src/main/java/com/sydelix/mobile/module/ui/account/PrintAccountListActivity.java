/*
 * Keeps a list of print accounts in step with the server by reloading it after every change. load
 * fetches the full list into a BaseQuickAdapter. edit opens AccountOperateDialog for a new (null)
 * or existing account and sends the edited account on save. delete confirms in an AlertDialog and
 * sends the carrier code and user name. A successful save or delete calls load again instead of
 * patching the list locally. Every response goes through failed, and network errors only show a
 * toast.
 */
package com.sydelix.mobile.module.ui.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.entity.PrintAccount;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.account.DeletePrintAccountRequest;
import com.sydelix.logistics.mobile.protocol.request.account.GetPrintAccountListRequest;
import com.sydelix.logistics.mobile.protocol.request.account.SavePrintAccountRequest;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;
import com.sydelix.logistics.mobile.protocol.response.account.DeletePrintAccountResponse;
import com.sydelix.logistics.mobile.protocol.response.account.GetPrintAccountListResponse;
import com.sydelix.logistics.mobile.protocol.response.account.SavePrintAccountResponse;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.ui.BaseActivity;
import com.sydelix.mobile.module.utils.Title;
import com.sydelix.mobile.module.utils.ToastUtils;

/**
 * 电子面单: the e-waybill accounts, added, edited (AccountOperateDialog) and deleted on the server.
 * With the extra "show_dialog" true the add dialog opens at once.
 */
public class PrintAccountListActivity extends BaseActivity {

    /**
     * Holds whatever the last successful load returned; rows are never changed locally.
     */
    private AccountListAdapter listAdapter;
    private TextView mEmptyTv;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_account_list);
        Title.setBack(this);
        Title.setTitle(this, "电子面单");
        Title.setTextRight(this, "新增");
        findViewById(R.id.title_right_text_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null account is the add case here, and it goes through the same save path as
                // an edit.
                edit(null);
            }
        });
        mEmptyTv = findViewById(R.id.print_account_empty_tv);
        RecyclerView recyclerView = findViewById(R.id.print_account_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new AccountListAdapter();
        recyclerView.setAdapter(listAdapter);
        // One listener serves both row buttons, told apart by the clicked view's id. Other child
        // views do nothing.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PrintAccount account = listAdapter.getItem(position);
                if (view.getId() == R.id.account_edit_btn) {
                    edit(account);
                } else if (view.getId() == R.id.account_delete_btn) {
                    delete(account);
                }
            }
        });
        load();
        // load is only started, not waited for, so with show_dialog the add dialog opens while the
        // list is still loading.
        if (getIntent().getBooleanExtra("show_dialog", false)) {
            edit(null);
        }
    }

    private void load() {
        doNetwork(new GetPrintAccountListRequest(), new ApiCallBack<GetPrintAccountListResponse>() {
            @Override
            public void success(GetPrintAccountListResponse result) {
                if (failed(result, "获取电子面单失败:")) {
                    return;
                }
                listAdapter.setNewData(result.getList());
                // The empty hint shows for a null or empty list and hides otherwise. A null list
                // is handed to the adapter as it is.
                mEmptyTv.setVisibility(result.getList() == null || result.getList().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void error(ApiException e) {
                ToastUtils.showShortToast(PrintAccountListActivity.this, "检查网络！");
            }
        }, handler);
    }

    /**
     * Returns true when the caller must stop. A refused response triggers the login redirect, then
     * a toast of the prefix followed by the server's error, for example "保存失败:" and then the
     * message.
     */
    private boolean failed(BestResponse result, String message) {
        if (result.isSuccess()) {
            return false;
        }
        UtilActivity.toLoginActivity(this, result);
        ToastUtils.showShortToast(this, message + result.getErrorMsg());
        return true;
    }

    private void edit(PrintAccount account) {
        // A new dialog is created on each call. The listener captures it, so only a successful
        // save dismisses it.
        final AccountOperateDialog dialog = new AccountOperateDialog(this, account);
        dialog.setOnSaveClickListener(new AccountOperateDialog.OnSaveClickListener() {
            @Override
            public void onClick(View v, PrintAccount edited) {
                SavePrintAccountRequest request = new SavePrintAccountRequest();
                request.setAccount(edited);
                doNetwork(request, new ApiCallBack<SavePrintAccountResponse>() {
                    @Override
                    public void success(SavePrintAccountResponse result) {
                        // On a refusal the dialog stays open with the user's input, so it can be
                        // corrected and saved again.
                        if (failed(result, "保存失败:")) {
                            return;
                        }
                        dialog.dismiss();
                        // The list is fetched again after dismissing, so the saved account appears
                        // the way the server stores it.
                        load();
                    }

                    @Override
                    public void error(ApiException e) {
                        // A network failure also leaves the dialog open with its input.
                        ToastUtils.showShortToast(PrintAccountListActivity.this, "检查网络！");
                    }
                }, handler);
            }
        });
        dialog.show();
    }

    private void delete(final PrintAccount account) {
        new AlertDialog.Builder(this)
                .setMessage("确认删除电子面单账号【" + account.getUserName() + "】吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        DeletePrintAccountRequest request = new DeletePrintAccountRequest();
                        // An account is identified for deletion by its carrier code together with
                        // its user name.
                        request.setCarrierCode(account.getCarrierCode());
                        request.setUserName(account.getUserName());
                        doNetwork(request, new ApiCallBack<DeletePrintAccountResponse>() {
                            @Override
                            public void success(DeletePrintAccountResponse result) {
                                // Reloads only on success; failed has already reported a refusal.
                                if (!failed(result, "删除失败:")) {
                                    load();
                                }
                            }

                            @Override
                            public void error(ApiException e) {
                                ToastUtils.showShortToast(PrintAccountListActivity.this, "检查网络！");
                            }
                        }, handler);
                    }
                }).show();
    }
}
