/*
 * Builds a bottom-anchored dialog for entering or editing a problem-item record for a waybill, and
 * hands every user action to a ProblemCallbacks implementation instead of handling it itself. The
 * constructor inflates the binding straight away, so setWaybill can fill the fields before show is
 * called. onCreate then attaches that binding as content and lets the callback prepare views
 * through onViewBound. It applies the mode-specific title and bill code input, and wires six
 * throttled click streams to the matching callback methods. Validation, submission and closing are
 * left to the caller, which receives the binding and the dialog on each call.
 */
package com.ixvoro.android.laiqu.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.util.MoneyFormatter;
import com.ixvoro.android.laiqu.databinding.DialogProblemAddBillBinding;
import com.ixvoro.android.laiqu.model.response.WaybillListItemResModel;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;

public class BillProblemAddDialog extends AlertDialog {

    private DialogProblemAddBillBinding binding;

    public ProblemCallbacks callback;

    /**
     * Read only in onCreate: 0 sets the new-entry title and numeric bill code input, while any
     * other value disables the bill code field.
     */
    private int type;//新增0 编辑1
    /**
     * Collects the six click subscriptions created in onCreate.
     */
    private CompositeDisposable disposables;
    /**
     * Record shown by fillViews; stays null unless setWaybill is called.
     */
    private WaybillListItemResModel waybill;
    /**
     * The context must be an Activity, because its decor view is cast and used as the inflate
     * parent; any other Context throws ClassCastException. Passing that parent with attachToRoot
     * false gives the root its layout params without attaching it. Inflating here rather than in
     * onCreate lets setWaybill fill views before the dialog is shown.
     */
    public BillProblemAddDialog(Context context, int type, ProblemCallbacks callback) {
        super(context, R.style.AnimateDialog);
        binding = (DialogProblemAddBillBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_problem_add_bill, (ViewGroup) ((Activity) context).getWindow().getDecorView(), false);
        this.callback = callback;
        this.type = type;
        disposables = new CompositeDisposable();
    }

    /**
     * Returns this for chaining; the waybill must be non-null, because fillViews reads its fields
     * directly.
     */
    public BillProblemAddDialog setWaybill(WaybillListItemResModel waybill) {
        this.waybill = waybill;
        fillViews();
        return this;
    }

    public BillProblemAddDialog setDismissListener(DialogInterface.OnDismissListener listener){
        setOnDismissListener(listener);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its content has no text field at creation;
        // clearing it lets the soft keyboard open for the inputs in the custom layout.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setContentView(binding.getRoot());
        // Back press and outside taps no longer close the dialog, so closing relies on a callback
        // such as onCancel calling dismiss.
        setCancelable(false);
        // Runs after setContentView, so the callback sees attached views. It runs before the mode
        // setup below, which overrides any title or bill code input settings the callback makes.
        callback.onViewBound(binding);

        if (type == 0) {
            binding.titleText.setText("手动添加问题件");
            binding.billCodeInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            MoneyFormatter.setLabel(binding.expressName, "快递单号");
        }else {
            binding.titleText.setText("编辑问题件信息");
            binding.billCodeInput.setEnabled(false);
        }
        MoneyFormatter.setLabel(binding.problemTypeLabel, "问题件类型");

        // throttleFirst passes the first tap and drops others for the next 300 ms: taps at 0, 120
        // and 350 ms deliver only those at 0 and 350. Each clickable area below uses the same
        // pattern.
        disposables.add(RxView.clicks(binding.billCodeArea).throttleFirst(300, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            onBillCodeClick(unit);
        }));

        disposables.add(RxView.clicks(binding.photoArea).throttleFirst(300, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            onPhotoClick(unit);
        }));

        disposables.add(RxView.clicks(binding.problemTypeValue).throttleFirst(300, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            onProblemTypeClick(unit);
        }));

        disposables.add(RxView.clicks(binding.submitButton).throttleFirst(300, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            onSaveClick(unit);
        }));

        disposables.add(RxView.clicks(binding.cancelButton).throttleFirst(300, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            onCancelClick(unit);
        }));

        disposables.add(RxView.clicks(binding.descriptionArea).throttleFirst(300, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(unit -> {
            onDescriptionClick(unit);
        }));
    }

    /**
     * Each handler forwards the binding and this dialog, so the callback can read the inputs and
     * update or dismiss the dialog.
     */
    private void onBillCodeClick(Unit unit) throws Exception {
        callback.onBillCodeInput(binding, this);
    }

    private void onPhotoClick(Unit unit) throws Exception {
        callback.onPhotoSelect(binding, this);
    }

    private void onProblemTypeClick(Unit unit) throws Exception {
        callback.onProblemTypeSelect(binding, this);
    }

    private void onSaveClick(Unit unit) throws Exception {
        callback.onSubmit(binding, this);
    }

    private void onCancelClick(Unit unit) throws Exception {
        callback.onCancel(binding, this);
    }

    private void onDescriptionClick(Unit unit) throws Exception {
        callback.onDescriptionSelect(binding, this);
    }

    /**
     * Implemented by the host screen and called on the main thread; onViewBound runs once per
     * onCreate, and the other methods run once per accepted click.
     */
    public interface ProblemCallbacks {

        void onViewBound(DialogProblemAddBillBinding binding);

        void onBillCodeInput(DialogProblemAddBillBinding binding, BillProblemAddDialog dialog);

        void onProblemTypeSelect(DialogProblemAddBillBinding binding, BillProblemAddDialog dialog);

        void onSubmit(DialogProblemAddBillBinding binding, BillProblemAddDialog dialog);

        void onCancel(DialogProblemAddBillBinding binding, BillProblemAddDialog dialog);

        void onDescriptionSelect(DialogProblemAddBillBinding binding, BillProblemAddDialog dialog);

        void onPhotoSelect(DialogProblemAddBillBinding binding, BillProblemAddDialog dialog);
    }

    /**
     * The photo path is stored as the image tag even when it is null or empty. With a non-empty
     * path the file is decoded and shown, the remove control is made visible, and the image stops
     * taking clicks.
     */
    private void fillViews(){
        binding.billCodeInput.setText(waybill.billCode);
        binding.problemTypeValue.setText(waybill.problemType);
        binding.expressName.setText(waybill.expressName);
        binding.descriptionText.setText(waybill.problemDescription);
        binding.photoImage.setTag(waybill.photoPath);
        if (waybill.photoPath != null && !waybill.photoPath.isEmpty()){
            // decodeFile runs on the calling thread and returns null when the file cannot be
            // decoded, which leaves the image empty.
            binding.photoImage.setImageBitmap(BitmapFactory.decodeFile(waybill.photoPath));
            binding.photoRemove.setVisibility(View.VISIBLE);
            binding.photoImage.setClickable(false);
        }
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
     * Called after super.onCreate. Zero decor padding and a transparent background let the layout
     * span the full screen width, with height fitted to content and the dialog pinned to the
     * bottom edge.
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
