/*
 * Edits one pending-notification waybill passed in as JSON. It fills the form with phone, shelf,
 * shelf number and virtual number, loads the last-used template into a template fragment, and
 * submits an inbound request through the edit presenter. A second presenter fetches the full
 * receiver phone when the stored one is masked. Click, text-change and RxBus subscriptions all go
 * into one CompositeDisposable created in initView. Shelf and number changes republish a template
 * preview event, and isFormUnchanged decides both whether confirm just closes and whether back
 * asks before leaving. When a waybill result comes back, it is returned as JSON in the result
 * intent.
 */
package com.ixvoro.android.laiqu.ui.communication.activity.resend.wait.edit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.AppConfig;
import com.ixvoro.android.laiqu.event.AppEvents;
import com.ixvoro.android.laiqu.base.analytics.AnalyticsTracker;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.base.util.KeyboardUtil;
import com.ixvoro.android.laiqu.base.util.MoneyFormatter;
import com.ixvoro.android.laiqu.base.util.RxBus;
import com.ixvoro.android.laiqu.base.util.SpeechUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.util.Validator;
import com.ixvoro.android.laiqu.databinding.ActivityWaitNotifyEditBinding;
import com.ixvoro.android.laiqu.model.request.InBoundReqModel;
import com.ixvoro.android.laiqu.model.request.LastTemplateReqModel;
import com.ixvoro.android.laiqu.model.request.PhoneSingleGetReqModel;
import com.ixvoro.android.laiqu.model.request.StoreGoodsReqModel;
import com.ixvoro.android.laiqu.model.response.PhoneSingleGetResModel;
import com.ixvoro.android.laiqu.model.response.WaitSendTemplateResModel;
import com.ixvoro.android.laiqu.model.response.WaybillListItemResModel;
import com.ixvoro.android.laiqu.model.view.TemplatePreviewModel;
import com.ixvoro.android.laiqu.ui.BaseView;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.phonesingle.PhoneSingleContract;
import com.ixvoro.android.laiqu.ui.base.phonesingle.PhoneSinglePresenterImpl;
import com.ixvoro.android.laiqu.ui.communication.activity.template.MessageTypeTemplateFragment;
import com.ixvoro.android.laiqu.util.AlipayUtil;
import com.ixvoro.android.laiqu.util.MessageTextHelper;
import com.ixvoro.android.laiqu.util.TemplateUtil;
import com.ixvoro.android.laiqu.widget.ShelfPickerDialog;
import com.ixvoro.android.route.Router;
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;

public class WaitNotifyEditActivity extends AppCompatActivity implements BaseView<ActivityWaitNotifyEditBinding>, PhoneSingleContract.PhoneSingleView, WaitNotifyEditContract.WaitNotifyEditView {
    private ActivityWaitNotifyEditBinding binding;
    private CompositeDisposable disposables;
    private MessageTypeTemplateFragment templateFragment;
    /**
     * Waybill being edited; its original fields are compared with the form to detect changes and
     * are copied into the submitted request.
     */
    private WaybillListItemResModel waybill;
    private WaitNotifyEditContract.WaitNotifyEditPresenter presenter;
    /**
     * Loads the unmasked receiver phone; destroyed in onDestroy.
     */
    private PhoneSingleContract.PhoneSinglePresenter basePresenter;
    /**
     * Built anew each time a shelf list arrives, and read again when a shelf scan returns or the
     * shelf list editor opens.
     */
    private ShelfPickerDialog shelfPickerDialog;

