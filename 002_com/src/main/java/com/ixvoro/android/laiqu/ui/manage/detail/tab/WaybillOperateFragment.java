/*
 * Shows a waybill's operation records as a timeline list with pull to refresh. For admin accounts,
 * the operator's name inside each record's text becomes a link. The codes come from the arguments
 * in initView, and a load is started by the first onResume, a pull, the placeholder's retry or an
 * outside loadData call. WaybillOperatePresenter returns the records through showRecords or
 * showLoadError. Tapping a name link asks the presenter to check that staff member, and
 * showUserDetail then either reports a deleted member or routes to the staff screen with the
 * member serialised as JSON.
 */
package com.ixvoro.android.laiqu.ui.manage.detail.tab;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.base.util.MoneyFormatter;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.AppConfig;
import com.ixvoro.android.laiqu.databinding.EmptyViewSadBinding;
import com.ixvoro.android.laiqu.databinding.FragmentWaybillOperateBinding;
import com.ixvoro.android.laiqu.databinding.ItemOperateRecordDetailsBinding;
import com.ixvoro.android.laiqu.model.response.StaffListResModel;
import com.ixvoro.android.laiqu.model.response.WaybillOperateResModel;
import com.ixvoro.android.laiqu.ui.base.fragment.BaseFragment;
import com.ixvoro.android.laiqu.widget.recycler.BindingAdapter;
import com.ixvoro.android.laiqu.widget.recycler.BindingHolder;
import com.ixvoro.android.route.Router;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.joda.time.DateTime;

/**
 * Description: 运单详情—面单操作记录
 */
