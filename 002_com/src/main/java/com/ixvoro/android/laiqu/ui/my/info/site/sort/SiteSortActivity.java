/*
 * Lets the user reorder their service sites by long-press drag and save the order. The list
 * arrives as JSON in the "sort_site_list" intent extra and fills a BindingAdapter, and every drag
 * swaps entries in adapter.items and sets sortChanged. Saving sends each site code with its
 * 1-based position to the presenter, and the server status then leads to onSortSaved. onSortSaved
 * writes the final list back into the same extra, returns RESULT_OK, stores the list in the cached
 * UserInfo and closes the screen. sortChanged is shared by the save button, the back prompt and
 * onSortSaved.
 */
package com.ixvoro.android.laiqu.ui.my.info.site.sort;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.DensityUtils;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.databinding.ActivitySiteSortBinding;
import com.ixvoro.android.laiqu.databinding.ItemServiceSiteChangeBinding;
import com.ixvoro.android.laiqu.model.request.ServiceSiteSortReqModel;
import com.ixvoro.android.laiqu.ui.BindingView;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.widget.recycler.BindingAdapter;
import com.ixvoro.android.laiqu.widget.recycler.RecyclerItemDivider;
import com.fasterxml.jackson.core.type.TypeReference;
import com.jakewharton.rxbinding3.view.RxView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;

/**
 * 服务点排序
 */
