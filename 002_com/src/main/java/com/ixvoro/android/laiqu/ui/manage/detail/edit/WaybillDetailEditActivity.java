/*
 * Edits one stored waybill item that arrives as JSON in the "goods" extra. initData runs the
 * presenter's phone lookup when the stored receiver phone contains '*'. onPhoneLoaded then fills
 * the form and registers RxBinding listeners into the shared disposables container; onSaveClick
 * validates the form, copies it into goods and submits through the presenter. initData must run
 * after initPresenter, because it calls the presenter. goods serves both as the baseline that
 * hasChanges compares the form against and as the object sent on save. Type "30" shows receiver,
 * shelf and virtual-number fields, any other type edits only the remark, and a successful save
 * returns the updated goods as JSON.
 */
package com.ixvoro.android.laiqu.ui.manage.detail.edit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.util.KeyboardUtil;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.base.util.MoneyFormatter;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.util.Validator;
import com.ixvoro.android.laiqu.databinding.WaybillDetailEditBinding;
import com.ixvoro.android.laiqu.model.request.PhoneSingleGetReqModel;
import com.ixvoro.android.laiqu.model.request.StoreGoodsReqModel;
import com.ixvoro.android.laiqu.model.response.BillStatusResModel;
import com.ixvoro.android.laiqu.model.response.PhoneSingleGetResModel;
import com.ixvoro.android.laiqu.ui.BaseView;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.util.AlipayUtil;
import com.ixvoro.android.laiqu.widget.ShelfPickerDialog;
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent;
import com.ixvoro.android.route.Router;

import java.util.List;

import kotlin.Unit;

public class WaybillDetailEditActivity extends AppCompatActivity implements BaseView<WaybillDetailEditBinding>, WaybillDetailEditContract.View2 {
    private WaybillDetailEditBinding binding;
    private WaybillDetailEditContract.Presenter presenter;
    /**
     * Parsed from the "goods" extra; it stays the unchanged baseline for hasChanges until
     * onSaveClick copies the form into it.
     */
    private StoreGoodsReqModel goods;
    /**
     * Value of the "type" extra: "30" selects the full form, and any other value leaves only the
     * remark editable.
     */
    private String billType;
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Set by onError after a failed save; it makes back navigation finish with RESULT_OK and lets
     * a later save be sent even when the form matches goods.
     */
    private boolean edited = false;
    /**
     * Rebuilt by each showShelfPicker call; onActivityResult and openShelfList read the latest
     * instance.
     */
    private ShelfPickerDialog shelfDialog;
    /**
     * Receiver phone as first stored, possibly still masked with '*'; after a save it is one of
     * the two values that count as an unchanged phone.
     */
    private String initialPhone;
    /**
     * Full phone from the lookup, set only when onPhoneLoaded received a non-null response.
     */
    private String originalPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void setBinding(WaybillDetailEditBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its View2, so its results arrive in onPhoneLoaded,
        // onSaveSuccess, onError and showShelfPicker.
        presenter = new WaybillDetailEditPresenter(this);
    }

    @Override
    public void initData() {
        // Created before any subscription so that onPhoneLoaded can add its listeners to it;
        // getDisposables exposes the same instance.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        billType = getIntent().getStringExtra("type");
        // If this yields null, the form is never filled and no listeners are attached.
        goods = JsonUtils.fromJson(getIntent().getStringExtra("goods"), StoreGoodsReqModel.class);
        // 手机号含“*”时先查询完整号码
        if (goods != null) {
            if (goods.receiverPhone.contains("*")) {
                // On success the presenter calls onPhoneLoaded with the response; on failure it
                // only shows a toast, so the form is left unfilled.
                presenter.queryPhone(new PhoneSingleGetReqModel(goods.billCode, goods.expressCode));
            } else {
                // A null response keeps the stored phone and leaves originalPhone unset.
                onPhoneLoaded(null);
            }

        }
    }

