/*
 * Keeps one WaybillListReqModel as the whole state of the list. Refresh, load-more and the filter
 * panel change its page and expressCodes, and every load sends it through the presenter, whose
 * answer arrives in showWaybills or showError. Page 1 replaces the adapter's rows and later pages
 * append to them. A failed later page moves the page number back by one. The filter panel edits a
 * separate set of codes: it is copied from the request when the panel opens and written back only
 * on OK, so closing the panel any other way drops the changes.
 */
package com.ixvoro.android.laiqu.ui.manage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.greendao.entity.Express;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.databinding.WaybillListItemBinding;
import com.ixvoro.android.laiqu.databinding.WaybillManageBinding;
import com.ixvoro.android.laiqu.model.request.StoreGoodsReqModel;
import com.ixvoro.android.laiqu.model.request.WaybillListReqModel;
import com.ixvoro.android.laiqu.model.response.WaybillListItemResModel;
import com.ixvoro.android.laiqu.model.response.WaybillListResModel;
import com.ixvoro.android.laiqu.ui.base.fragment.LazyLoadFragment;
import com.ixvoro.android.laiqu.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.Router;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 快递管理: the site's waybills, page by page, filtered by express company. The arguments
 * "showToolBar" shows the bar with the count and the filter entry, and "filterRequest" (a
 * WaybillListReqModel as JSON) gives the request the list starts from.
 */
public class WaybillManageFragment extends LazyLoadFragment<WaybillManageBinding> implements WaybillManageContract.View2 {
    /**
     * Rows asked per page. It is written over whatever size filterRequest carried.
     */
    private static final int PAGE_SIZE = 20;

    private WaybillManageBinding binding;
    private WaybillManageContract.Presenter presenter;
    /**
     * The one request reused for every load. Its page is the page last asked for, which
     * showWaybills and showError read to tell a first page from a later one.
     */
    private WaybillListReqModel request;
    /**
     * The express codes ticked in the open filter panel; they go into the request on OK.
     */
    private Set<String> checkedExpressCodes = new LinkedHashSet<>();

    /**
     * Row adapter with load-more on. Its error placeholder's retry reloads from page 1.
     */
    private BindingAdapter<WaybillListItemBinding> adapter = new BindingAdapter<WaybillListItemBinding>(R.layout.waybill_list_item) {
        @Override
        public void bindItem(WaybillListItemBinding binding, int position) {
            WaybillListItemResModel item = getItemAs(position);
            binding.tvExpressName.setText(item.expressName);
            binding.tvBillCode.setText(item.billCode);
            binding.tvStatus.setText(item.statusName);
            binding.tvReceiverName.setText(item.receiverName);
            binding.tvReceiverPhone.setText(item.receiverPhone);
            // The shelf number, else the shelf's name, else the goods number.
            if (!TextUtils.isEmpty(item.shelfNumber)) {
                binding.tvShelf.setText(item.shelfNumber);
            } else if (!TextUtils.isEmpty(item.shelfName)) {
                binding.tvShelf.setText(item.shelfName);
            } else {
                binding.tvShelf.setText(item.goodsNumber);
            }
        }

        @Override
        public void onItemClicked(WaybillListItemBinding binding, int position) {
            WaybillListItemResModel item = getItemAs(position);
            // A position with no item behind it is ignored.
            if (item != null) {
                openDetail(item);
            }
        }

        @Override
        public void onRetry() {
            // Hides the placeholder before reloading; showError shows it again if page 1 fails
            // once more.
            setPlaceholderShown(false);
            loadFirstPage();
        }
    }.setLoadMoreEnabled(true);

    @Override
    protected int getLayoutId() {
        return R.layout.waybill_manage;
    }

