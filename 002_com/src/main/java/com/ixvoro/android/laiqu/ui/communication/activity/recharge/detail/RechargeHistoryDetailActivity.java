/*
 * Shows the details of one recharge order, passed in as JSON under the intent extra
 * recharge_history_detail, and lets the user retry or refresh an unfinished order. initData parses
 * the model, fills the binding's text views, picks a label and icon from the deal type, sets the
 * status display with bindStatus, and wires click subscriptions into one CompositeDisposable. A
 * status query goes through the presenter, and its answer comes back through updateOrderStatus,
 * which rewrites the model, redraws the status and returns the updated JSON as the activity
 * result. The binding must be set before initData runs, since every step there writes through it.
 */
package com.ixvoro.android.laiqu.ui.communication.activity.recharge.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.databinding.ActivityRechargeHistoryDetailBinding;
import com.ixvoro.android.laiqu.model.response.OrderHistoryModel;
import com.ixvoro.android.laiqu.model.response.OrderStatusResponse;
import com.ixvoro.android.laiqu.ui.BaseView;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.mvp.MvpBasePresenter;
import com.ixvoro.android.laiqu.ui.base.mvp.MvpContract;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.joda.time.DateTime;

public class RechargeHistoryDetailActivity extends AppCompatActivity implements BaseView<ActivityRechargeHistoryDetailBinding>, MvpContract.MvpView {

    private ActivityRechargeHistoryDetailBinding binding;

    private CompositeDisposable disposables;

    private OrderHistoryModel orderHistory;

    private MvpContract.MvpPresenter presenter;

    @Override
    public BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void setBinding(ActivityRechargeHistoryDetailBinding binding) {
        this.binding = binding;

    }

    @Override
    public void initPresenter() {
        presenter = new MvpBasePresenter<MvpContract.MvpView>(this);
    }

    @Override
    public void initData() {
        // The disposable set is created first because both click subscriptions below are added to
        // it, including the one that is wired even when no order was parsed.
        disposables = new CompositeDisposable();
        orderHistory = JsonUtils.fromJson(getIntent().getStringExtra("recharge_history_detail"), OrderHistoryModel.class);

        // binding.h starts hidden; clicks on binding.r toggle it together with the arrow icon
        // through setExpandIcon.
        binding.h.setVisibility(View.GONE);

        if (null != orderHistory) {
            binding.m.setText(String.format("%s--%s", orderHistory.packageName, orderHistory.description));

            binding.k.setText(new DateTime(orderHistory.createTime).toString("YYYY-MM-dd HH:mm:ss"));

            binding.n.setText(new DateTime(orderHistory.payTime).toString("YYYY-MM-dd HH:mm:ss"));

            // A positive fee is shown negated, so a fee of 5 displays with a leading minus sign. A
            // fee of zero or below displays the fixed text 0.0.
            binding.o.setText(orderHistory.totalFee > 0 ? String.valueOf(-orderHistory.totalFee) : "0.0");

            binding.j.setText(orderHistory.orderNumber);

            binding.l.setText(orderHistory.tradingNumber);

            binding.t.setText(orderHistory.remark);
            // These visibility rules are defaults that the deal-type switch below can override.
            // For example, a dealType of WXH5 with a remark still hides binding.i, and every
            // branch except the two payment groups hides binding.f and binding.d even when payTime
            // is set.
            binding.g.setVisibility(TextUtils.isEmpty(orderHistory.dealType) ? View.GONE : View.VISIBLE);
            binding.i.setVisibility(TextUtils.isEmpty(orderHistory.remark) ? View.GONE : View.VISIBLE);
            binding.f.setVisibility(orderHistory.payTime != null && orderHistory.payTime != 0 ? View.VISIBLE : View.GONE);
            binding.d.setVisibility(TextUtils.isEmpty(orderHistory.dealType) ? View.GONE : View.VISIBLE);

            // a missing deal type falls through to the default branch
            switch (orderHistory.dealType == null ? "" : orderHistory.dealType) {
                case "ALIONLINE":
                case "ALIBAR":
                    binding.q.setText("支付宝");
                    binding.i.setVisibility(View.GONE);
                    binding.a.setImageResource(R.drawable.icon_alipay);
                    break;
                case "WXONLINE":
                case "WXBAR":
                case "WXH5":
                    binding.q.setText("微信");
                    binding.i.setVisibility(View.GONE);
                    binding.a.setImageResource(R.drawable.icon_wxpay);
                    break;
                case "签到":
                    binding.q.setText("来取赠送");
                    binding.f.setVisibility(View.GONE);
                    binding.d.setVisibility(View.GONE);
                    binding.a.setImageResource(R.drawable.icon_signpay);
                    break;
                case "赠送":
                    binding.q.setText("来取赠送");
                    binding.f.setVisibility(View.GONE);
                    binding.d.setVisibility(View.GONE);
                    binding.a.setImageResource(R.drawable.icon_signpay);
                    break;
                case "LaiQuFree":
                    binding.q.setText("来取赠送");
                    binding.f.setVisibility(View.GONE);
                    binding.d.setVisibility(View.GONE);
                    binding.a.setImageResource(R.drawable.icon_signpay);
                    break;
                case "StarfireMigrate":
                    // This branch uses the order's package name as the label instead of a fixed
                    // text.
                    binding.q.setText(orderHistory.packageName);
                    binding.f.setVisibility(View.GONE);
                    binding.d.setVisibility(View.GONE);
                    binding.a.setImageResource(R.drawable.ic_starfiremigrate);
                    break;
                case "BESTWALLETPAY":
                    binding.q.setText("来取钱包");
                    binding.f.setVisibility(View.GONE);
                    binding.d.setVisibility(View.GONE);
                    binding.a.setImageResource(R.drawable.icon_otherspay);
                    break;
                default:
                    binding.q.setText("其它");
                    binding.f.setVisibility(View.GONE);
                    binding.d.setVisibility(View.GONE);
                    binding.a.setImageResource(R.drawable.icon_otherspay);
                    break;
            }

            bindStatus(orderHistory);


            // The status is read at click time, so after updateOrderStatus changes it, a click
            // only queries again while the order is still at status 1 or 3.
            Disposable disposable2 = RxView.clicks(binding.s).subscribe(unit -> {
                if (orderHistory.orderStatus == 1 || orderHistory.orderStatus == 3) {
                    presenter.queryOrderStatus(orderHistory.orderNumber);
                }
            });
            disposables.add(disposable2);
        }

        Disposable disposable = RxView.clicks(binding.r).subscribe(unit -> {
            // The current visibility of binding.h decides the direction: if it is visible, the
            // click collapses it with the right arrow; otherwise it expands it with the expand
            // arrow.
            if (binding.h.getVisibility() == View.VISIBLE) {

                setExpandIcon(R.drawable.icon_right_arrow, View.GONE);
            } else {
                setExpandIcon(R.drawable.icon_expand_arrow, View.VISIBLE);
            }
        });
        disposables.add(disposable);
    }

