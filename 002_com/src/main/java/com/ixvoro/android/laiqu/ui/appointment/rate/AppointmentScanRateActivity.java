/*
 * Shows the scan rate page. initView reads the site's total saved fee and a cached scan-rate JSON,
 * then fills in today's rate, the 7-day and 30-day rates and a history list. Each rate string
 * becomes a percentage capped at 100, styled by whether it reaches the cached minimum; an
 * unparsable string is shown raw in the failing style. rateAdapter binds the history from the same
 * cached model, and two buttons open the save-fee page and the order QR route. setBinding must run
 * before initView, which uses the binding throughout.
 */
package com.ixvoro.android.laiqu.ui.appointment.rate;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.util.DensityUtils;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.config.SPConfig2;
import com.ixvoro.android.laiqu.base.model.SiteInfo;
import com.ixvoro.android.laiqu.databinding.AppointmentScanRateBinding;
import com.ixvoro.android.laiqu.databinding.AppointmentScanRateListItemBinding;
import com.ixvoro.android.laiqu.model.response.AppointmentScanRateResModel;
import com.ixvoro.android.laiqu.ui.BaseBindingView;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.my.savefee.AppointmentSaveActivity;
import com.ixvoro.android.laiqu.util.AlipayUtil;
import com.ixvoro.android.laiqu.widget.recycler.BindingAdapter;
import com.ixvoro.android.laiqu.widget.recycler.RecyclerItemDivider;
import com.ixvoro.android.route.Router;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.joda.time.DateTime;

/**
 * @Description: 优先取件扫码率
 */
public class AppointmentScanRateActivity extends AppCompatActivity implements BaseBindingView<AppointmentScanRateBinding> {

    /**
     * Holds the click subscriptions made in initView. It stays null until initView runs, so
     * getDisposables returns null before then.
     */
    private CompositeDisposable disposables;

    private AppointmentScanRateBinding binding;

    /**
     * The cached scan-rate model parsed in initView. rateAdapter's bindItem reads its minScanRate,
     * so it must be set before items reach the adapter.
     */
    private AppointmentScanRateResModel scanRateRes;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * 设置绑定
     *
     * @param binding viewDataBinding
     */
    @Override
    public void setBinding(AppointmentScanRateBinding binding) {
        this.binding = binding;
    }

