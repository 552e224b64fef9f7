/*
 * Shows a waybill's logistics trace as a timeline in a pull-to-refresh list. The codes come from
 * the fragment arguments in initView, and the first onResume triggers a load through
 * LogisticsPresenter. The presenter calls back showLogistics or showLoadError, which end the
 * refresh and switch the adapter between the trace rows and its error placeholder. A pull to
 * refresh or the placeholder's retry runs the same load again. Row 0 is drawn highlighted, and
 * later rows are greyed.
 */
package com.ixvoro.android.laiqu.ui.manage.detail.tab;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.databinding.EmptyViewSadBinding;
import com.ixvoro.android.laiqu.databinding.FragmentWaybillLogisticsBinding;
import com.ixvoro.android.laiqu.databinding.ItemLogisticsDetailsBinding;
import com.ixvoro.android.laiqu.model.response.LogisticsDetailsModel;
import com.ixvoro.android.laiqu.model.response.TraceModel;
import com.ixvoro.android.laiqu.ui.base.fragment.BaseFragment;
import com.ixvoro.android.laiqu.widget.recycler.BindingAdapter;
import com.ixvoro.android.laiqu.widget.recycler.BindingHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * Description: 运单详情—物流追踪
 */
public class WaybillLogisticsFragment extends BaseFragment<FragmentWaybillLogisticsBinding> implements LogisticsContract.LogisticsContractView {
    private FragmentWaybillLogisticsBinding binding;
    private LogisticsContract.LogisticsContractPresenter presenter;
    /**
     * A value set through setExpressCode before initView is overwritten from the arguments when
     * they exist. loadData reads the field at call time.
     */
    private String expressCode;
    private String billCode;
    /**
     * 标记是否需要加载数据
     * 如果在onResume的时候已经加载过一次了，在手动下载调用loadData
     */
    private boolean needLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waybill_logistics;
    }

    @Override
    protected void initView(FragmentWaybillLogisticsBinding viewBinding, Bundle savedInstanceState) {
        binding = viewBinding;
        // Reset for every new view, so a recreated view loads again on its next onResume even
        // though the fragment instance had set needLoad to false.
        needLoad = true;
        presenter = new LogisticsPresenter(this);
        // Without arguments both codes stay null, and loadData then skips the request entirely.
        if (getArguments() != null) {
            expressCode = getArguments().getString("expressCode");
            billCode = getArguments().getString("billCode");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only on the first resume of each view. Later resumes do not refetch, so further loads come only
        // from onRefresh or onRetry.
        if (needLoad) {
            needLoad = false;
            loadData();
            // The refresh listener is attached here, not in initView, so no refresh load runs
            // before the first load has started.
            binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    private void loadData() {
        // Guarded on the arguments rather than on the code fields: when arguments are present the
        // request goes out even if either code is null.
        if (getArguments() != null) {
            presenter.loadLogistics(billCode, expressCode);
        }
    }

    @Override
    public void showLogistics(LogisticsDetailsModel model) {
        // Ends the pull-to-refresh spinner in both callbacks, whether or not the load came from a
        // pull.
        binding.refreshLayout.finishRefresh();
        adapter.setPlaceholderShown(false);
        List<TraceModel> traces = model.traces;
        // The layout manager and adapter are attached on each success rather than in initView, so
        // the list shows nothing until data arrives.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
        adapter.setItems(traces);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoadError() {
        // Switches the adapter to its error placeholder; onRetry hides it again and reloads.
        adapter.setPlaceholderShown(true);
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    /**
     * Created at field initialisation, so the adapter exists before any presenter callback. Rows
     * use item_logistics_details, the error placeholder is error_view_logistics_detail, and the
     * empty placeholder is empty_view_sad, filled by bindEmptyView.
     */
    private BindingAdapter<ItemLogisticsDetailsBinding> adapter =
            new BindingAdapter(R.layout.item_logistics_details) {
                @Override
                public void bindItem(ViewDataBinding binding, int position) {
                    bindLogisticsItem((ItemLogisticsDetailsBinding) binding, position);
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    // Sends every bind through bindHolder so the non-recyclable flag below is set
                    // on each holder.
                    bindHolder((BindingHolder) holder, position);
                }


                @Override
                public void bindHolder(BindingHolder holder, int position) {
                    // Rows only ever hide lineTop and lineBottom and never show them again, so a
                    // recycled row could carry a hidden line into another position. Keeping each
                    // holder out of recycling prevents that.
                    holder.setIsRecyclable(false);
                    super.bindHolder(holder, position);
                }

                public void bindLogisticsItem(ItemLogisticsDetailsBinding binding, int position) {
                    // getResources below needs an attached fragment, so binds after detaching are
                    // skipped.
                    if (!isAdded()) {
                        return;
                    }
                    TraceModel model = (TraceModel) getItem(position);
                    // Row 0 heads the timeline: it has no connector above, uses the receipt icon
                    // and gets the highlighted colours. Every other row gets the grey style.
                    if (position == 0) {
                        binding.lineTop.setVisibility(View.GONE);
                        binding.ivStatus.setImageResource(R.drawable.icon_trace_receipt);
                        binding.tvScanType.setTextColor(0xFFF98A2F);
                        binding.tvAcceptTime.setTextColor(getResources().getColor(R.color.c_333333));
                        binding.tvRemark.setTextColor(getResources().getColor(R.color.c_333333));
                    } else {
                        binding.ivStatus.setImageResource(R.drawable.icon_trace_not_receipt);
                        binding.tvScanType.setTextColor(getResources().getColor(R.color.c_999999));
                        binding.tvAcceptTime.setTextColor(getResources().getColor(R.color.c_999999));
                        binding.tvRemark.setTextColor(getResources().getColor(R.color.c_999999));
                    }
                    // A row with no scanType keeps the layout's text, except row 0, which falls
                    // back to the label meaning latest.
                    if (!TextUtils.isEmpty(model.scanType)) {
                        binding.tvScanType.setText(model.scanType);
                    } else if (position == 0) {
                        binding.tvScanType.setText("最新");
                    }
                    // The last row drops its connector below, so with a single trace, row 0 loses
                    // both its lines.
                    if (position == items.size() - 1) {
                        binding.lineBottom.setVisibility(View.GONE);
                    }
                    binding.tvAcceptTime.setText(model.acceptTime);
                    binding.tvRemark.setText(model.remark);
                }

                @Override
                public void onRetry() {
                    // Hides the error placeholder before reloading; another failure shows it again
                    // through showLoadError.
                    adapter.setPlaceholderShown(false);
                    loadData();
                }
            }.setErrorLayout(R.layout.error_view_logistics_detail, WaybillLogisticsFragment::bindErrorView)
                    .setEmptyLayout(R.layout.empty_view_sad, WaybillLogisticsFragment::bindEmptyView);

    /**
     * Casts without a check, so the empty layout must stay empty_view_sad with its tvMessage view.
     */
    private static void bindEmptyView(ViewDataBinding binding) {
        EmptyViewSadBinding binding1 = (EmptyViewSadBinding) binding;
        binding1.tvMessage.setText("未查询到记录，请稍后再试");
    }

    /**
     * Leaves the error layout exactly as inflated.
     */
    private static void bindErrorView(ViewDataBinding binding) {
    }
}