    @Override
    public BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void setBinding(ActivityWaitNotifyEditBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {
        presenter = new WaitNotifyEditPresenterImpl(this);
        basePresenter = new PhoneSinglePresenterImpl<PhoneSingleContract.PhoneSingleView>(this);
    }

    @Override
    protected void onDestroy() {
        // Only the phone presenter is torn down here, before the activity's own destroy.
        basePresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void initView() {
        disposables = new CompositeDisposable();
        MoneyFormatter.setLabel(binding.tvPhoneLabel, "收件人手机号");
        MoneyFormatter.setLabel(binding.tvShelfNumberLabel, "编号");

        // If this yields null, the form is left unfilled, no template is requested and the
        // virtual-number section is hidden.
        waybill = JsonUtils.fromJson(getIntent().getStringExtra("wait_notify_waybill_json"), WaybillListItemResModel.class);

        if (waybill != null) {
            binding.tvExpressName.setText(waybill.expressName);
            binding.ivExpress.setImageResource(AppConfig.getExpressIcon(waybill.expressCode));

            //收件人
            if (MessageTextHelper.isUnmasked(waybill.receiverPhone)) {
                // An unmasked phone is shown as is. A masked phone with hasFullPhone set triggers
                // a lookup whose answer arrives in onPhoneSingleLoaded. Any other masked phone is
                // shown as it is.
                binding.etPhone.setText(waybill.receiverPhone);
                binding.etPhone.setSelection(waybill.receiverPhone.length());
            } else if (waybill.hasFullPhone) {
                basePresenter.loadPhoneSingle(new PhoneSingleGetReqModel(waybill.billCode, waybill.expressCode));
            } else {
                binding.etPhone.setText(waybill.receiverPhone);
                binding.etPhone.setSelection(waybill.receiverPhone.length());
            }

            //货架
            binding.tvShelf.setText(TextUtils.isEmpty(waybill.shelfName) ? "" : waybill.shelfName);

            //编号
            binding.etShelfNumber.setText(waybill.shelfNumber);

            binding.tvBillCode.setText(waybill.billCode);

            // The template fragment is created only once this load reports back in
            // onTemplateLoaded.
            LastTemplateReqModel lastTemplateReqModel = new LastTemplateReqModel(waybill.billCode, waybill.expressCode);
            presenter.loadLastTemplate(lastTemplateReqModel);
        }

        //虚拟号
        if (waybill == null || waybill.virtualBill == 0) {
            // virtualBill 0 or a missing waybill hides the section; any other value shows it.
            binding.llVirtual.setVisibility(View.GONE);
        } else {
            binding.llVirtual.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(waybill.virtualNumber)) {
                // A value with a dash is shown split into prefix and suffix, e.g. "A-B" fills "A"
                // and "B"; without a dash the single field is used.
                if (waybill.virtualNumber.contains("-")) {
                    binding.llVirtualSingle.setVisibility(View.GONE);
                    binding.llVirtualPrefix.setVisibility(View.VISIBLE);
                    binding.tvVirtualDivider.setVisibility(View.VISIBLE);
                    binding.llVirtualSuffix.setVisibility(View.VISIBLE);
                    // split drops trailing empty parts, so "A-" gives one element and the suffix
                    // stays empty, while "-B" gives "" and "B".
                    String[] split = waybill.virtualNumber.split("-");
                    binding.etVirtualPrefix.setText(split.length > 0 ? split[0] : "");
                    binding.etVirtualSuffix.setText(split.length > 1 ? split[1] : "");
                } else {
                    binding.llVirtualSingle.setVisibility(View.VISIBLE);
                    binding.llVirtualPrefix.setVisibility(View.GONE);
                    binding.tvVirtualDivider.setVisibility(View.GONE);
                    binding.llVirtualSuffix.setVisibility(View.GONE);
                    binding.etVirtualNumber.setText(waybill.virtualNumber);
                }
            }else {
                // No stored virtual number, so the form starts with the single input.
                showVirtualNumberInputs();
            }
        }

        //虚拟号清除按钮
        disposables.add(com.jakewharton.rxbinding3.view.RxView.clicks(binding.ivClearVirtualNumber).subscribe(unit -> {
            // The clear button empties the field and keeps focus there for retyping.
            binding.etVirtualNumber.setText("");
            binding.etVirtualNumber.requestFocus();
        }));
        disposables.add(com.jakewharton.rxbinding3.widget.RxTextView.afterTextChangeEvents(binding.etVirtualNumber).subscribe(editTextAfterTextChangeEvent -> {
            String s = editTextAfterTextChangeEvent.getView().getText().toString();
            binding.ivClearVirtualNumber.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }));
        //前缀
        Disposable subscribe2 = com.jakewharton.rxbinding3.view.RxView.clicks(binding.ivClearPrefix).subscribe(unit -> {
            binding.etVirtualPrefix.setText("");
            binding.etVirtualPrefix.requestFocus();
        });
        disposables.add(subscribe2);
        // A prefix of 11 characters moves focus to the suffix. Any prefix change while the suffix
        // is empty switches back to the single input, so a half-filled split form collapses.
        Disposable subscribe1 = com.jakewharton.rxbinding3.widget.RxTextView.afterTextChangeEvents(binding.etVirtualPrefix).subscribe(editTextAfterTextChangeEvent -> {
            String s = editTextAfterTextChangeEvent.getView().getText().toString();
            binding.ivClearPrefix.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            if (s.length() == 11) {
                binding.etVirtualSuffix.requestFocus();
            }
            if (binding.etVirtualSuffix.getText().length() == 0) {
                showVirtualNumberInputs();
            }
        });
        disposables.add(subscribe1);
        //后缀
        Disposable subscribe4 = com.jakewharton.rxbinding3.view.RxView.clicks(binding.ivClearSuffix).subscribe(unit -> {
            binding.etVirtualSuffix.setText("");
            binding.etVirtualSuffix.requestFocus();
        });
        disposables.add(subscribe4);
        // The same fallback applies from the suffix side when the prefix is empty.
        Disposable subscribe3 = com.jakewharton.rxbinding3.widget.RxTextView.afterTextChangeEvents(binding.etVirtualSuffix).subscribe(editTextAfterTextChangeEvent -> {
            String s = editTextAfterTextChangeEvent.getView().getText().toString();
            binding.ivClearSuffix.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            if (binding.etVirtualPrefix.getText().length() == 0) {
                showVirtualNumberInputs();
            }
        });
        disposables.add(subscribe3);
        // throttleFirst drops repeat clicks within 300 ms, so a double tap acts once.
        Disposable subscribe = com.jakewharton.rxbinding3.view.RxView
                .clicks(binding.btnBack)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(unit -> onBackClicked(unit));
        disposables.add(subscribe);

        Disposable b = com.jakewharton.rxbinding3.view.RxView
                .clicks(binding.btnConfirm)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(unit -> submitForm(unit));
        disposables.add(b);

        //货架点击
        Disposable b2 = com.jakewharton.rxbinding3.view.RxView
                .clicks(binding.tvShelf)
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(unit -> onShelfSelectClick(unit));
        disposables.add(b2);

        // A shelf chosen through an RxBus event is applied by onShelfSelected.
        Disposable shelfSelectDisposable =
                RxBus.getInstance().toObservable(AppEvents.ShelfSelectEvent.class).subscribe(this::onShelfSelected);
        disposables.add(shelfSelectDisposable);

        //扫码
        binding.ivScan.setOnClickListener(WaitNotifyEditActivity::onScanClick);

        //ocr
        Disposable dispose = RxBus.getInstance().toObservable(AppEvents.OcrResultEvent.class).subscribe(this::onOcrResult);
        // Phone text recognised by OCR is delivered through RxBus and handled in onOcrResult.
        disposables.add(dispose);

        // Every shelf-number change reapplies the length filter and refreshes the template
        // preview.
        Disposable b1 = com.jakewharton.rxbinding3.widget.RxTextView
                .afterTextChangeEvents(binding.etShelfNumber)
                .subscribe(editTextAfterTextChangeEvent -> applyShelfNumberFilter(editTextAfterTextChangeEvent));
        disposables.add(b1);
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * 虚拟号输入
     */
    private void showVirtualNumberInputs() {
        // Does nothing unless the waybill carries a virtual number; otherwise it shows only the
        // single input and focuses it.
        if (waybill != null && waybill.virtualBill != 0) {
            binding.llVirtual.setVisibility(View.VISIBLE);
            binding.llVirtualPrefix.setVisibility(View.GONE);
            binding.tvVirtualDivider.setVisibility(View.GONE);
            binding.llVirtualSuffix.setVisibility(View.GONE);
            binding.llVirtualSingle.setVisibility(View.VISIBLE);
            binding.etVirtualNumber.requestFocus();
        }
    }

    /**
     * Single input visible: its raw text. Split mode: prefix and suffix are trimmed and joined
     * with a dash, e.g. " A " and "B" give "A-B". One empty side gives "A-" or "-B", and both
     * empty give "".
     */
    private String getVirtualNumber() {
        if (binding.llVirtualSingle.getVisibility() == View.VISIBLE) {
            return binding.etVirtualNumber.getText().toString();
        }
        if (TextUtils.isEmpty(binding.etVirtualPrefix.getText().toString()) && TextUtils.isEmpty(binding.etVirtualSuffix.getText().toString())) {
            return "";
        }
        return binding.etVirtualPrefix.getText().toString().trim() + "-" + binding.etVirtualSuffix.getText().toString().trim();
    }

    /**
     * 回退
     */
    private void onBackClicked(Unit unit) throws Exception {
        onBackPressed();
    }

    /**
     * 提交表单
     */
    private void submitForm(Unit unit) throws Exception {
        //模板不能为空
        if (templateFragment == null || !templateFragment.hasSelectedTemplate()) {
            // Checks run in a fixed order and stop at the first failure, each with its own toast.
            ToastUtil.show("请选择入库模版");
            return;
        }

        //手机号不能为空
        if (TextUtils.isEmpty(binding.etPhone.getText())) {
            ToastUtil.show("收件人手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(binding.etShelfNumber.getText())) {
            ToastUtil.show("编号不能为空");
            return;
        }
        //虚拟号
        if (binding.llVirtual.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(getVirtualNumber()) && !Validator.isVirtualNumber(getVirtualNumber())) {
            // An empty virtual number is allowed; only a non-empty one must pass the validator.
            ToastUtil.show("虚拟号码不符合规则");
            return;
        }
        // 虚拟号含收件人手机号
        if (waybill.virtualBill == 1 && !TextUtils.isEmpty(getVirtualNumber()) && getVirtualNumber().contains(binding.etPhone.getText())) {
            // For virtualBill 1, a virtual number that contains the typed phone is refused; the
            // phone was already checked to be non-empty.
            ToastUtil.show("收件人手机号错误，输入信息为隐私号码无法发送信息。");
            return;
        }
        //存在隐私号码
        if (waybill.virtualBill == -1 && TextUtils.equals(binding.etPhone.getText(), getVirtualNumber())) {
            // For virtualBill -1, a phone equal to the virtual number is refused.
            ToastUtil.show("收件人手机号错误，输入信息为隐私号码无法发送信息。");
            return;
        }

        //未修改信息，不提交表单
        if (isFormUnchanged()) {
            // An unchanged form closes without a request. This runs after the checks above, so an
            // invalid form is still rejected even if it is unchanged.
            finish();
            return;
        }

        // The phone is validated only when it differs from the original, so an unchanged masked
        // phone passes.
        if (!binding.etPhone.getText().toString().equals(waybill.receiverPhone) && !Validator.isMobile(binding.etPhone.getText().toString())) {
            ToastUtil.show("手机号码不符合规则");
            return;
        }
        InBoundReqModel model = new InBoundReqModel();

        model.templates = TemplateUtil.buildTemplates(templateFragment.getTemplates(), templateFragment.getSelectedTemplates());
        model.waybills = new ArrayList<>();
        StoreGoodsReqModel reqModel = new StoreGoodsReqModel();
        reqModel.billCode = waybill.billCode;
        reqModel.expressCode = waybill.expressCode;
        reqModel.receiverName = waybill.receiverName;
        reqModel.receiverPhone = binding.etPhone.getText().toString();
        reqModel.shelfName = binding.tvShelf.getText().toString();
        reqModel.shelfNum = binding.etShelfNumber.getText().toString();
        reqModel.virtualBill = waybill.virtualBill;
        reqModel.virtualNumber = getVirtualNumber();
        model.waybills.add(reqModel);
        // When hasYunhuStoreTemplate matches the built templates, a masked phone is refused unless
        // the waybill has a full phone on record.
        if (MessageTextHelper.hasYunhuStoreTemplate(model.templates) && !MessageTextHelper.isUnmasked(reqModel.receiverPhone) && !waybill.hasFullPhone) {
            ToastUtil.show("请补全手机号信息");
            return;
        }
        presenter.submitWaybill(model);
    }

    /**
     * 货架点击
     */
    private void onShelfSelectClick(Unit unit) throws Exception {
        AnalyticsTracker.onEvent("修改待通知信息", "货架选择");
        //获取货架
        presenter.loadShelves();
    }

    /**
     * 货架选择
     */
    private void onShelfSelected(AppEvents.ShelfSelectEvent event) throws Exception {
        // A null name ignores the event. An empty name still clears the shelf text and is then set
        // back to null on the event object.
        if (event.getShelfName() == null) {
            return;
        }
        binding.tvShelf.setText(event.getShelfName());
        if (TextUtils.isEmpty(event.getShelfName())) {
            event.setShelfName(null);
        }
        updateTemplatePreview();
    }

    /**
     * 扫码
     */
    private static void onScanClick(View view) {
        Router.build("/scan/BScanActivity").withInt("mode", 2).navigate();
    }

    /**
     * ocr结果
     */
    private void onOcrResult(AppEvents.OcrResultEvent event) throws Exception {
        //手机号分割
        String phones = AlipayUtil.splitPhone(event.getPhone());
        // The split form of the phone is spoken, while the unsplit phone fills the field and its
        // cursor goes to the end.
        SpeechUtil.speak(phones);

        AnalyticsTracker.onEvent("SpeechApart", "待通知", "OCR");

        binding.etPhone.requestFocus();
        binding.etPhone.setText(event.getPhone());
        binding.etPhone.setSelection(event.getPhone().length());
        binding.ivOcr.setVisibility(View.VISIBLE);
        binding.ivOcr.setImageBitmap(event.getImage());
    }

    /**
     * 编号输入过滤
     */
    private void applyShelfNumberFilter(TextViewAfterTextChangeEvent textChangeEvent) throws Exception {
        // Filters are reset on every change. setFilters does not re-filter text already present,
        // so a longer number set from the waybill stays until it is edited.
        binding.etShelfNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        updateTemplatePreview();
    }

    @Override
    public String getPageTitle() {
        return "修改待通知信息";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wait_notify_edit;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onTemplateLoaded(WaitSendTemplateResModel resModel) {
        // A fragment is created only when templates exist; otherwise templateFragment stays null,
        // submitForm asks for a template and isFormUnchanged reports no change.
        if (resModel == null) {
            return;
        }
        if (!KeyboardUtil.isEmpty(resModel.templates)) {

            // The template preview starts from the waybill's goodsNumber; later previews rebuild
            // it from the shelf and number fields.
            templateFragment = MessageTypeTemplateFragment.newInstance(1004, -1);
            templateFragment.setMessageType(resModel.messageType);

            //模板预览
            TemplatePreviewModel previewModel = new TemplatePreviewModel(true, binding.tvExpressName.getText().toString(), waybill.billCode, waybill.goodsNumber);
            //模板
            templateFragment.setTemplates(resModel.templates, previewModel, true);

            // The fragment is added under a fixed tag into the fraTemplate container.
            getSupportFragmentManager().beginTransaction().add(R.id.fraTemplate, templateFragment, "WaitNotifyEditActivity").commit();
        }
    }

    @Override
    public void onWaybillResult(WaybillListItemResModel waybill) {
        //处理返回
        Intent intent = getIntent();
        // An empty string stands in for a null waybill; the result is RESULT_OK either way.
        intent.putExtra("wait_notify_waybill_json", waybill != null ? JsonUtils.toJson(waybill) : "");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onShelfListLoaded(List<String> shelfList) {
        // The dialog object is replaced on every call, so later scan and edit handlers see the
        // newest one.
        shelfPickerDialog = new ShelfPickerDialog(this);
        if (shelfPickerDialog.isOpen()) {
            return;
        }
        // When no shelf is shown, the entry "无" is preselected; otherwise the current shelf text
        // is looked up in the list.
        shelfPickerDialog
                .setHeader("请选择货架")
                .setScanAction("扫描货架", this::openScanForShelf)
                .setEditAction("编辑货架", () -> openShelfList(shelfList))
                .setSelection(shelfList.indexOf(TextUtils.isEmpty(binding.tvShelf.getText()) ? "无" : binding.tvShelf.getText()))
                .setItems(shelfList, this::onShelfPicked)
                .setOutsideCancelable(true)
                .show();
    }

    private void openScanForShelf() {
        // Request code 1000 ties this scan's result to onActivityResult.
        Router.build("/scan/BScanActivity").withInt("mode", 1).navigateForResult(this, 1000);
    }

    private void openShelfList(List shelfList) {
        // Sends the dialog's own list when it is non-empty, else the list the presenter delivered.
        Router.build("/shelf/ShelfListActivity")
                .withString("shelf", JsonUtils.toJson(!shelfPickerDialog.getShelfList().isEmpty() ? shelfPickerDialog.getShelfList() : shelfList))
                .navigate();
    }

    private void onShelfPicked(int i, Object obj) {
        binding.tvShelf.setText((String) obj);
        updateTemplatePreview();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the shelf scan closes the picker if it is open.
        if (requestCode == 1000) {
            if (shelfPickerDialog.isOpen()) {
                shelfPickerDialog.dismiss();
            }
            // -1 is the value of RESULT_OK; only then is the scanned text applied and the preview
            // refreshed.
            if (resultCode == -1) {
                String result = data.getStringExtra("result");
                binding.tvShelf.setText(result);
                updateTemplatePreview();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Unsaved edits prompt first; confirming calls finish directly, skipping the super call.
        if (!isFormUnchanged()) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("编辑信息未保存，是否确定返回？")
                    .setPositiveButton("确定", this::onExitConfirmed)
                    .setNegativeButton("取消", null)
                    .show();
            return;
        }
        super.onBackPressed();
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        finish();
    }


    /**
     * 未更改检测
     */
    private boolean isFormUnchanged() {
        //模版不存在，编辑状态不可能存在
        if (templateFragment == null || templateFragment.getSelectedTemplates() == null) {
            // No fragment or a null selection counts as unchanged, so back leaves without asking.
            return true;
        }
        // An empty selection counts as changed, so confirm goes on to validation and back asks
        // first.
        if (KeyboardUtil.isEmpty(templateFragment.getSelectedTemplates())) {
            return false;
        }
        // Otherwise each field is compared with the original, with a null or empty stored shelf or
        // number read as "", and the virtual number and template choice must also be unchanged.
        return binding.etPhone.getText().toString().equals(waybill.receiverPhone)
                && binding.tvShelf.getText().toString().equals(TextUtils.isEmpty(waybill.shelfName) ? "" : waybill.shelfName)
                && binding.etShelfNumber.getText().toString().equals(!TextUtils.isEmpty(waybill.shelfNumber) ? waybill.shelfNumber : "")
                && !isVirtualNumberChanged() && !templateFragment.isTemplateChanged(true);
    }

    /**
     * A hidden virtual-number section never counts as changed.
     */
    private boolean isVirtualNumberChanged() {
        if (binding.llVirtual.getVisibility() == View.GONE) {
            return false;
        }
        // An empty stored number is compared as "-" against the current getVirtualNumber value.
        return !TextUtils.equals(TextUtils.isEmpty(waybill.virtualNumber) ? "-" : waybill.virtualNumber, getVirtualNumber());
    }

    private void scrollDown() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    public void scrollToBottom() {
        // The scroll is posted through a Handler on the current thread's looper, so it runs after
        // the current message finishes.
        new Handler().post(this::scrollDown);
    }

    /**
     * Runs only with a selected template; the goods number is rebuilt from the current shelf and
     * number and broadcast over RxBus.
     */
    private void updateTemplatePreview() {
        if (templateFragment != null && !KeyboardUtil.isEmpty(templateFragment.getSelectedTemplates())) {
            TemplatePreviewModel previewModel = new TemplatePreviewModel(
                    true,
                    binding.tvExpressName.getText().toString(),
                    waybill.billCode,
                    AlipayUtil.buildGoodsNumber(binding.tvShelf.getText().toString(), binding.etShelfNumber.getText().toString(), true));
            RxBus.getInstance().post(new AppEvents.TemplatePreviewEvent(previewModel));
        }
    }

    @Override
    public void onPhoneSingleLoaded(PhoneSingleGetResModel resModel) {
        // The field gets the full phone, while the cursor position comes from the stored phone's
        // length.
        binding.etPhone.setText(resModel.getReceiverPhone());
        binding.etPhone.setSelection(waybill.receiverPhone.length());
    }
}