    @Override
    protected void initView(WaybillManageBinding viewBinding, Bundle savedInstanceState) {
        super.initView(viewBinding, savedInstanceState);
        binding = viewBinding;
        presenter = new WaybillManagePresenter(this);

        // Cleared first so that only the arguments, or a fresh model, decide the starting request.
        request = null;
        boolean showToolBar = false;
        if (getArguments() != null) {
            showToolBar = getArguments().getBoolean("showToolBar");
            String filterRequest = getArguments().getString("filterRequest");
            if (!TextUtils.isEmpty(filterRequest)) {
                // If fromJson returns null, the fresh model below is used instead.
                request = JsonUtils.fromJson(filterRequest, WaybillListReqModel.class);
            }
        }
        if (request == null) {
            request = new WaybillListReqModel();
        }
        // Set after parsing, so every request, parsed or new, asks PAGE_SIZE rows.
        request.size = PAGE_SIZE;

        binding.llToolbar.setVisibility(showToolBar ? View.VISIBLE : View.GONE);
        binding.tvFilter.setOnClickListener(v -> {
            // The filter label toggles the panel. Closing it this way discards the ticks, just
            // like the back key.
            if (binding.llFilter.getVisibility() == View.VISIBLE) {
                handleBack();
            } else {
                showFilter();
            }
        });
        binding.btnReset.setOnClickListener(v -> {
            checkedExpressCodes.clear();
            updateExpressViews();
        });
        binding.btnOK.setOnClickListener(v -> {
            // No ticks are sent as null, which updateFilterIcon treats the same as an empty list.
            // The LinkedHashSet keeps the codes in the order they were ticked.
            request.expressCodes = checkedExpressCodes.isEmpty() ? null : new ArrayList<>(checkedExpressCodes);
            binding.llFilter.setVisibility(View.GONE);
            updateFilterIcon();
            // A changed filter restarts at page 1, so the old rows are replaced.
            loadFirstPage();
        });
        binding.flexExpress.setFlexWrap(FlexWrap.WRAP);
        // Shows the filtered icon straight away when filterRequest already carried codes.
        updateFilterIcon();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // The page moves on before the request is sent; showError moves it back if that page
        // fails.
        binding.recyclerView.setOnLoadMoreLister(() -> {
            request.page += 1;
            presenter.loadWaybills(request);
        });
        // The refresh layout only does pull-to-refresh. Paging comes from the RecyclerView's
        // load-more listener.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            adapter.setPlaceholderShown(false);
            loadFirstPage();
        });
    }

    @Override
    public void lazyInit(WaybillManageBinding binding, Bundle savedInstanceState) {
        // The first load waits for LazyLoadFragment to call lazyInit instead of running in
        // initView.
        loadFirstPage();
    }

    /**
     * Back from the detail screen: the first page again, so edits show.
     */
    @Override
    public void refreshData() {
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Page 1 tells showWaybills to replace the rows rather than append.
        request.page = 1;
        presenter.loadWaybills(request);
    }

    @Override
    public void showWaybills(WaybillListResModel model) {
        binding.smartRefreshLayout.finishRefresh();
        binding.tvTotal.setText("共" + model.total + "件");
        // Rows held once this page is added. Page 3 with 40 rows held and 20 new gives 60; with a
        // total of 65, hasMore is true.
        int loaded = request.page == 1 ? model.rows.size() : adapter.getItems().size() + model.rows.size();
        // An empty page ends paging even when total is larger.
        boolean hasMore = !model.rows.isEmpty() && loaded < model.total;
        if (request.page == 1) {
            adapter.setItems(hasMore, model.rows);
        } else {
            adapter.addItems(hasMore, model.rows);
        }
    }

    @Override
    public void showError(String msg) {
        binding.smartRefreshLayout.finishRefresh();
        ToastUtil.show(msg);
        if (request.page == 1) {
            // Only a failed first page swaps the list for the placeholder, whose retry calls
            // onRetry.
            adapter.setPlaceholderShown(true);
        } else {
            // The page failed: it is asked again at the next scroll to the end.
            request.page -= 1;
            // Adds no rows but leaves load-more on.
            adapter.addItems(true, null);
        }
    }

    private void openDetail(WaybillListItemResModel item) {
        // Copies the row into the model the detail-edit screen takes as JSON. The row's
        // expressCode fills both expressCode and expressCompanyCode.
        StoreGoodsReqModel goods = new StoreGoodsReqModel();
        goods.billCode = item.billCode;
        goods.expressCode = item.expressCode;
        goods.expressCompanyCode = item.expressCode;
        goods.expressName = item.expressName;
        goods.receiverName = item.receiverName;
        goods.receiverPhone = item.receiverPhone;
        goods.shelfName = item.shelfName;
        goods.shelfNum = item.shelfNumber;
        goods.goodsNumber = item.goodsNumber;
        goods.remark = item.remark;
        goods.messageResult = item.messageResult;
        goods.messageType = item.messageType;
        goods.cancelSign = item.cancelSign;
        goods.agencySign = item.agencySign;
        goods.beforeCallInfo = item.beforeCallInfo;
        goods.virtualBill = item.virtualBill;
        goods.virtualNumber = item.virtualNumber;
        goods.virtualCallInfo = item.virtualCallInfo;
        goods.customerId = item.customerId;
        goods.hasFullPhone = item.hasFullPhone;
        // On return, refreshData reloads page 1.
        Router.build("/manage/WaybillDetailEditActivity")
                .withString("type", "30")
                .withString("goods", JsonUtils.toJson(goods))
                .navigate();
    }

    /**
     * Opens the filter panel with the request's express codes ticked.
     */
    private void showFilter() {
        // Starts from the applied codes on every open, so ticks left in a panel closed without OK
        // are dropped.
        checkedExpressCodes.clear();
        if (request.expressCodes != null) {
            checkedExpressCodes.addAll(request.expressCodes);
        }
        binding.flexExpress.removeAllViews();
        // The chips are rebuilt on every open. A null express list leaves the panel with no chips.
        List<Express> expresses = presenter.getExpresses();
        if (expresses != null) {
            // 6dp turned into pixels, for example 18 at density 3.0. Chips get 12dp by 6dp padding
            // and a 6dp margin on the right and bottom.
            int padding = (int) (6 * getResources().getDisplayMetrics().density);
            for (Express express : expresses) {
                TextView view = new TextView(getContext());
                view.setText(express.expressName);
                // The tag carries the express code that the click handler and updateExpressViews
                // read back.
                view.setTag(express.expressCode);
                view.setPadding(padding * 2, padding, padding * 2, padding);
                view.setTextColor(getResources().getColor(R.color.c_333333));
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, padding, padding);
                view.setLayoutParams(params);
                view.setOnClickListener(v -> {
                    String code = (String) v.getTag();
                    // remove returns false when the code was not ticked, so each tap toggles the
                    // code.
                    if (!checkedExpressCodes.remove(code)) {
                        checkedExpressCodes.add(code);
                    }
                    updateExpressViews();
                });
                binding.flexExpress.addView(view);
            }
        }
        updateExpressViews();
        binding.llFilter.setVisibility(View.VISIBLE);
    }

    private void updateExpressViews() {
        for (int i = 0; i < binding.flexExpress.getChildCount(); i++) {
            View view = binding.flexExpress.getChildAt(i);
            // Recolours every chip from the set; it runs after every change to the set.
            view.setBackgroundResource(checkedExpressCodes.contains(view.getTag())
                    ? R.drawable.bg_filter_item_select : R.drawable.bg_filter_item_normal);
        }
    }

    private void updateFilterIcon() {
        boolean filtered = request.expressCodes != null && !request.expressCodes.isEmpty();
        binding.tvFilter.setCompoundDrawablesWithIntrinsicBounds(filtered ? R.drawable.icon_filter : R.drawable.icon_no_filter, 0, 0, 0);
    }

    /**
     * Back closes the open filter panel first.
     */
    public boolean shouldHandleBack() {
        // binding is null before initView, so back is not taken over then.
        return binding != null && binding.llFilter.getVisibility() == View.VISIBLE;
    }

    /**
     * Closes the filter panel without applying what was ticked in it.
     */
    public void handleBack() {
        // The ticks stay in checkedExpressCodes, but showFilter resets them from the request on
        // the next open.
        binding.llFilter.setVisibility(View.GONE);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // presenter is null if initView never ran.
            presenter.onDestroy();
        }
    }
}