    private void setExpandIcon(int drawableId, int visibility) {
        Drawable drawable_student = getResources().getDrawable(drawableId);
        // The icon is placed as the right-hand compound drawable at its intrinsic size, and the
        // other three positions are set to none.
        binding.r.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_student, null);
        binding.h.setVisibility(visibility);
    }

    private void bindStatus(OrderHistoryModel orderHistoryModel) {
        // Only statuses 0 to 5 are handled; any other value leaves the status text, its colour and
        // binding.s as they were. binding.s is always shown for status 3, and for status 1 only
        // when isRepush is 1.
        switch (orderHistoryModel.orderStatus) {
            case 0:
                //待支付
                binding.p.setText("待支付");
                binding.p.setTextColor(getResources().getColor(R.color.c_fff98a2f));
                binding.s.setVisibility(View.GONE);
                break;
            case 1:
                //购买中
                binding.p.setText("购买中");
                binding.p.setTextColor(getResources().getColor(R.color.c_fff98a2f));
                binding.s.setText("刷新状态");
                binding.s.setVisibility(orderHistoryModel.isRepush == 1 ? View.VISIBLE : View.GONE);
                break;
            case 2:
                //购买成功
                binding.p.setText("购买成功");
                binding.p.setTextColor(getResources().getColor(R.color.c_666666));
                binding.s.setVisibility(View.GONE);
                break;
            case 3:
                //购买失败
                binding.p.setText("购买失败");
                binding.p.setTextColor(getResources().getColor(R.color.c_fff98a2f));
                binding.s.setVisibility(View.VISIBLE);
                binding.s.setText("重  试");
                break;
            case 4:
                //交易关闭
                binding.p.setText("交易已关闭");
                binding.p.setTextColor(getResources().getColor(R.color.c_666666));
                binding.s.setVisibility(View.GONE);
                break;
            case 5:
                //交易失败
                binding.p.setText("交易失败");
                binding.p.setTextColor(getResources().getColor(R.color.c_666666));
                binding.s.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public void updateOrderStatus(String orderNumber, OrderStatusResponse result) {
        // Replies for any other order number are ignored, so they do not change the order shown
        // here.
        if (orderNumber.equals(orderHistory.orderNumber)) {
            orderHistory.orderStatus = result.status;
            // Clearing isRepush means that if the new status is still 1, bindStatus hides
            // binding.s. For example, a refresh that returns status 1 leaves nothing to click
            // again.
            orderHistory.isRepush = 0;
            bindStatus(orderHistory);

            Intent intent = getIntent();
            // The activity's own intent is reused as the result data, with the updated model
            // written back under the key it was read from, so the caller receives the refreshed
            // order as JSON.
            intent.putExtra("recharge_history_detail", JsonUtils.toJson(orderHistory));
            setResult(Activity.RESULT_OK, intent);
        }
    }

    @Override
    public String getPageTitle() {
        return "订单详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_history_detail;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

}