    @Override
    public void onPhoneLoaded(PhoneSingleGetResModel responseModel) {
        // Recorded before any replacement, so after a lookup it still holds the masked form.
        initialPhone = goods.receiverPhone;
        if (responseModel != null) {
            // From here goods holds the full phone, so hasChanges and the save check compare
            // against the unmasked number.
            goods.receiverPhone = responseModel.getReceiverPhone();
            originalPhone = goods.receiverPhone;
        }
        binding.tvBillCode.setText(goods.billCode);
        if (goods.remark == null) {
            //禁止设置null值，不然会显示null
            goods.remark = "";
        }
        binding.etRemark.setText(goods.remark);
        if ("30".equals(billType)) {
            binding.llReceiverInfo.setVisibility(View.VISIBLE);
            binding.llShelfInfo.setVisibility(View.VISIBLE);

            MoneyFormatter.setLabel(binding.tvReceiverPhoneLabel, "收件人手机号");
            MoneyFormatter.setLabel(binding.tvShelfNumLabel, "编号");

            binding.tvExpressName.setText(goods.expressName);
            binding.tvExpressName.setTag(goods.expressCode);
            binding.etReceiverPhone.setText(goods.receiverPhone);
            binding.etReceiverPhone.requestFocus();
            // Guarded because length() on a null phone would throw; the cursor goes after the last
            // character.
            if (!TextUtils.isEmpty(goods.receiverPhone)){
                binding.etReceiverPhone.setSelection(goods.receiverPhone.length());
            }
            binding.etReceiverName.setText(goods.receiverName);

            binding.tvShelfName.setText(goods.shelfName);
            // When neither shelf name nor shelf number is stored, the number field falls back to
            // goodsNumber.
            if (TextUtils.isEmpty(goods.shelfName) && TextUtils.isEmpty(goods.shelfNum)) {
                binding.etShelfNum.setText(goods.goodsNumber);
            } else {
                binding.etShelfNum.setText(goods.shelfNum);
            }
            //虚拟单号：0隐藏
            if (goods.virtualBill == 0) {
                binding.llVirtual.setVisibility(View.GONE);
            } else {
                binding.llVirtual.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(goods.virtualNumber)) {
                    // A number containing '-' is shown split across prefix and suffix fields, e.g.
                    // "ABC-123" gives prefix "ABC" and suffix "123"; the length guards cover
                    // "ABC-", where split drops the trailing empty part and the suffix becomes "".
                    if (goods.virtualNumber.contains("-")) {
                        binding.llVirtualSingle.setVisibility(View.GONE);
                        binding.llVirtualPrefix.setVisibility(View.VISIBLE);
                        binding.tvVirtualDivider.setVisibility(View.VISIBLE);
                        binding.llVirtualSuffix.setVisibility(View.VISIBLE);

                        String[] virtualNumbers = goods.virtualNumber.split("-");
                        binding.etVirtualPrefix.setText(virtualNumbers.length > 0 ? virtualNumbers[0] : "");
                        binding.etVirtualSuffix.setText(virtualNumbers.length > 1 ? virtualNumbers[1] : "");

                    } else {
                        binding.llVirtualSingle.setVisibility(View.VISIBLE);
                        binding.llVirtualPrefix.setVisibility(View.GONE);
                        binding.tvVirtualDivider.setVisibility(View.GONE);
                        binding.llVirtualSuffix.setVisibility(View.GONE);

                        binding.etVirtualNumber.setText(goods.virtualNumber);
                    }
                } else {
                    // With a nonzero virtualBill but no stored number, the single-field layout is
                    // shown and focused.
                    updateVirtualVisibility();
                }
            }
        } else {
            // Only the remark stays editable; placing its cursor at the end relies on remark
            // having been replaced by "" above when null.
            binding.llReceiverInfo.setVisibility(View.GONE);
            binding.llShelfInfo.setVisibility(View.GONE);
            binding.etRemark.requestFocus();
            binding.etRemark.setSelection(goods.remark.length());
        }

        //货架
        io.reactivex.disposables.Disposable disposable1 = com.jakewharton.rxbinding3.view.RxView.clicks(binding.tvShelfName).subscribe(this::onShelfTextChanged);
        // Each subscription goes into disposables so they can be disposed together; tapping the
        // shelf name asks the presenter to load shelves.
        disposables.add(disposable1);

        // 初始化 头部组件
        binding.btnBack.setOnClickListener(this::onBackClick);

        // 虚拟单号
        disposables.add(com.jakewharton.rxbinding3.view.RxView.clicks(binding.ivClearVirtual).subscribe(this::onClearVirtualClick));
        // The clear icon of each virtual-number field is shown only while that field has text.
        disposables.add(com.jakewharton.rxbinding3.widget.RxTextView.afterTextChangeEvents(binding.etVirtualNumber).subscribe(this::onVirtualTextChanged));

