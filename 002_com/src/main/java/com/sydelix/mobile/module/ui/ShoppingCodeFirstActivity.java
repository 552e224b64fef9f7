/*
 * Hosts the existing-ranges page (index 0) and the add page (index 1) in a ViewPager, through a
 * FragmentPagerAdapter over a fixed list. Two tab labels switch pages through setSelect, and page
 * swipes restyle the tabs through setTab. The total-count label is shown only on page 0, and its
 * text is set whenever the existing-ranges fragment reports a count through shoppingCodeNum.
 */
package com.sydelix.mobile.module.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.utils.UIFabric;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCodeFirstActivity extends BaseActivity implements View.OnClickListener, ShoppingCodeExistFragment.ShoppingCodeNumListener {

    /**
     * mExit and mNewAdd act as the tabs for pages 0 and 1, and mSumShoppingCodeNum shows the
     * count.
     */
    private TextView mSumShoppingCodeNum, mExit, mNewAdd;
    private ViewPager mViewpager;
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    private static final String UI_TAG = "快单";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_code_first);
        initView();
        initEvents();
        setSelect(0);
        init();
        UIFabric.screenEvent(UI_TAG);
    }

    private void initView() {
        mViewpager = findViewById(R.id.viewpager);
        mSumShoppingCodeNum = findViewById(R.id.sum_shopping_code_num);
        mExit = findViewById(R.id.exit);
        mNewAdd = findViewById(R.id.new_add);
        mFragments = new ArrayList<>();
        // The list order fixes the page indexes, so the add fragment gets pager tag position 1,
        // where ShoppingCodeExistFragment looks it up.
        ShoppingCodeExistFragment shoppingCodeExistFragment = new ShoppingCodeExistFragment();
        ShoppingCodeAddFragment shoppingCodeAddFragment = new ShoppingCodeAddFragment();
        mFragments.add(shoppingCodeExistFragment);
        mFragments.add(shoppingCodeAddFragment);
        // The count listener is set on the same instance the pager will attach, before it is
        // created.
        shoppingCodeExistFragment.setShoppingCodeNumListener(this);
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int index) {
                return mFragments.get(index);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };
        mViewpager.setAdapter(mAdapter);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The tabs follow getCurrentItem rather than the position being scrolled, and
                // every scroll frame reapplies the style.
                int currentItem = mViewpager.getCurrentItem();
                setTab(currentItem);
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setTab(int currentItem) {
        // Both tabs are reset to the unselected style and the count is shown, then the chosen case
        // highlights one tab. Any index other than 0 or 1 leaves both unselected.
        resetTextView();
        switch (currentItem) {
            case 0:
                UIFabric.onClickEvent(UI_TAG, "已有");
                mExit.setBackgroundResource(R.drawable.fragment_left_select);
                mExit.setTextColor(getResources().getColor(R.color.colorPrimary));
                mSumShoppingCodeNum.setVisibility(View.VISIBLE);
                break;
            case 1:
                UIFabric.onClickEvent(UI_TAG, "新增");
                mNewAdd.setBackgroundResource(R.drawable.fragment_right_select);
                mNewAdd.setTextColor(getResources().getColor(R.color.colorPrimary));
                // The count relates only to the existing-ranges list, so it is hidden on the add
                // page.
                mSumShoppingCodeNum.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void resetTextView() {
        mExit.setBackgroundResource(R.drawable.fragment_left_inselect);
        mExit.setTextColor(getResources().getColor(R.color.text_default));
        mNewAdd.setBackgroundResource(R.drawable.fragment_right_inselect);
        mNewAdd.setTextColor(getResources().getColor(R.color.text_default));
        mSumShoppingCodeNum.setVisibility(View.VISIBLE);
    }

    private void initEvents() {
        mExit.setOnClickListener(this);
        mNewAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        resetTextView();
        int id = v.getId();
        if (id == R.id.exit) {
            setSelect(0);
        } else if (id == R.id.new_add) {
            setSelect(1);
        }
    }

    private void setSelect(int i) {
        setTab(i);
        // Changing the page also fires onPageScrolled, which calls setTab again with the new
        // current item.
        mViewpager.setCurrentItem(i);
    }

    @Override
    public void shoppingCodeNum(String shoppingCodeNum) {
        // The text is whatever the fragment sends: the server total, or the loaded row count on a
        // short last page.
        mSumShoppingCodeNum.setText(shoppingCodeNum);
    }
}