    /**
     * 初始化
     */
    @Override
    public void initView() {
        // Created before any subscription is added below. getDisposables returns this
        // instance.
        disposables = new CompositeDisposable();

        SiteInfo siteInfo = AccountUtil.getInstance().getSiteInfo();
        if (siteInfo != null) {
            // Shown only when site info is present. For example, a totalSaveFee of 12.5 is shown
            // as "12.5元"; otherwise the view keeps its layout text.
            binding.tvTotalSaveFee.setText(String.format("%s元", siteInfo.totalSaveFee));
        }

        // The adapter field is initialised when the activity is constructed, before initView runs,
        // so it is already non-null here.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(rateAdapter);
        binding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dp2px(this, 5.0F)));
        binding.recyclerView.setFocusable(false);
        // The page renders from the rate JSON cached in SPConfig2 and makes no request of its own.
        // A null parse result leaves the rate fields unfilled.
        scanRateRes = JsonUtils.fromJson(SPConfig2.getInstance().getScanRateJson(), AppointmentScanRateResModel.class);
        Intent intent = getIntent();
        // The bottom bar's visibility depends only on the show_bottom_button extra, which defaults
        // to hidden. It is set before the null check, so it applies even without cached data.
        if (intent.getBooleanExtra("show_bottom_button", false)) {
            binding.layoutBottom.setVisibility(View.VISIBLE);
        } else {
            binding.layoutBottom.setVisibility(View.GONE);
        }
        // Without cached data the method stops here, leaving the recycler empty and the save-fee
        // and QR buttons without click handlers.
        if (scanRateRes == null) {
            return;
        }
        // The first entry of rateList is treated as today; the entries after it form the history
        // list.
        AppointmentScanRateResModel.RateList todayRate = scanRateRes.rateList.get(0);
        // todayRate.date is parsed by Joda-Time's DateTime.parse and reformatted with a year,
        // month and day pattern into the page title.
        binding.tvDateTitle.setText(String.format("%s优先取件扫码率", DateTime.parse(todayRate.date).toString("YYYY年M月dd日")));
        // The pass state comes from isReached, with the minimum rate converted to a string. It is
        // decided before, and apart from, the parsing below.
        boolean todayPass = AlipayUtil.isReached(todayRate.scanRate, String.valueOf(scanRateRes.minScanRate));
        try {
            float todayRateFloat;
            // Rates are fractions. A value above 1 is shown as 100 and any other value is
            // multiplied by 100, so "0.956" shows "95.6%" and "1.2" shows "100.0%".
            if (Float.valueOf(todayRate.scanRate).floatValue() > 1) {
                todayRateFloat = 100;
            } else {
                todayRateFloat = Float.valueOf(todayRate.scanRate).floatValue() * 100;
            }
            binding.tvTodayRate.setText(String.format("%.1f", todayRateFloat) + "%");
            if (todayPass) {
                binding.tvTodayRate.setTextColor(getResources().getColor(R.color.c_fff98a2f));
                binding.tvPassDesc.setText(getResources().getString(R.string.scan_rate_pass_desc));
                binding.tvPassDesc.setBackground(getResources().getDrawable(R.drawable.bg_fill_light_orange_r21));
                binding.tvPassDesc.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_pass), null, null, null);
                binding.tvPassDesc.setTextColor(getResources().getColor(R.color.c_333333));
            } else {
                binding.tvTodayRate.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.tvPassDesc.setText(getResources().getString(R.string.scan_rate_not_pass_desc));
                binding.tvPassDesc.setBackground(getResources().getDrawable(R.drawable.bg_fill_light_red_r21));
                binding.tvPassDesc.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_not_pass), null, null, null);
                binding.tvPassDesc.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        } catch (Exception e) {
            binding.tvTodayRate.setText(todayRate.scanRate);
            binding.tvTodayRate.setTextColor(getResources().getColor(R.color.colorPrimary));

            binding.tvPassDesc.setText(getResources().getString(R.string.scan_rate_not_pass_desc));
            binding.tvPassDesc.setBackground(getResources().getDrawable(R.drawable.bg_fill_light_red_r21));
            binding.tvPassDesc.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_not_pass), null, null, null);
            binding.tvPassDesc.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        // The 7-day and 30-day rates use the same cap, scaling and fallback as today's rate, but
        // they change only the text colour, not the pass description.
        boolean day7Pass = AlipayUtil.isReached(scanRateRes.days7ScanRate, String.valueOf(scanRateRes.minScanRate));
        try {
            float days7Float;
            if (Float.valueOf(scanRateRes.days7ScanRate).floatValue() > 1) {
                days7Float = 100;
            } else {
                days7Float = Float.valueOf(scanRateRes.days7ScanRate).floatValue() * 100;
            }
            binding.tvDays7Rate.setText(String.format("%.1f", days7Float) + "%");
            if (day7Pass) {
                binding.tvDays7Rate.setTextColor(getResources().getColor(R.color.c_fff98a2f));
            } else {
                binding.tvDays7Rate.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        } catch (Exception e) {
            binding.tvDays7Rate.setText(scanRateRes.days7ScanRate);
            binding.tvDays7Rate.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        boolean day30Pass = AlipayUtil.isReached(scanRateRes.days30ScanRate, String.valueOf(scanRateRes.minScanRate));
        try {
            float days30Float;
            if (Float.valueOf(scanRateRes.days30ScanRate).floatValue() > 1) {
                days30Float = 100;
            } else {
                days30Float = Float.valueOf(scanRateRes.days30ScanRate).floatValue() * 100;
            }
            binding.tvDays30Rate.setText(String.format("%.1f", days30Float) + "%");
            if (day30Pass) {
                binding.tvDays30Rate.setTextColor(getResources().getColor(R.color.c_fff98a2f));
            } else {
                binding.tvDays30Rate.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        } catch (Exception e) {
            binding.tvDays30Rate.setText(scanRateRes.days30ScanRate);
            binding.tvDays30Rate.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        // subList(1, size) is a view of the entries after today. With a single entry it is empty,
        // so the history is empty.
        List<AppointmentScanRateResModel.RateList> historyList = scanRateRes.rateList.subList(1, scanRateRes.rateList.size());
        rateAdapter.setItems(historyList);

        // Each click subscription is added to disposables so it can be released together with the
        // others.
        Disposable d = com.jakewharton.rxbinding3.view.RxView.clicks(binding.btnSaveFee)
                .subscribe(aVoid -> {
                    Intent i = new Intent(this, AppointmentSaveActivity.class);
                    startActivity(i);
                });
        disposables.add(d);

        Disposable d3 = com.jakewharton.rxbinding3.view.RxView.clicks(binding.btnOrderQrCode)
                .subscribe(aVoid -> {
                    // The QR page is opened by route path through Router rather than by an Intent
                    // to a class.
                    Router.build("/home/orderqr/OrderQrCodeActivity").navigate();
                });
        disposables.add(d3);
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public BasePresenter2 getPresenter() {
        return null;
    }

    @Override
    public String getPageTitle() {
        return "优先取件扫码率";
    }

    /**
     * 获取对应布局id
     *
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.appointment_scan_rate;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared text menu is reused, with its item's icon swapped for the help icon.
        getMenuInflater().inflate(R.menu.menu_text, menu);
        MenuItem addTextItem = menu.findItem(R.id.menu_action_text);
        addTextItem.setIcon(R.drawable.icon_help_white);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the help page through the web route, passing the help URL string resource as the
        // "url" extra.
        Router.build("/web/BestWebActivity")
                .withString("url", getResources().getString(R.string.appointment_help_url))
                .navigate();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds one history row per RateList entry from the cached model. It relies on scanRateRes
     * being set, which initView does before calling setItems.
     */
    private BindingAdapter<AppointmentScanRateListItemBinding> rateAdapter = new BindingAdapter<AppointmentScanRateListItemBinding>(R.layout.appointment_scan_rate_list_item) {
        @Override
        public void bindItem(AppointmentScanRateListItemBinding layout, int pos) {
            AppointmentScanRateResModel.RateList rate = (AppointmentScanRateResModel.RateList) getItemAs(pos);
            layout.tvDate.setText(rate.date);
            // Text size and drawables are set on every bind, so each row starts from the same look
            // however it was shown before.
            layout.tvRate.setTextSize(24.0f);
            layout.tvRate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            try {
                float historyRateFloat;
                if (Float.valueOf(rate.scanRate).floatValue() > 1) {
                    historyRateFloat = 100;
                } else {
                    historyRateFloat = Float.valueOf(rate.scanRate).floatValue() * 100;
                }
                layout.tvRate.setText(String.format("%.1f", historyRateFloat) + "%");
                // The pass test compares the unscaled fraction with minScanRate, not the capped
                // percentage. With a minimum of 0.9, "0.85" shows "85.0%" as not reached, while
                // "0.9" counts as reached.
                if (Float.valueOf(rate.scanRate) < scanRateRes.minScanRate) {
                    layout.tvRate.setTextColor(getResources().getColor(R.color.colorPrimary));
                    layout.tvStatus.setText("未达标");
                    layout.tvStatus.setTextColor(getResources().getColor(R.color.white));
                    layout.tvStatus.setBackground(getResources().getDrawable(R.drawable.btn_border_primary_fill_primary));
                } else {
                    layout.tvRate.setTextColor(getResources().getColor(R.color.c_fff98a2f));
                    layout.tvStatus.setText("已达标");
                    layout.tvStatus.setTextColor(getResources().getColor(R.color.c_fff98a2f));
                    layout.tvStatus.setBackground(getResources().getDrawable(R.drawable.btn_border_orange_fill_orange));
                }
            } catch (Exception e) {
                layout.tvRate.setText(rate.scanRate);
                layout.tvRate.setTextColor(getResources().getColor(R.color.colorPrimary));
                layout.tvStatus.setText("未达标");
                layout.tvStatus.setTextColor(getResources().getColor(R.color.white));
                layout.tvStatus.setBackground(getResources().getDrawable(R.drawable.btn_border_primary_fill_primary));
            }
        }
    };

}
