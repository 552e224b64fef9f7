/*
 * Hosts a single WaybillManageFragment inside a view pager through BFragmentPagerAdapter, and
 * gives that fragment first claim on the back key. The base view contract supplies the layout,
 * title and binding. setBinding must run before initView, because initView sets the adapter on
 * binding.viewPager. No presenter or disposables are provided; both getters return null.
 */
package com.ixvoro.android.laiqu.ui.manage;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.databinding.FragmentContainerBinding;
import com.ixvoro.android.laiqu.ui.BaseView;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.widget.pageradapter.BFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递管理
 */
public class WaybillManageActivity extends AppCompatActivity implements BaseView<FragmentContainerBinding> {

    private BFragmentPagerAdapter pagerAdapter;
    private FragmentContainerBinding binding;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_container;
    }

    @Override
    public String getPageTitle() {
        return "快递管理";
    }

    @Override
    public BasePresenter2 getPresenter() {
        return null;
    }

    @Override
    public void setBinding(FragmentContainerBinding binding) {
        this.binding = binding;
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        WaybillManageFragment manageFragment = new WaybillManageFragment();
        Bundle bundle = new Bundle();
        // Tells the fragment to show its own toolbar.
        bundle.putBoolean("showToolBar", true);
        // filterRequest is forwarded from the launching intent only when non-empty, so the
        // fragment can tell an absent filter from a given one.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("filterRequest"))) {
            bundle.putString("filterRequest", getIntent().getStringExtra("filterRequest"));
        }
        manageFragment.setArguments(bundle);

        fragments = new ArrayList<>();
        fragments.add(manageFragment);
        // One title per fragment, in the same order as the fragments list passed to the adapter.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("快递管理");
        pagerAdapter = new BFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    public void onBackPressed() {
        // The cast assumes page 0 is the WaybillManageFragment added in initView. The fragment
        // gets first claim on back, and the activity only closes when it declines.
        Fragment fragment = pagerAdapter.getItem(0);
        if (fragment != null) {
            WaybillManageFragment temp = (WaybillManageFragment) fragment;
            if (temp.shouldHandleBack()) {
                temp.handleBack();
                return;
            }
        }
        super.onBackPressed();
    }
}
