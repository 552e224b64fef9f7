/*
 * Shows a bottom-anchored dialog for adding a reject entry for a bill, with a numeric bill code
 * field and a reason selector, and passes each action to a RejectCallbacks implementation. The
 * binding is inflated in the constructor. onCreate configures the window, attaches the binding and
 * calls onViewBound, then wires three throttled click streams to onSubmit, onCancel and
 * onReasonSelect. Reading the inputs, validating them and dismissing the dialog are all left to
 * the callback.
 */
package com.ixvoro.android.laiqu.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.util.MoneyFormatter;
import com.ixvoro.android.laiqu.databinding.DialogRejectAddBillBinding;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;

public class BillRejectAddDialog extends AlertDialog {
    private DialogRejectAddBillBinding binding;

    public RejectCallbacks callback;

    private CompositeDisposable disposables;

    /**
     * The context must be an Activity, since its window decor view is cast to serve as the inflate
     * parent; attachToRoot false keeps the root detached until setContentView.
     */
    public BillRejectAddDialog(Context context, RejectCallbacks callback) {
        super(context, R.style.AnimateDialog);
        binding = (DialogRejectAddBillBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_reject_add_bill, (ViewGroup) ((Activity) context).getWindow().getDecorView(), false);
        this.callback = callback;
        disposables = new CompositeDisposable();
    }

    public BillRejectAddDialog setDismissListener(DialogInterface.OnDismissListener listener){
        setOnDismissListener(listener);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        // setRawInputType asks for a numeric keyboard but installs no key listener, so by itself
        // it does not restrict which characters end up in the field.
        binding.billCodeInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        // AlertDialog adds FLAG_ALT_FOCUSABLE_IM when no text field is present at creation;
        // clearing it lets the keyboard open for the bill code input.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setContentView(binding.getRoot());
        // Back press and outside taps are ignored, so the dialog closes only when a callback
        // dismisses it.
        setCancelable(false);
        // The callback runs before the two labels below are set, so those label texts replace
        // anything it writes to them.
        callback.onViewBound(binding);
        MoneyFormatter.setLabel(binding.expressLabel, "快递单号");
        MoneyFormatter.setLabel(binding.reasonLabel, "异常出库原因");


        // throttleFirst keeps the first tap and drops further taps for 300 ms, which prevents
        // double submits from quick repeated presses.
        disposables.add(RxView.clicks(binding.submitButton).throttleFirst(300, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            onSubmitClick(unit);
        }));

        disposables.add(RxView.clicks(binding.cancelButton).throttleFirst(300, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            onCancelClick(unit);
        }));

        disposables.add(RxView.clicks(binding.reasonArea).throttleFirst(300, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            onReasonClick(unit);
        }));
    }

    /**
     * Forwards the binding and the dialog so the callback can read the inputs and decide whether
     * to dismiss.
     */
    private void onSubmitClick(Unit unit) throws Exception {
        callback.onSubmit(binding, this);
    }

    private void onCancelClick(Unit unit) throws Exception {
        callback.onCancel(binding, this);
    }

    private void onReasonClick(Unit unit) throws Exception {
        callback.onReasonSelect(binding, this);
    }

    /**
     * Called on the main thread: onViewBound once per onCreate, the rest once per accepted click.
     */
    public interface RejectCallbacks {

        void onViewBound(DialogRejectAddBillBinding binding);

        void onSubmit(DialogRejectAddBillBinding binding, BillRejectAddDialog dialog);

        void onReasonSelect(DialogRejectAddBillBinding binding, BillRejectAddDialog dialog);

        void onCancel(DialogRejectAddBillBinding binding, BillRejectAddDialog dialog);
    }

    @Override
    public void show() {
        super.show();

    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * Full width, content height, pinned to the bottom, with a transparent background and no decor
     * padding, so only the layout's own drawing is visible.
     */
    private void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.dialog_animate);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
        }
    }
}