        // 虚拟号码 左
        io.reactivex.disposables.Disposable disposable5 = com.jakewharton.rxbinding3.view.RxView.clicks(binding.ivClearPrefix).subscribe(this::onClearPrefixClick);
        disposables.add(disposable5);
        io.reactivex.disposables.Disposable disposable6 = com.jakewharton.rxbinding3.widget.RxTextView.afterTextChangeEvents(binding.etVirtualPrefix).subscribe(this::onPrefixTextChanged);
        // Prefix changes may move focus or switch the layout; see onPrefixTextChanged.
        disposables.add(disposable6);
        // 虚拟号码 右
        io.reactivex.disposables.Disposable disposable4 = com.jakewharton.rxbinding3.view.RxView.clicks(binding.ivClearSuffix).subscribe(this::onClearSuffixClick);
        disposables.add(disposable4);
        io.reactivex.disposables.Disposable disposable7 = com.jakewharton.rxbinding3.widget.RxTextView.afterTextChangeEvents(binding.etVirtualSuffix).subscribe(this::onSuffixTextChanged);
        disposables.add(disposable7);

        // Every text change in the shelf-number field reapplies a 7-character length filter, the
        // same limit onSaveClick checks.
        io.reactivex.disposables.Disposable disposable3 = com.jakewharton.rxbinding3.widget.RxTextView.afterTextChangeEvents(binding.etShelfNum).subscribe(this::onVirtualBillFilter);
        disposables.add(disposable3);

