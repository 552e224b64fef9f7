/*
 * Screen that shows inventory results in two tabs. initData reads the shelf list and the parcelled
 * bills from the launching intent, subscribes to bill-list events on RxBus, shows loading and asks
 * the presenter to query. The presenter calls showBoundBills, which builds one fragment per list
 * into the ViewPager. Tab and page selections are mirrored into each other, all subscriptions
 * share one CompositeDisposable, and pressing back asks for confirmation while either list still
 * holds bills.
 */
package com.ixvoro.android.laiqu.ui.inventory.list;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.RxBus;
import com.ixvoro.android.laiqu.databinding.ActivityInventoryBoundListBinding;
import com.ixvoro.android.laiqu.event.AppEvents;
import com.ixvoro.android.laiqu.ui.BindingView;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.inventory.BillInventory;
import com.ixvoro.android.laiqu.ui.inventory.list.notoutbound.InventoryNotOutBoundFragment;
import com.ixvoro.android.laiqu.ui.inventory.list.pendinghandle.PendingHandleFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class InventoryBoundListActivity extends AppCompatActivity implements BindingView<ActivityInventoryBoundListBinding>, InventoryBoundContract.InventoryBoundView {

    /**
     * Created in initData; getDisposables returns null before initData has run.
     */
    private CompositeDisposable disposables;
    private InventoryBoundContract.InventoryBoundPresenter presenter;
    /**
     * Replaced by query results and by later bus events; onBackPressed treats a non-empty list
     * here as unsaved data.
     */
    private ArrayList<BillInventory> notOutBoundBills;
    private ArrayList<BillInventory> pendingBills;
    private ActivityInventoryBoundListBinding binding;

    @Override
    public BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void setBinding(ActivityInventoryBoundListBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {
        presenter = new InventoryBoundPresenterImpl(this);
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public void initData() {
        // Must be created before initTabs, which adds its subscription to it; swapping the two
        // steps would throw a NullPointerException.
        disposables = new CompositeDisposable();
        initTabs();

        Intent intent = getIntent();
        ArrayList<String> shelfList = intent.getStringArrayListExtra("inventoryShelfList");
        ArrayList<BillInventory> bills = intent.getParcelableArrayListExtra("inventoryBillList");

        // Events may arrive at any time after this and overwrite the lists that onBackPressed
        // checks.
        Disposable disposable = RxBus.getInstance().toObservable(AppEvents.BillListsEvent.class)
                .subscribe(this::onBillListEvent);
        disposables.add(disposable);

        LoadingUtil.show(this, "正在获取盘库列表...");
        presenter.queryBoundInventory(shelfList, bills);
    }

    private void onBillListEvent(AppEvents.BillListsEvent event) {
        // A null list in the event leaves the current one unchanged, so an event can update one
        // list without the other.
        if (event.notOutBoundBills != null) {
            notOutBoundBills = event.notOutBoundBills;
        }
        if (event.pendingBills != null) {
            pendingBills = event.pendingBills;
        }
    }

    private void initTabs() {
        List<String> titles = new ArrayList<>();
        titles.add("已取件未出库");
        titles.add("待处理库存");

        // Tab order must match the fragment order in showBoundBills: index 0 is the
        // not-shipped-out list, index 1 the pending list.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles.get(0)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(titles.get(1)));
        Disposable disposable = com.jakewharton.rxbinding3.material.RxTabLayout.selections(binding.tabLayout).subscribe(this::onTabSelected);
        disposables.add(disposable);
    }

    private void onTabSelected(TabLayout.Tab tab) throws Exception {
        binding.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void showBoundBills(ArrayList<BillInventory> notOutBoundBills, ArrayList<BillInventory> pendingBills) {
        this.notOutBoundBills = notOutBoundBills;
        this.pendingBills = pendingBills;

        // Fragments are built once per call and held in an array captured by the adapter, which
        // returns the same instance for each position.
        Fragment[] fragments = new Fragment[2];
        fragments[0] = InventoryNotOutBoundFragment.newInstance(notOutBoundBills);
        fragments[1] = PendingHandleFragment.newInstance(pendingBills);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });

        // A page change selects the matching tab, which feeds back into onTabSelected and sets the
        // pager to the page it already shows.
        Disposable disposable = com.jakewharton.rxbinding3.viewpager.RxViewPager.pageSelections(binding.viewPager)
                .subscribe(this::onPageSelected);
        disposables.add(disposable);
    }

    private void onPageSelected(Integer position) throws Exception {
        // getTabAt returns null for an index outside the two tabs, so the check avoids
        // dereferencing it.
        if (binding.tabLayout.getTabAt(position) != null) {
            binding.tabLayout.getTabAt(position).select();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: both lists null or empty leaves the screen at once; if either holds even one
        // bill, the confirmation dialog opens instead.
        if (notOutBoundBills == null || notOutBoundBills.isEmpty()) {
            if (pendingBills == null || pendingBills.isEmpty()) {
                super.onBackPressed();
                return;
            }
        }

        new AlertDialog.Builder(this)
                .setMessage("数据未保存，是否确认退出？")
                .setPositiveButton("确认", this::onExitConfirmed)
                .setNegativeButton("取消", null)
                .show();
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        // Calls the superclass directly so that confirming leaves the screen rather than running
        // the unsaved-data check again.
        super.onBackPressed();
    }

    @Override
    public String getPageTitle() {
        return "盘库列表";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inventory_bound_list;
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