public class SiteSortActivity extends AppCompatActivity implements BindingView<ActivitySiteSortBinding>,
        SiteSortContract.View2 {

    private ActivitySiteSortBinding binding;
    private SiteSortContract.Presenter presenter;
    private CompositeDisposable disposables;

    /**
     * Set by any drag and cleared only in onSortSaved; it decides whether saving calls the server
     * and whether back asks for confirmation.
     */
    private boolean sortChanged = false;

    /**
     * Created lazily by createAdapter; its items list holds the order that gets saved.
     */
    private BindingAdapter adapter;

    // 拖拽排序
    OnItemMoveListener itemMoveListener = new OnItemMoveListener() {
        // Swaps the dragged and target entries in the backing list before notifying the move, so
        // the data matches the screen and saveSort reads the new order. Returning true accepts the
        // move.
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder fromHolder, RecyclerView.ViewHolder targetHolder) {
            int fromPosition = fromHolder.getAdapterPosition();
            int targetPosition = targetHolder.getAdapterPosition();
            Collections.swap(adapter.items, fromPosition, targetPosition);
            adapter.notifyItemMoved(fromPosition, targetPosition);
            sortChanged = true;
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            // 如需支持侧滑删除，需在此实现
        }
    };

    @Override
    public BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void setBinding(ActivitySiteSortBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {
        this.presenter = new SiteSortPresenter(this);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_site_sort;
    }

    /**
     * Needs binding from setBinding and the presenter from initPresenter before it runs.
     * createAdapter must run before setItems, because createAdapter is what assigns the adapter
     * field.
     */
    @Override
    public void initView() {
        disposables = new CompositeDisposable();
        // Expected to hold a JSON array of OpenService; onSortSaved writes the saved list back
        // under this same key.
        String sites = getIntent().getStringExtra("sort_site_list");
        List<UserInfo.OpenService> openServices = JsonUtils.fromJson(sites, new TypeReference<List<UserInfo.OpenService>>() {
        });
        binding.c.setLayoutManager(new LinearLayoutManager(this));
        binding.c.addItemDecoration(new RecyclerItemDivider(
                DensityUtils.dp2px(this, 1.0F)));
        binding.c.setAdapter(createAdapter());
        adapter.setItems(openServices);

        binding.c.setLongPressDragEnabled(true);

        binding.c.setOnItemMoveListener(itemMoveListener);

        // The button subscription is kept in disposables, which getDisposables hands out.
        Disposable rightBtnClick = RxView.clicks(binding.a)
                .subscribe((Unit e) -> saveSort(e));
        disposables.add(rightBtnClick);
    }

    /**
     * With no change, it reports success and closes without a request. Otherwise it numbers the
     * current order from 1, so three sites A, B, C become A=1, B=2, C=3. The presenter then shows
     * loading, which is closed in onSortSaved or on error.
     */
    private void saveSort(Unit e) throws Exception {
        if (sortChanged) {
            ServiceSiteSortReqModel serviceSiteSortReqModel = new ServiceSiteSortReqModel();
            serviceSiteSortReqModel.serviceSites = new ArrayList();
            for (int i = 0; i < adapter.items.size(); i++) {
                UserInfo.OpenService openService = (UserInfo.OpenService) adapter.getItem(i);
                ServiceSiteSortReqModel.serviceSite serviceSite = new ServiceSiteSortReqModel.serviceSite();
                serviceSite.serviceSiteCode = openService.serviceSiteCode;
                serviceSite.sortNumber = i + 1;
                serviceSiteSortReqModel.serviceSites.add(serviceSite);
            }
            presenter.saveSort(serviceSiteSortReqModel);
        } else {
            ToastUtil.show("保存成功");
            finish();
        }
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }


    /**
     * Returns the same adapter on later calls. Each row hides one view of the shared item layout
     * and shows another, shows the site name and code, and picks ic_boss when isAdmin is 1 and
     * ic_staff for any other value.
     */
    private BindingAdapter createAdapter() {
        if (adapter == null) {
            adapter = new BindingAdapter<ItemServiceSiteChangeBinding>(R.layout.item_service_site_change) {
                @Override
                public void bindItem(ItemServiceSiteChangeBinding binding, int position) {
                    binding.c.setVisibility(View.GONE);
                    binding.d.setVisibility(View.VISIBLE);

                    UserInfo.OpenService item = (UserInfo.OpenService) getItem(position);
                    binding.f.setText(item.serviceSiteName);
                    binding.g.setText(String.format("服务点编号:%s", item.serviceSiteCode));
                    binding.b.setImageResource(item.isAdmin == 1 ? R.drawable.ic_boss : R.drawable.ic_staff);
                }
            };
        }
        return adapter;
    }


    /**
     * Unsaved drags open a prompt: confirming finishes without setting a result, and cancelling
     * keeps the screen.
     */
    @Override
    public void onBackPressed() {
        if (sortChanged) {
            new AlertDialog.Builder(this)
                    .setMessage("服务点排序未保存，是否直接返回？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> SiteSortActivity.this.onExitConfirmed(dialog, which)).show();
        } else {
            super.onBackPressed();
        }
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Receives the server status from saveSort. Status 0 saves the local order as it is; status 1
     * asks the presenter to reload the bound sites and saves the server's list instead.
     */
    @Override
    public void onMenuAction(int whichMenu) {
        if (whichMenu == 0) {
            onSortSaved(adapter.items);
        } else if (whichMenu == 1) {
            presenter.loadBindSites();
        }
    }

    /**
     * Reached from both status paths. Clearing sortChanged keeps later back presses from
     * prompting. The result reuses the launching intent with the list replaced, and the cached
     * UserInfo.openService is overwritten and persisted before the screen finishes.
     */
    @Override
    public void onSortSaved(List<UserInfo.OpenService> openService) {
        LoadingUtil.dismiss();
        sortChanged = false;
        Intent intent = getIntent();
        // 排序后服务点列表
        intent.putExtra("sort_site_list", JsonUtils.toJson(openService));
        setResult(Activity.RESULT_OK, intent);

        // 更新服务点
        UserInfo userInfo = AccountUtil.getInstance().getUserInfo();
        userInfo.openService = openService;
        AccountUtil.getInstance().saveUserInfo(userInfo);

        ToastUtil.show("保存成功");
        finish();
    }

    @Override
    public String getPageTitle() {
        return "服务点排序";
    }
}