        //保存
        binding.btnSave.setOnClickListener(this::onSaveClick);
    }

    /**
     * Runs on each tap of the shelf name; the picker appears only after the presenter's shelf
     * request succeeds.
     */
    private void onShelfTextChanged(Unit unit) throws Exception {
        presenter.loadShelves();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onClearVirtualClick(Unit unit) throws Exception {
        binding.etVirtualNumber.setText("");
        binding.etVirtualNumber.requestFocus();
    }

    private void onVirtualTextChanged(TextViewAfterTextChangeEvent event) throws Exception {
        String text = event.getView().getText().toString();
        binding.ivClearVirtual.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void onClearPrefixClick(Unit unit) throws Exception {
        binding.etVirtualPrefix.setText("");
        binding.etVirtualPrefix.requestFocus();
    }

    /**
     * Typing the 11th character moves focus to the suffix. Whenever the suffix is empty, any
     * prefix change calls updateVirtualVisibility, which switches to the single field when
     * virtualBill is nonzero.
     */
    private void onPrefixTextChanged(TextViewAfterTextChangeEvent event) throws Exception {
        String text = event.getView().getText().toString();
        binding.ivClearPrefix.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (text.length() == 11) {
            binding.etVirtualSuffix.requestFocus();
        }
        if (binding.etVirtualSuffix.getText().length() == 0) {
            updateVirtualVisibility();
        }
    }

    private void onClearSuffixClick(Unit o) throws Exception {
        binding.etVirtualSuffix.setText("");
        binding.etVirtualSuffix.requestFocus();
    }

    /**
     * Mirrors the prefix handler: while the prefix is empty, any suffix change switches to the
     * single-field layout.
     */
    private void onSuffixTextChanged(TextViewAfterTextChangeEvent event) throws Exception {
        String text = event.getView().getText().toString();
        binding.ivClearSuffix.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        if (binding.etVirtualPrefix.getText().length() == 0) {
            updateVirtualVisibility();
        }
    }

    private void onVirtualBillFilter(TextViewAfterTextChangeEvent event) throws Exception {
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(7)};
        binding.etShelfNum.setFilters(filters);
    }

    /**
     * The checks run in order, and the first failure shows a toast and returns. The form is copied
     * into goods and submitted only after every check passes.
     */
    private void onSaveClick(View v) {
        if ("30".equals(billType)) {

            if (TextUtils.isEmpty(binding.etReceiverPhone.getText())) {
                ToastUtil.show("收件人手机号不能为空");
                return;
            }

            // An unchanged phone skips the format check, so a stored number that
            // Validator.isMobile rejects can still be saved as it is.
            if (!TextUtils.equals(goods.receiverPhone, binding.etReceiverPhone.getText().toString()) && !Validator.isMobile(binding.etReceiverPhone.getText().toString())) {
                ToastUtil.show("手机号码不符合规则");
                return;
            }

            if (TextUtils.isEmpty(binding.etShelfNum.getText())) {
                ToastUtil.show("编号不能为空");
                return;
            }

            // Only a visible, non-empty virtual number is checked against
            // Validator.isVirtualNumber.
            if (binding.llVirtual.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(getVirtualNumber()) && !Validator.isVirtualNumber(getVirtualNumber())) {
                ToastUtil.show("虚拟号码不符合规则");
                return;
            }
            // 校验编号：长度不超过7位
            if (binding.etShelfNum.getText().toString().length() > 7 || MoneyFormatter.isInvalidNumber(binding.etShelfNum.getText().toString())) {
                ToastUtil.show("编号不符合规则，仅支持7位以内的数字或特殊字符“-”");
                return;
            }

            // With virtualBill 1, the phone must not occur anywhere inside the virtual number;
            // e.g. phone "1234" with virtual number "5551234-88" is rejected.
            if (goods.virtualBill == 1) {
                if (!TextUtils.isEmpty(getVirtualNumber()) && getVirtualNumber().contains(binding.etReceiverPhone.getText())) {
                    ToastUtil.show("收件人手机号错误，输入信息为隐私号码无法发送信息。");
                    return;
                }
            }

            // With virtualBill -1, only an exact match between phone and virtual number is
            // rejected.
            if (goods.virtualBill == -1) {
                if (TextUtils.equals(binding.etReceiverPhone.getText(), getVirtualNumber())) {
                    ToastUtil.show("收件人手机号错误，输入信息为隐私号码无法发送信息。");
                    return;
                }
            }

            // The form matches goods and no save has failed, so the screen closes without a
            // network call or a result.
            if (!hasChanges() && !edited) {
                finish();
                return;
            }

            // Both codes take the tag that onPhoneLoaded set from goods.expressCode.
            goods.expressCode = (String) binding.tvExpressName.getTag();
            goods.expressCompanyCode = (String) binding.tvExpressName.getTag();
            goods.receiverPhone = binding.etReceiverPhone.getText().toString();
            goods.receiverName = binding.etReceiverName.getText().toString();
            goods.shelfName = binding.tvShelfName.getText().toString();
            goods.shelfNum = binding.etShelfNum.getText().toString();
            goods.goodsNumber = AlipayUtil.buildGoodsNumber(goods.shelfName, goods.shelfNum);
            goods.remark = binding.etRemark.getText().toString();
            goods.messageType = null;
            goods.messageResult = null;
            // Read through getVirtualNumber, so the split layout is sent as "prefix-suffix" and an
            // empty split layout as "".
            goods.virtualNumber = getVirtualNumber();
        } else {
            if (!hasChanges() && !edited) {
                finish();
                return;
            }
            goods.remark = binding.etRemark.getText().toString();
        }
        // The outcome comes back through onSaveSuccess or onError.
        presenter.saveGoods(goods);
    }

    /**
     * Switches to the single virtual-number field and focuses it; when virtualBill is 0 nothing
     * changes.
     */
    private void updateVirtualVisibility() {
        //虚拟单号：0隐藏
        if (goods.virtualBill != 0) {
            binding.llVirtual.setVisibility(View.VISIBLE);
            binding.llVirtualPrefix.setVisibility(View.GONE);
            binding.tvVirtualDivider.setVisibility(View.GONE);
            binding.llVirtualSuffix.setVisibility(View.GONE);
            binding.llVirtualSingle.setVisibility(View.VISIBLE);
            binding.etVirtualNumber.requestFocus();
        }
    }

    /**
     * Reads whichever layout is visible: the single field as typed, or the trimmed prefix and
     * suffix joined by '-'. For example " 12 " and "34" give "12-34", both empty give "", and a
     * prefix of "12" alone gives "12-".
     */
    private String getVirtualNumber() {
        if (binding.llVirtualSingle.getVisibility() == View.VISIBLE) {
            return binding.etVirtualNumber.getText().toString();
        } else {
            if (TextUtils.isEmpty(binding.etVirtualPrefix.getText().toString()) && TextUtils.isEmpty(binding.etVirtualSuffix.getText().toString())) {
                return "";
            }
            return binding.etVirtualPrefix.getText().toString().trim() + "-" + binding.etVirtualSuffix.getText().toString().trim();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code openScanner uses; an open picker is closed, and on RESULT_OK
        // the scan's "result" extra becomes the shelf name.
        if (requestCode == 1000) {
            if (shelfDialog.isOpen()) {
                shelfDialog.dismiss();
            }
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("result");
                binding.tvShelfName.setText(result);
            }
        }
    }

    @Override
    public void onSaveSuccess(BillStatusResModel statusModel) {
        KeyboardUtil.hideKeyboard(getWindow().getDecorView());
        // Only resultCode 1 counts as success; any other code shows resultDesc in the same dialog
        // as a network error, which also sets edited.
        if (statusModel.resultCode == 1) {
            ToastUtil.show("快递信息保存成功");

            // For types other than "40", the phone counts as unchanged when it equals either the
            // stored, possibly masked, phone or the full phone from the lookup.
            if (!billType.equals("40")) {
                if (binding.etReceiverPhone.getText().toString().equals(initialPhone) || binding.etReceiverPhone.getText().toString().equals(originalPhone)) {
                    // 手机号没有变化
                    goods.isEditPhone = false;
                } else {
                    // 手机号有变化
                    goods.isEditPhone = true;
                }
            }

            // The caller gets the updated goods as JSON under "goods".
            setResult(RESULT_OK, new Intent().putExtra("goods", JsonUtils.toJson(goods)));
            finish();
        } else {
            onError(statusModel.resultDesc);
        }
    }

    @Override
    public void onError(String msg) {
        // Once set, back navigation returns RESULT_OK without a prompt, and a later save is sent
        // even with no form changes.
        edited = true;
        new AlertDialog.Builder(this).setMessage("保存信息失败:\n" + msg).setPositiveButton("知道了", null).show();
    }

    @Override
    public void showShelfPicker(List<String> list) {
        // A new dialog is built on every call.
        shelfDialog = new ShelfPickerDialog(this);
        if (!shelfDialog.isOpen()) {
            // The current shelf name is preselected; an empty name selects the entry "无", and a
            // name missing from the list gives indexOf -1.
            shelfDialog.setHeader("请选择货架").
                    setScanAction("扫描货架", this::openScanner).
                    setEditAction("编辑货架", () -> openShelfList(list)).
                    setSelection(list.indexOf(TextUtils.isEmpty(binding.tvShelfName.getText()) ? "无" : binding.tvShelfName.getText())).
                    setItems(list, this::onShelfPicked).
                    setOutsideCancelable(true).
                    show();
        }
    }

    /**
     * Starts the scanner in mode 1 with request code 1000, which onActivityResult handles.
     */
    private void openScanner() {
        Router.build("/scan/BScanActivity").withInt("mode", 1).navigateForResult(this, 1000);
    }

    /**
     * Prefers the dialog's own shelf list when it is non-empty, otherwise the list from
     * loadShelves, and sends it as JSON under "shelf"; no result is awaited.
     */
    private void openShelfList(List list) {
        if (!shelfDialog.getShelfList().isEmpty()) {
            list = shelfDialog.getShelfList();
        }
        Router.build("/shelf/ShelfListActivity")
                .withString("shelf", JsonUtils.toJson(list))
                .navigate();
    }

    private void onShelfPicked(int position, Object data) {
        binding.tvShelfName.setText((String) data);
    }

    /**
     * After a failed save, back always finishes with RESULT_OK. Otherwise unsaved changes ask for
     * confirmation, and an unchanged form closes normally.
     */
    @Override
    public void onBackPressed() {
        if (edited) {
            setResult(RESULT_OK);
            finish();
        } else {
            if (hasChanges()) {
                showExitConfirm();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * For type "30", a difference in receiver name, phone, shelf name, shelf number, remark or
     * virtual number counts as a change; other types compare only the remark. Shelf number and
     * remark are trimmed first, so added outer spaces alone are not a change.
     */
    private boolean hasChanges() {
        if ("30".equals(billType)) {
            return !(TextUtils.equals(goods.receiverName, binding.etReceiverName.getText().toString()) && TextUtils.equals(goods.receiverPhone, binding.etReceiverPhone.getText().toString()) && TextUtils.equals(goods.shelfName, binding.tvShelfName.getText().toString()) && TextUtils.equals(goods.shelfNum, binding.etShelfNum.getText().toString().trim()) && TextUtils.equals(goods.remark, binding.etRemark.getText().toString().trim()) && !isVirtualChanged());
        } else {
            return !TextUtils.equals(goods.remark, binding.etRemark.getText().toString().trim());
        }
    }

    /**
     * A hidden virtual section never counts as changed. A null or empty stored number is compared
     * as "-", so it matches only a form value of exactly "-".
     */
    private boolean isVirtualChanged() {
        if (binding.llVirtual.getVisibility() == View.GONE) {
            return false;
        }
        return !TextUtils.equals(TextUtils.isEmpty(goods.virtualNumber) ? "-" : goods.virtualNumber, getVirtualNumber());
    }

    /**
     * Confirming finishes without setting a result; cancelling only closes the dialog.
     */
    private void showExitConfirm() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("编辑信息未保存，是否确定返回？")
                .setPositiveButton("确定", (dialog, which) -> onExitConfirmed(dialog, which))
                .setNegativeButton("取消", null)
                .show();
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public String getPageTitle() {
        return "快递详情编辑";
    }

    @Override
    public int getLayoutId() {
        return R.layout.waybill_detail_edit;
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