public class WaybillOperateFragment extends BaseFragment<FragmentWaybillOperateBinding> implements WaybillOperateContract.WaybillOperateContractView {
    private FragmentWaybillOperateBinding binding;
    private WaybillOperateContract.WaybillOperateContractPresenter presenter;
    private String expressCode;
    private String billCode;
    /**
     * 标记是否需要加载数据
     * 如果在onResume的时候已经加载过一次了，在手动下载调用loadData
     */
    private boolean needLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waybill_operate;
    }

    /**
     * Lets a host suppress or re-arm the first-resume load. initView resets needLoad to true, so a
     * value set before the view exists is overwritten.
     */
    public void setNeedLoad(boolean needLoad) {
        this.needLoad = needLoad;
    }

    @Override
    protected void initView(FragmentWaybillOperateBinding viewBinding, Bundle savedInstanceState) {
        binding = viewBinding;
        needLoad = true;
        presenter = new WaybillOperatePresenter(this);
        // Unlike in the logistics tab, the refresh listener is attached as soon as the view is
        // built.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        if (getArguments() != null) {
            expressCode = getArguments().getString("expressCode");
            billCode = getArguments().getString("billCode");
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only on the first resume of each view while needLoad is still true. After that, loads come from
        // onRefresh, onRetry or a direct loadData call.
        if (needLoad) {
            needLoad = false;
            loadData();
        }
    }

    /**
     * Takes effect on the next loadData, unless initView runs afterwards and reloads the code from
     * the arguments.
     */
    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public void loadData() {
        // loadData is public, so all three are checked: before initView the presenter is null, and
        // no request is made unless both codes are set.
        if (expressCode != null && billCode != null && presenter != null) {
            presenter.loadRecords(billCode, expressCode);
        }
    }

    @Override
    public void showRecords(WaybillOperateResModel model) {
        // Ends the pull-to-refresh spinner whether or not the load came from a pull.
        binding.refreshLayout.finishRefresh();
        adapter.setPlaceholderShown(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
        adapter.setItems(model.records);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoadError() {
        adapter.setPlaceholderShown(true);
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void showUserDetail(WaybillOperateResModel.user user) {
        // isDelete is written onto this same user object by the staff check in
        // WaybillOperatePresenter.queryStaff before this call. A value of 1 means deleted and
        // stops the navigation.
        if (user.isDelete == 1) {
            ToastUtil.show("员工已经被删除");
        } else {
            // Copies the operator into a StaffListResModel, whose JSON goes under key_staff to the
            // staff route. nickName takes the record's userName.
            StaffListResModel model = new StaffListResModel();
            model.staffId = user.staffId;
            model.mobile = user.mobile;
            model.nickName = user.userName;
            model.userCode = user.userCode;
            Router.build("/my/info/user/manage/UserAuthActivity")
                    .withString("key_staff", JsonUtils.toJson(model))
                    .navigate();
        }
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    /**
     * Rows use item_operate_record_details, with error_view_logistics_detail and empty_view_sad as
     * the placeholders. bindEmptyView sets the empty message.
     */
    private BindingAdapter<ItemOperateRecordDetailsBinding> adapter =
            new BindingAdapter(R.layout.item_operate_record_details) {
                @Override
                public void bindItem(ViewDataBinding binding, int position) {
                    bindOperateItem((ItemOperateRecordDetailsBinding) binding, position);
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    bindHolder((BindingHolder) holder, position);
                }


                @Override
                public void bindHolder(BindingHolder holder, int position) {
                    // lineBottom is only ever hidden, and tvContent keeps its inflated text when
                    // content is empty. Holders are therefore kept out of recycling so that one
                    // row's state cannot leak into another.
                    holder.setIsRecyclable(false);
                    super.bindHolder(holder, position);
                }

                public void bindOperateItem(ItemOperateRecordDetailsBinding binding, int position) {
                    // getResources below needs the fragment attached, so binds after detaching are
                    // skipped.
                    if (!isAdded()) {
                        return;
                    }
                    WaybillOperateResModel.operateRecord model = (WaybillOperateResModel.operateRecord) getItem(position);
                    // Row 0 gets the icon chosen with true and a primary-colour operation name.
                    // Later rows get the icon chosen with false and grey text throughout.
                    if (position == 0) {
                        //第一个条目
                        binding.ivOperate.setImageResource(AppConfig.getOperateIcon(model.operate, true));
                        binding.tvContent.setTextColor(getResources().getColor(R.color.c_333333));
                        binding.tvOperate.setTextColor(getResources().getColor(R.color.colorPrimary));
                        binding.tvTime.setTextColor(getResources().getColor(R.color.c_333333));
                    } else {
                        binding.ivOperate.setImageResource(AppConfig.getOperateIcon(model.operate, false));
                        binding.tvOperate.setTextColor(getResources().getColor(R.color.c_999999));
                        binding.tvContent.setTextColor(getResources().getColor(R.color.c_999999));
                        binding.tvTime.setTextColor(getResources().getColor(R.color.c_999999));
                    }
                    // The last row hides its lower connector, so with one record, row 0 is both
                    // highlighted and without that line.
                    if (position == items.size() - 1) {
                        binding.lineBottom.setVisibility(View.GONE);
                    }
                    // model.time goes through the Joda DateTime constructor and is printed as
                    // year/month/day followed by the time in 24-hour form.
                    binding.tvTime.setText(new DateTime(model.time).toString("YYYY/MM/dd HH:mm:ss"));
                    binding.tvOperate.setText(model.operate);
                    String content = model.content;
                    // Empty content leaves tvContent as the layout inflated it.
                    if (!TextUtils.isEmpty(content)) {
                        //是否包含操作人姓名
                        if (AccountUtil.getInstance().isAdmin() && !TextUtils.isEmpty(model.user.staffName) && content.contains(model.user.staffName)) {
                            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
                            ClickableSpan userSpan = new ClickableUserSpan(model.user);
                            // The span starts at the index returned by MoneyFormatter.indexOf and
                            // runs for the name's length. For example, an index of 3 with a
                            // two-character name covers characters 3 and 4. EXCLUSIVE_EXCLUSIVE
                            // keeps text added at either edge out of the link.
                            int start = MoneyFormatter.indexOf(content, model.user.staffName);
                            spannableString.setSpan(userSpan, start, start + model.user.staffName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            binding.tvContent.setText(spannableString);
                            // Without LinkMovementMethod the TextView would not pass taps to the
                            // ClickableSpan.
                            binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                        } else {
                            binding.tvContent.setText(content);
                        }
                    }
                }

                @Override
                public void onRetry() {
                    // Hides the error placeholder before reloading; another failure shows it again
                    // through showLoadError.
                    adapter.setPlaceholderShown(false);
                    loadData();
                }
            }.setErrorLayout(R.layout.error_view_logistics_detail, WaybillOperateFragment::bindErrorView)
                    .setEmptyLayout(R.layout.empty_view_sad, WaybillOperateFragment::bindEmptyView);

    /**
     * Casts without a check, so the empty layout must stay empty_view_sad with its tvMessage view.
     */
    private static void bindEmptyView(ViewDataBinding binding) {
        EmptyViewSadBinding binding1 = (EmptyViewSadBinding) binding;
        binding1.tvMessage.setText("未查询到记录，请稍后再试");
    }

    private static void bindErrorView(ViewDataBinding binding) {
    }

    /**
     * 操作人姓名的超链接
     */
    private class ClickableUserSpan extends ClickableSpan {

        /**
         * Shared with the presenter: queryStaff writes isDelete and staffId back into this object,
         * so later taps on the same link see the updated values.
         */
        private WaybillOperateResModel.user user;

        ClickableUserSpan(WaybillOperateResModel.user user) {
            this.user = user;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the name in c_f98a2f and turns off the default link underline.
            ds.setColor(getResources().getColor(R.color.c_f98a2f));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Tapping your own name only shows a toast. A null userId never matches the current
            // account and goes on to the staff check.
            if (user.userId != null && user.userId.equals(AccountUtil.getInstance().getUserInfo().userId)) {
                ToastUtil.show("【" + user.staffName + "】为当前账号");
            } else {
                presenter.queryStaff(user);
            }
        }
    }

}
