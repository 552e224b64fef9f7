/*
 * Shows a full-screen, bottom-anchored dialog for entering or correcting a waybill receiver's
 * phone number, name and optional virtual number. The phone can be typed as one 11-digit field or
 * as a 7-digit prefix plus a 4-digit suffix, filled in by push-to-talk speech recognition, or
 * picked from a candidate popup whose lookups run on an IO thread. An OCR correction view splits
 * the number into eleven single-digit boxes. The caller builds the dialog, then calls setTitle and
 * setBill before show, because onCreate reads both. onCreate puts every Rx subscription into one
 * shared CompositeDisposable and passes save, cancel, back and confirm actions to the
 * ReceiverAddListener.
 */
package com.ixvoro.android.laiqu.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.application.BaseApplication;
import com.ixvoro.android.laiqu.base.ContextHolder;
import com.ixvoro.android.laiqu.base.analytics.EventTracker;
import com.ixvoro.android.laiqu.base.AppConfig;
import com.ixvoro.android.laiqu.base.greendao.entity.WayBill;
import com.ixvoro.android.laiqu.base.utils.AccountUtils;
import com.ixvoro.android.laiqu.base.utils.CheckUtils;
import com.ixvoro.android.laiqu.base.util.ListUtils;
import com.ixvoro.android.laiqu.base.utils.LoadingUtils;
import com.ixvoro.android.laiqu.base.utils.PermissionUtils;
import com.ixvoro.android.laiqu.base.util.TimeFormatter;
import com.ixvoro.android.laiqu.base.utils.ToastUtils;
import com.ixvoro.android.laiqu.databinding.ViewAddReceiverBinding;
import com.ixvoro.android.laiqu.databinding.ViewPhoneModifyBinding;
import com.ixvoro.android.laiqu.ui.scan.inbound.InBoundScanNewActivity;
import com.ixvoro.android.laiqu.ui.speech.SpeechManager;
import com.ixvoro.android.laiqu.ui.speech.callback.SpeechCallback;
import com.ixvoro.android.vicuna.core.PhoneCandidate;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ReceiverAddDialogV2 extends AlertDialog {
    /**
     * Wall-clock time of the last voice-button press; ACTION_UP compares against it to reject
     * presses shorter than 500 ms.
     */
    private long recordStartTime = 0;

    private ViewAddReceiverBinding binding;
    private WayBill bill;
    private Context context;
    private ViewPhoneModifyBinding phoneBinding;
    /**
     * Maps index 0 to 10 to the eleven single-digit boxes of the OCR correction layout, in digit
     * order; it is created lazily in showPhoneBoxes.
     */
    private SparseArray<EditText> phoneEditTexts;
    private ReceiverAddListener listener;
    /**
     * The negation of this flag is passed to AppConfig.getReceiverSaveMode when onCreate chooses
     * which save radio button starts checked.
     */
    private boolean saveMode;
    /**
     * Holds every subscription created by this dialog: click, text and debounce streams plus the
     * background candidate queries.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    private String title;
    private View ocrPhoneLayout;
    /**
     * Prefix and suffix of the virtual number as loaded by bindBill, kept so
     * isVirtualNumberChanged can compare the current fields against them; it is only set when the
     * bill's virtualBill is non-zero.
     */
    private String[] virtualNumberParts;
    /**
     * The candidate dropdown currently in use; showCandidatePopup replaces it. Type 1 lists
     * matches for typed digits under layoutPhoneAnchor, and type 2 lists OCR corrections under
     * ivOcrPhone.
     */
    private PhoneCandidatePopup candidatePopup;
    /**
     * Width of layoutPhoneAnchor, measured after the first layout pass; it stays 0 until the
     * posted measurement runs.
     */
    private int anchorWidth;
    private int ocrAnchorWidth;
    /**
     * Read from AppConfig in onCreate and flipped by the switch button; it decides which inputs
     * getPhoneNumber, the candidate queries and the speech result use.
     */
    private boolean isLast4Mode;
    /**
     * True from the voice-button press until release or error; ACTION_UP and onError use it to
     * avoid resetting the voice UI twice.
     */
    private boolean recognizing;
    /**
     * 录音时长过短导致识别停止,就不需要显示其他提示.
     */
    private boolean voiceTooShort;


    /**
     * The context must be an Activity because of the cast. The layout is inflated against the
     * decor view only to get layout params, and is not attached (attachToParent is false);
     * setContentView attaches it later in onCreate.
     */
    public ReceiverAddDialogV2(Context context, boolean saveMode, ReceiverAddListener l) {
        super(context, R.style.AnimateDialog);
        this.context = context;
        //获取contentView
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_add_receiver, (ViewGroup) ((Activity) context).getWindow().getDecorView(), false);
        //点击时间的监听接口
        this.listener = l;
        disposables = new io.reactivex.disposables.CompositeDisposable();
        this.saveMode = saveMode;
    }


    /**
     * Returns this for chaining. The stored title is applied in onCreate and restored after the
     * OCR correction is confirmed.
     */
    public ReceiverAddDialogV2 setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Must be called before the dialog is first shown, because onCreate reads bill fields such as
     * billCode with no null check.
     */
    public ReceiverAddDialogV2 setBill(WayBill bill) {
        this.bill = bill;
        return this;
    }

    public ViewAddReceiverBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The window is sized and made transparent before the content is set, so the bottom
        // gravity and full-width params apply to the inflated layout.
        configureWindow();
        //清除window flag 支持挂载软键盘是pan
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setContentView(binding.getRoot());
        // Outside touches do not dismiss the dialog; the back key goes through the onBackPressed
        // override instead.
        setCancelable(false);
        // The mode must be loaded before bindBill and refreshModeUi, because both branch on it.
        isLast4Mode = AppConfig.getInstance().isLast4Mode();
        binding.tvTitle.setText(title);
        binding.tvModifyConfirm.setVisibility(View.GONE);
        binding.tvBillCode.setText(bill.billCode);
        binding.tvExpress.setTag(bill.expressCode);
        binding.tvExpress.setText(bill.expressName);
        TimeFormatter.setRequiredText(binding.tvPhoneLabel, "收件人手机号");
        // Because fillPhoneInputs only acts when its argument is true, binding in last-4 mode
        // splits the loaded 11-digit phone into prefix and suffix and clears etPhone, while normal
        // mode leaves it in etPhone.
        bindBill(bill);
        //手机号尾号显示 保存模式
        if (AppConfig.getInstance().getReceiverSaveMode(!saveMode)) {
            binding.rbSaveOn.setChecked(true);
        } else {
            binding.rbSaveOff.setChecked(true);
        }
        // The listener sees the views after the bill is bound and before any click streams exist,
        // so it can adjust the initial state.
        listener.setupViews(binding);
        refreshModeUi();

        //初始化监听信号
        Disposable disposable = com.jakewharton.rxbinding3.view.RxView.clicks(binding.rbSaveOff).subscribe(unit -> AppConfig.getInstance().setReceiverSaveMode(false));
        disposables.add(disposable);

        disposable = com.jakewharton.rxbinding3.view.RxView.clicks(binding.rbSaveOn).subscribe(unit -> AppConfig.getInstance().setReceiverSaveMode(true));
        disposables.add(disposable);

        // The debounce emits only after 300 ms with no further clicks, and it emits on RxJava's
        // computation scheduler, so observeOn brings the toggle back to the main thread. The
        // toggle saves the mode, swaps the visible layout and moves the digits across; for
        // example, etPhone "13812345678" becomes prefix "1381234" and suffix "5678".
        disposable = com.jakewharton.rxbinding3.view.RxView.clicks(binding.btnSwitchMode)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> {
                    isLast4Mode = !isLast4Mode;
                    AppConfig.getInstance().setLast4Mode(isLast4Mode);
                    refreshModeUi();
                    fillPhoneInputs(true);
                });
        disposables.add(disposable);

        // The dialog is dismissed before the callback, but the views still hold their text, so
        // getPhoneNumber and the name read the values that were entered.
        disposable = com.jakewharton.rxbinding3.view.RxView.clicks(binding.btnConfirm)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> {
                    dismiss();
                    listener.onPhoneConfirmed(getPhoneNumber(), binding.etReceiverName.getText().toString());
                });
        disposables.add(disposable);

        // Push-to-talk: ACTION_DOWN starts recognition and ACTION_UP stops it. Returning true
        // consumes every event, so the normal click handling never fires on its own; performClick
        // is therefore called on release.
        binding.btnVoice.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Without the record-audio permission nothing starts. A permission request is made
                // only when the host activity is InBoundScanNewActivity, and recognizing stays
                // false, so the matching ACTION_UP returns early.
                if (!PermissionUtils.hasPermissions(context, new String[]{Manifest.permission.RECORD_AUDIO})) {
                    if (context instanceof InBoundScanNewActivity) {
                        PermissionUtils.requestPermissions((InBoundScanNewActivity) context, 0, new String[]{Manifest.permission.RECORD_AUDIO});
                    }
                    return true;
                }
                recordStartTime = System.currentTimeMillis();
                recognizing = true;
                refreshVoiceUi();
                SpeechManager.getInstance().start(new SpeechCallback() {
                    @Override
                    public void onVolumeChanged(int volume) {
                        Log.e("录入收件人信息","onVolumeChange" + volume);
                        binding.volumeView.setVolume(volume);
                    }

                    @Override
                    public void onResult(int state, String text) {
                        // Dismisses the loading indicator that ACTION_UP shows for presses of 500
                        // ms or longer.
                        LoadingUtils.dismiss();
                        if (state == 0) {
                            // A state of 0 is the only handled outcome. A valid number is split at
                            // index 7, for example "13812345678" becomes "1381234" and "5678", and
                            // the cursor goes to the end of the field being filled.
                            if (TimeFormatter.isPhoneNumber(text)) {
                                //解析语音, 按4位录入模式使用
                                if (isLast4Mode) {
                                    binding.etPhonePrefix.setText(text.substring(0, 7));
                                    binding.etPhoneSuffix.setText(text.substring(7, 11));
                                    binding.etPhoneSuffix.requestFocus();
                                    binding.etPhoneSuffix.setSelection(4);
                                } else {
                                    binding.etPhone.setText(text);
                                    binding.etPhone.requestFocus();
                                    binding.etPhone.setSelection(11);
                                }
                            } else {
                                ToastUtils.show("未识别出手机号，请重试");
                            }
                        }
                    }

                    @Override
                    public void onStatus(boolean step, String error) {

                    }

                    @Override
                    public void onError(int error) {
                        // Both the release path and this error path can reset the voice UI; the
                        // recognizing flag makes the reset happen once.
                        LoadingUtils.dismiss();
                        if (recognizing) {
                            recognizing = false;
                            refreshVoiceUi();
                        }
                        // When ACTION_UP already showed the too-short toast, the error that
                        // follows is swallowed once and the flag is cleared, so the user sees only
                        // one message.
                        if (voiceTooShort) {
                            voiceTooShort = false;
                            return;
                        }
                        // Codes 10 and 7 show the no-speech toast, code 6 shows the
                        // over-60-seconds toast, and any other code shows the generic failure
                        // toast.
                        if (error == 10 || error == 7) {
                            ToastUtils.show("您似乎未说话");
                        } else if (error == 6) {
                            ToastUtils.show("语音识别不能超过60秒,请重试");
                        } else {
                            ToastUtils.show("未识别出手机号，请重试");
                        }
                    }
                });
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                binding.btnVoice.performClick();
                // A release with no running recognition, such as after a permission request, does
                // nothing more.
                if (!recognizing) {
                    return true;
                }
                // For example, a press at 1000 ms released at 1300 ms gives 300 ms, which is under
                // 500, so the too-short toast shows and onError stays silent. Longer presses show
                // a loading indicator until onResult or onError dismisses it.
                if (System.currentTimeMillis() - recordStartTime < 500) {
                    ToastUtils.show("语音识别时长过短");
                    voiceTooShort = true;
                } else {
                    LoadingUtils.show(context, "手机号码识别中...");
                }
                recognizing = false;
                refreshVoiceUi();
                SpeechManager.getInstance().stop();
            }
            return true;
        });

        // Save hands the binding and this dialog to the listener, which decides whether to
        // validate and dismiss; the OCR correction confirm also triggers this path through
        // performClick.
        disposable = com.jakewharton.rxbinding3.view.RxView.clicks(binding.btnSave)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> listener.onAttachDialog(binding, this));
        disposables.add(disposable);

        disposable = com.jakewharton.rxbinding3.view.RxView.clicks(binding.btnCancel)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> listener.onCancelDialog(binding, this));
        disposables.add(disposable);

        // Tapping a non-empty phone field while the OCR icon is visible switches to the digit-box
        // correction view. On the first tap the stub inflates. On later taps the stub is already
        // inflated, so the inflate call throws, and the catch branch shows the layout kept from
        // the first time.
        disposable = com.jakewharton.rxbinding3.view.RxView.clicks(binding.etPhone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> {
                    if (binding.ivOcrPhone.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(binding.etPhone.getText())) {
                        EventTracker.log("录入收件人信息", "OCR手机号修改");
                        try {
                            ocrPhoneLayout = binding.stubPhoneModify.getViewStub().inflate();
                        } catch (Exception e) {
                            ocrPhoneLayout.setVisibility(View.VISIBLE);
                        }
                        binding.layoutInput.setVisibility(View.GONE);
                        showPhoneBoxes();
                    }
                });
        disposables.add(disposable);

        // The clear icon shows only for non-empty text with the OCR icon hidden. Every change,
        // including programmatic setText, also re-evaluates the candidate popup.
        disposable = com.jakewharton.rxbinding3.widget.RxTextView
                .textChanges(binding.etPhone)
                .subscribe(c -> {

                    if (c.length() != 0  && binding.ivOcrPhone.getVisibility() != View.VISIBLE) {
                        binding.ivClearPhone.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivClearPhone.setVisibility(View.GONE);
                    }
                    refreshCandidatePopup();

                });

        disposables.add(disposable);

        disposable = com.jakewharton.rxbinding3.widget.RxTextView
                .textChanges(binding.etPhonePrefix)
                .subscribe(c -> {

                    // When the prefix reaches 7 digits and the suffix is still empty, focus jumps
                    // to the suffix, so the number can be typed straight through.
                    if (c.length() == 0) {
                        binding.ivClearPhonePrefix.setVisibility(View.GONE);
                    } else {
                        binding.ivClearPhonePrefix.setVisibility(View.VISIBLE);
                        if (c.length() == 7 && TextUtils.isEmpty(binding.etPhoneSuffix.getText())) {
                            binding.etPhoneSuffix.requestFocus();
                        }
                    }
                    refreshCandidatePopup();
                });
        disposables.add(disposable);

        disposable = com.jakewharton.rxbinding3.widget.RxTextView
                .textChanges(binding.etPhoneSuffix)
                .subscribe(c -> {

                    // Typing the 4-digit suffix first is supported: once it is complete and the
                    // prefix is empty, focus moves back to the prefix.
                    if (c.length() == 0) {
                        binding.ivClearPhoneSuffix.setVisibility(View.GONE);
                    } else {
                        binding.ivClearPhoneSuffix.setVisibility(View.VISIBLE);
                        if (c.length() == 4 && TextUtils.isEmpty(binding.etPhonePrefix.getText())) {
                            binding.etPhonePrefix.requestFocus();
                        }
                    }
                    refreshCandidatePopup();
                });
        disposables.add(disposable);

        disposable = com.jakewharton.rxbinding3.widget.RxTextView
                .textChanges(binding.etVirtualPrefix)
                .subscribe(c -> {

                    // Same auto-advance rule for the virtual number, at 11 prefix characters; the
                    // virtual fields never trigger candidate lookups.
                    if (c.length() == 0) {
                        binding.ivClearVirtualPrefix.setVisibility(View.GONE);
                    } else {
                        binding.ivClearVirtualPrefix.setVisibility(View.VISIBLE);
                        if (c.length() == 11 && TextUtils.isEmpty(binding.etVirtualSuffix.getText())) {
                            binding.etVirtualSuffix.requestFocus();
                        }
                    }
                });
        disposables.add(disposable);

        disposable = com.jakewharton.rxbinding3.widget.RxTextView
                .textChanges(binding.etVirtualSuffix)
                .subscribe(c -> {

                    if (c.length() == 0) {
                        binding.ivClearVirtualSuffix.setVisibility(View.GONE);
                    } else {
                        binding.ivClearVirtualSuffix.setVisibility(View.VISIBLE);
                    }
                });
        disposables.add(disposable);

        // Each clear icon empties its field and refocuses it; the emptied text then hides the icon
        // through that field's text-change subscription.
        disposable = com.jakewharton.rxbinding3.view.RxView.clicks(binding.ivClearPhone)
                .subscribe(u -> {
                    binding.etPhone.setText("");
                    binding.etPhone.requestFocus();
                });
        disposables.add(disposable);

        disposable = com.jakewharton.rxbinding3.view.RxView.clicks(binding.ivClearPhonePrefix)
                .subscribe(u -> {
                    binding.etPhonePrefix.setText("");
                    binding.etPhonePrefix.requestFocus();
                });
        disposables.add(disposable);

        disposable = com.jakewharton.rxbinding3.view.RxView.clicks(binding.ivClearPhoneSuffix)
                .subscribe(u -> {
                    binding.etPhoneSuffix.setText("");
                    binding.etPhoneSuffix.requestFocus();
                });
        disposables.add(disposable);

        disposable = com.jakewharton.rxbinding3.view.RxView.clicks(binding.ivClearVirtualPrefix)
                .subscribe(u -> {
                    binding.etVirtualPrefix.setText("");
                    binding.etVirtualPrefix.requestFocus();
                });
        disposables.add(disposable);


        disposable = com.jakewharton.rxbinding3.view.RxView.clicks(binding.ivClearVirtualSuffix)
                .subscribe(u -> {
                    binding.etVirtualSuffix.setText("");
                    binding.etVirtualSuffix.requestFocus();
                });
        disposables.add(disposable);

        disposable = com.jakewharton.rxbinding3.view.RxView.clicks(binding.tvModifyConfirm)
                .subscribe(u -> {
                    // Joins the eleven boxes in index order, so box 0 is the first digit, and
                    // rejects the result unless CheckUtils.isPhone accepts it.
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < phoneEditTexts.size(); ++i) {
                        builder.append(phoneEditTexts.get(i).getText());
                    }
                    if (!CheckUtils.isPhone(builder.toString())) {
                        ToastUtils.show("手机号不符合规则");
                        return;
                    }
                    // After the number is written back, the normal layout and title are restored
                    // and btnSave is clicked, so the listener's save path runs with the corrected
                    // number after the 300 ms debounce.
                    binding.etPhone.setText(builder);
                    binding.etPhone.setSelection(builder.length());
                    ocrPhoneLayout.setVisibility(View.GONE);
                    binding.layoutInput.setVisibility(View.VISIBLE);
                    binding.tvModifyConfirm.setVisibility(View.GONE);
                    binding.tvTitle.setText(title);
                    ListUtils.showSoftInput(binding.etPhone);
                    binding.btnSave.performClick();
                });

        disposables.add(disposable);

        // On show, the keyboard goes to the field still missing input: the full phone in normal
        // mode, or the suffix in last-4 mode. An OCR-read phone with the OCR icon visible also
        // starts a correction lookup.
        setOnShowListener(dialog -> {

            if (!isLast4Mode && TextUtils.isEmpty(binding.etPhone.getText())) {
                ListUtils.showSoftInput(binding.etPhone);
            } else if (isLast4Mode && TextUtils.isEmpty(binding.etPhoneSuffix.getText())) {
                ListUtils.showSoftInput(binding.etPhoneSuffix);

            }

            if (bill != null && bill.isOcrPhone && binding.ivOcrPhone.getVisibility() == View.VISIBLE) {
                showCorrectionPopup();
            }


        });

        // Views have no width until laid out; posting defers both measurements until after layout,
        // so the popup widths are real values rather than 0.
        binding.layoutLast4Input.post(this::measureAnchorWidth);
        binding.ivOcrPhone.post(this::measureOcrAnchorWidth);

    }

    private void measureAnchorWidth() {
        anchorWidth = binding.layoutPhoneAnchor.getWidth();
    }

    private void measureOcrAnchorWidth() {
        ocrAnchorWidth = binding.ivOcrPhone.getWidth();
    }


    public String getPhoneNumber() {
        // In last-4 mode the two parts are joined without a separator, for example "1381234" and
        // "5678" give "13812345678".
        return isLast4Mode
                ? String.format("%s%s", binding.etPhonePrefix.getText().toString(), binding.etPhoneSuffix.getText().toString())
                : binding.etPhone.getText().toString();
    }


    public String getReceiverName() {
        return binding.etReceiverName.getText().toString();
    }

    public String getVirtualNumber() {
        // Returns "" only when both parts are empty; otherwise it joins them with a hyphen, for
        // example "17012345678" and "1234" give "17012345678-1234", and one empty part still
        // yields a leading or trailing hyphen.
        return TextUtils.isEmpty(binding.etVirtualPrefix.getText()) && TextUtils.isEmpty(binding.etVirtualSuffix.getText()) ? ""
                : String.format("%s-%s", binding.etVirtualPrefix.getText(), binding.etVirtualSuffix.getText());
    }

    public boolean isLast4Mode() {
        return isLast4Mode;
    }

    public boolean isPhoneChanged(String oldPhone) {
        // Compares the old phone with whatever the active mode's fields currently form; any
        // difference, including an empty field, counts as changed.
        if (isLast4Mode) {
            return TextUtils.equals(oldPhone, String.format("%s%s", binding.etPhonePrefix.getText(), binding.etPhoneSuffix.getText()))
                    ? false : true;
        } else {
            return TextUtils.equals(oldPhone, binding.etPhone.getText()) ? false : true;
        }
    }

    public boolean isVirtualNumberChanged() {
        // Non-virtual bills never report a change. Otherwise both parts must match the values
        // stored by bindBill for the result to be false.
        if (bill.virtualBill == 0) {
            return false;
        }
        return TextUtils.equals(virtualNumberParts[0], binding.etVirtualPrefix.getText())
                && TextUtils.equals(virtualNumberParts[1], binding.etVirtualSuffix.getText()) ? false : true;
    }

    public boolean isTailChanged(String oldPhone) {
        // Compares only the last four digits, from index 7. An empty old phone always counts as
        // changed. Otherwise the old phone, and in normal mode the typed number, must have at
        // least 7 characters or substring throws; for example, old "13812345678" against suffix
        // "5678" gives false.
        if (TextUtils.isEmpty(oldPhone)) {
            return true;
        }
        if (isLast4Mode) {
            return TextUtils.equals(oldPhone.substring(7), binding.etPhoneSuffix.getText()) ? false : true;
        } else {
            return TextUtils.equals(oldPhone.substring(7), binding.etPhone.getText().toString().substring(7)) ? false : true;
        }
    }

//---------------------------------UI---------------------------------------------------

    public void bindBill(WayBill bill) {
        //key绑定 手机号码
        binding.etPhone.setText(bill.receiverPhone);
        // The server and fetch flags are stored as tags on etPhone, so code that holds only the
        // binding, such as the listener, can read them.
        binding.etPhone.setTag(R.id.tag_phone_from_server, bill.phoneFromServer);
        binding.etPhone.setTag(R.id.tag_is_get_phone, bill.isGetPhone);
        //显示设置
        if (bill.phoneFromServer && binding.ivOcrPhone.getVisibility() == View.VISIBLE) {
            // A number that came from the server is not OCR output, so the OCR icon is hidden;
            // this also stops the click-to-correct path and the correction popup.
            binding.ivOcrPhone.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bill.receiverPhone)) {
            binding.etPhone.requestFocus();
            binding.etPhone.setSelection(bill.receiverPhone.length());
        }
        binding.etReceiverName.setText(bill.receiverName);


        // The virtualBill value is tagged on the prefix field; 0 hides the whole virtual-number
        // section and leaves virtualNumberParts unset.
        binding.etVirtualPrefix.setTag(bill.virtualBill);
        if (bill.virtualBill == 0) {
            binding.tvVirtualLabel.setVisibility(View.GONE);
            binding.layoutVirtualNumber.setVisibility(View.GONE);
        } else {
            binding.tvVirtualLabel.setVisibility(View.VISIBLE);
            binding.layoutVirtualNumber.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bill.virtualNumber)) {
                // The stored value must have the form prefix-suffix; with no hyphen, split gives a
                // single element and reading index 1 throws.
                virtualNumberParts = bill.virtualNumber.split("-");
                binding.etVirtualPrefix.setText(virtualNumberParts[0]);
                binding.etVirtualSuffix.setText(virtualNumberParts[1]);
                binding.etVirtualSuffix.setSelection(virtualNumberParts[1].length());
            } else {
                // An empty pair lets isVirtualNumberChanged compare against empty strings when the
                // bill had no virtual number.
                virtualNumberParts = new String[2];
                virtualNumberParts[0] = "";
                virtualNumberParts[1] = "";
            }
        }
        fillPhoneInputs(isLast4Mode);
    }


    private void refreshModeUi() {
        // The button is labelled with the mode it switches to, and only one of the two input
        // layouts is visible at a time.
        if (isLast4Mode) {
            binding.btnSwitchMode.setText("常规录入");
            binding.layoutNormalInput.setVisibility(View.GONE);
            binding.layoutLast4Input.setVisibility(View.VISIBLE);

        } else {
            binding.btnSwitchMode.setText("按后4位录入");
            binding.layoutNormalInput.setVisibility(View.VISIBLE);
            binding.layoutLast4Input.setVisibility(View.GONE);
        }

    }

    private void fillPhoneInputs(boolean fromComplete) {
        // Moves the number between the layouts and does nothing when called with false. Going to
        // last-4 mode, only an 11-character number is split; anything else clears both parts, and
        // etPhone is always cleared. Going to normal mode, the parts are joined only if their
        // lengths add up to 11, for example 7 plus 4. Each setText also fires the text
        // subscriptions and so refreshCandidatePopup.
        if (fromComplete) {
            if (isLast4Mode) {
                binding.etPhoneSuffix.requestFocus();
                String phoneNumber = binding.etPhone.getText().toString();
                if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
                    binding.etPhonePrefix.setText(phoneNumber.substring(0, 7));
                    binding.etPhoneSuffix.setText(phoneNumber.substring(7, 11));
                    binding.etPhoneSuffix.setSelection(4);
                } else {
                    binding.etPhonePrefix.setText("");
                    binding.etPhoneSuffix.setText("");
                    binding.etPhoneSuffix.setSelection(0);
                }
                binding.etPhone.setText("");
            } else {
                binding.etPhone.requestFocus();
                String phoneNumberPrefix = binding.etPhonePrefix.getText().toString();
                String phoneNumberSuffix = binding.etPhoneSuffix.getText().toString();
                if (!TextUtils.isEmpty(phoneNumberPrefix) && !TextUtils.isEmpty(phoneNumberSuffix)
                        && phoneNumberPrefix.length() + phoneNumberSuffix.length() == 11) {
                    binding.etPhone.setText(String.format("%s%s", phoneNumberPrefix, phoneNumberSuffix));
                    binding.etPhone.setSelection(11);
                } else {
                    binding.etPhone.setText("");
                    binding.etPhone.setSelection(0);

                }
                binding.etPhonePrefix.setText("");
                binding.etPhoneSuffix.setText("");
            }
        }
    }

//---------------------------------修改弹窗---------------------------------------------------

    private void showCorrectionPopup() {
        // Runs the OCR correction query on the IO scheduler and delivers the result or error on
        // the main thread, where the popup is shown or dismissed.
        EventTracker.track("Vicuna Event", "扫描页面", "OCR识别纠错");
        Disposable disposable = io.reactivex.Observable.fromCallable(this::queryVicunaByBill)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCorrectionResult, this::onCorrectionError);
        disposables.add(disposable);
    }

    private List queryVicunaByBill() throws Exception {
        // Looks up corrections for the bill's OCR phone within the logged-in user's service site
        // code.
        return BaseApplication.vicuna.queryCorrections(AccountUtils.getInstance().getUser().serviceSiteCode,
                bill.receiverPhone, 2, true, true);
    }

    private void onCorrectionResult(List list) throws Exception {
        // An empty result dismisses any popup. A non-empty result opens a type-2 popup only when
        // none is showing, so an open dropdown is not replaced.
        if (ListUtils.isEmpty(list)) {
            if (candidatePopup != null && candidatePopup.isShowing()) {
                candidatePopup.dismiss();
            }
        } else {
            if (candidatePopup == null || !candidatePopup.isShowing()) {
                showCandidatePopup(0, list, 2);
            }
        }
    }

    private void onCorrectionError(Throwable throwable) throws Exception {
        if (candidatePopup != null && candidatePopup.isShowing()) {
            candidatePopup.dismiss();
        }
    }

    private List<PhoneCandidate> queryPhoneCandidates() {
        // Chooses the prefix-and-suffix matcher in last-4 mode and the whole-number matcher
        // otherwise, both limited to the user's service site code; it runs on the IO scheduler.
        if (isLast4Mode) {
            EventTracker.track("Vicuna Event", "扫描页面", "前7后4模式匹配");
        } else {
            EventTracker.track("Vicuna Event", "扫描页面", "普通模式匹配");
        }
        return isLast4Mode
                ? BaseApplication.vicuna.matchByPrefixSuffix(AccountUtils.getInstance().getUser().serviceSiteCode,
                binding.etPhonePrefix.getText().toString(),
                binding.etPhoneSuffix.getText().toString())
                : BaseApplication.vicuna.matchByPhone(AccountUtils.getInstance().getUser().serviceSiteCode,
                binding.etPhone.getText().toString());

    }

    private void refreshCandidatePopup() {
        // A lookup starts only for partial input. In last-4 mode the suffix must be exactly 4
        // digits and the prefix shorter than 7, for example "138" and "5678". In normal mode 4 to
        // 10 digits are needed, for example 4 digits query while 11 digits dismiss. Every other
        // state closes the popup.
        if ((isLast4Mode && binding.etPhonePrefix.getText().length() < 7 && binding.etPhoneSuffix.getText().length() == 4)
                || (!isLast4Mode
                && binding.etPhone.getText().length() >= 4
                && binding.etPhone.getText().length() < 11)) {
            Disposable disposable = io.reactivex.Observable.fromCallable(this::queryPhoneCandidates)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onPhoneCandidates, this::onPhoneCandidatesError);

            disposables.add(disposable);
        } else {
            if (candidatePopup != null && candidatePopup.isShowing()) {
                candidatePopup.dismiss();
            }
        }
    }

    private void onPhoneCandidates(List list) throws Exception {
        // A showing type-1 popup is updated in place. A showing OCR popup is replaced by a type-1
        // popup. The first argument is the length of the leading digits already typed.
        if (ListUtils.isEmpty(list)) {
            if (candidatePopup != null && candidatePopup.isShowing()) {
                candidatePopup.dismiss();
            }
        } else {
            if (candidatePopup != null && candidatePopup.isShowing()) {
                if (candidatePopup.getType() == 1) {
                    candidatePopup.updateData((isLast4Mode
                            ? binding.etPhonePrefix : binding.etPhone).getText().length(), list);
                } else {
                    candidatePopup.dismiss();
                    showCandidatePopup((isLast4Mode
                            ? binding.etPhonePrefix : binding.etPhone).getText().length(), list, 1);
                }
            } else {
                showCandidatePopup((isLast4Mode
                        ? binding.etPhonePrefix : binding.etPhone).getText().length(), list, 1);
            }
        }
    }

    private void onPhoneCandidatesError(Throwable throwable) throws Exception {
        if (candidatePopup != null && candidatePopup.isShowing()) {
            candidatePopup.dismiss();
        }
    }


    private void showCandidatePopup(int prefix, List<PhoneCandidate> list, int type) {
        // The popup width follows the anchor it drops under: the phone layout for typed matches
        // and the OCR icon for corrections.
        if (type == 1) {
            candidatePopup = new PhoneCandidatePopup(getContext(),
                    anchorWidth, ViewGroup.LayoutParams.WRAP_CONTENT,
                    (ViewGroup) binding.getRoot(), type);
        } else {
            candidatePopup = new PhoneCandidatePopup(getContext(),
                    ocrAnchorWidth, ViewGroup.LayoutParams.WRAP_CONTENT,
                    (ViewGroup) binding.getRoot(), type);
        }

        candidatePopup.setData(prefix, list);
        candidatePopup.setLast4Mode(isLast4Mode);

        // Picking a candidate fills the active mode's fields, split at index 7 in last-4 mode,
        // which assumes an 11-digit candidate. The name is copied only when the name field is
        // still empty, so a typed name is kept.
        candidatePopup.setOnItemSelectedListener(candidate -> {
            String phoneNumber = candidate.getPhone();
            if (isLast4Mode) {
                EventTracker.track("Vicuna Event", "扫描页面", "前7后4模式点击选中");
                binding.etPhonePrefix.setText(phoneNumber.substring(0, 7));
                binding.etPhoneSuffix.setText(phoneNumber.substring(7, 11));
                binding.etPhoneSuffix.requestFocus();
                binding.etPhoneSuffix.setSelection(4);
            } else {
                if (type == 1) {
                    EventTracker.track("Vicuna Event", "扫描页面", "普通模式点击选中");
                } else {
                    EventTracker.track("Vicuna Event", "扫描页面", "OCR纠错点击选中");
                }
                binding.etPhone.setText(phoneNumber);
                binding.etPhone.requestFocus();
                binding.etPhone.setSelection(11);
            }

            if (TextUtils.isEmpty(binding.etReceiverName.getText())) {
                binding.etReceiverName.setText(candidate.getName());
            }
        });

        if (type == 1) {
            if (isLast4Mode) {
                EventTracker.track("Vicuna Event", "扫描页面", "手机号前7后4模式弹窗显示");
            } else {
                EventTracker.track("Vicuna Event", "扫描页面", "手机号普通模式弹窗显示");
            }
            candidatePopup.showAsDropDown(binding.layoutPhoneAnchor, 0, 0, Gravity.BOTTOM);
        } else {
            EventTracker.track("Vicuna Event", "扫描页面", "OCR纠错弹窗显示");
            candidatePopup.showAsDropDown(binding.ivOcrPhone, 0, 0, Gravity.BOTTOM);
        }


    }

    /**
     * 刷新UI
     */
    private void refreshVoiceUi() {
        // The pressed look, with the down icon, grey background, volume meter and recognizing
        // text, shows only while recognizing is true.
        if (recognizing) {
            Drawable drawable = ContextHolder.getContext().getResources().getDrawable(R.drawable.ic_sp_recognize_down);
            binding.btnVoice.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            binding.volumeView.setVisibility(View.VISIBLE);
            binding.btnVoice.setBackgroundColor(context.getResources().getColor(R.color.c_fff5f5f5));
            binding.tvRecognizing.setVisibility(View.VISIBLE);
        } else {
            Drawable drawable = ContextHolder.getContext().getResources().getDrawable(R.drawable.ic_sp_recognize_up);
            binding.btnVoice.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            binding.volumeView.setVisibility(View.GONE);
            binding.btnVoice.setBackgroundColor(context.getResources().getColor(R.color.white));
            binding.tvRecognizing.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed to the same listener callback as the cancel button, so the listener
        // decides whether to dismiss.
        listener.onCancelDialog(binding, this);
    }

    @Override
    public void show() {
        // Skips showing again when already visible.
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void showPhoneBoxes() {
        // The stub binding exists only after inflation, which the etPhone click handler does
        // first; the box map is built once on that first use.
        if (phoneBinding == null) {
            phoneBinding = (ViewPhoneModifyBinding) binding.stubPhoneModify.getBinding();
            phoneEditTexts = new SparseArray<>();
            bindPhoneBoxes();
        }
        binding.tvTitle.setText("手机号修改");
        binding.tvModifyConfirm.setVisibility(View.VISIBLE);
        phoneBinding.ivPhone.setImageDrawable(binding.ivOcrPhone.getDrawable());
        // Copies each character of the current phone into its box; the first box gets focus and
        // its focused background directly, since its focus listener is attached only later in this
        // loop.
        for (int i = 0; i < binding.etPhone.length(); ++i) {
            if (phoneEditTexts.get(i) == null) {
                bindPhoneBoxes();
            }
            if (i == 0) {
                phoneEditTexts.get(i).requestFocus();
                phoneEditTexts.get(i).setBackgroundResource(R.drawable.edit_phone_focus);
            }
            phoneEditTexts.get(i).setText(String.valueOf(binding.etPhone.getText().charAt(i)));
            phoneEditTexts.get(i).setSelection(1);
            phoneEditTexts.get(i).addTextChangedListener(phoneDigitWatcher(i));
            phoneEditTexts.get(i).setOnClickListener(phoneBoxClickListener(i));
            phoneEditTexts.get(i).setOnFocusChangeListener(phoneBoxFocusListener(i));
        }
    }

    /**
     * The put order fixes the digit order that the correction confirm reads back.
     */
    private void bindPhoneBoxes() {
        phoneEditTexts.put(0, phoneBinding.etPhone1);
        phoneEditTexts.put(1, phoneBinding.etPhone2);
        phoneEditTexts.put(2, phoneBinding.etPhone3);
        phoneEditTexts.put(3, phoneBinding.etPhone4);
        phoneEditTexts.put(4, phoneBinding.etPhone5);
        phoneEditTexts.put(5, phoneBinding.etPhone6);
        phoneEditTexts.put(6, phoneBinding.etPhone7);
        phoneEditTexts.put(7, phoneBinding.etPhone8);
        phoneEditTexts.put(8, phoneBinding.etPhone9);
        phoneEditTexts.put(9, phoneBinding.etPhone10);
        phoneEditTexts.put(10, phoneBinding.etPhone11);
    }

    private TextWatcher phoneDigitWatcher(int index) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps each box to one digit and always keeps the new one. With "5" in a box and
                // the cursor after it, typing 7 gives "57" with start 1 and before 0, so index 1
                // keeps "7". With the cursor before it, "75" has start equal to before, so index 0
                // keeps "7". The nested setText fires this watcher again with length 1, which
                // stops the loop.
                if (s.length() > 1) {
                    if (start == before) {
                        phoneEditTexts.get(index).setText(s.subSequence(0, 1));
                    } else {
                        phoneEditTexts.get(index).setText(s.subSequence(1, 2));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty box moves focus to the next one, and the last box (index 10) wraps
                // back to box 0.
                if (!TextUtils.isEmpty(s)) {
                    if (index < phoneEditTexts.size() - 1) {
                        phoneEditTexts.get(index + 1).requestFocus();
                    } else {
                        phoneEditTexts.get(0).requestFocus();
                    }
                }
            }
        };
    }


    private void configureWindow() {
        // Removes the decor padding and the background, then fills the screen with bottom gravity
        // so the layout itself draws the sheet and the AnimateDialog animation slides it in.
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.dialog_animate);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
    }

    private View.OnClickListener phoneBoxClickListener(int index) {
        return v -> {

            // Puts the cursor after the existing digit, so a new keystroke lands at index 1 and
            // the watcher keeps it.
            if (!TextUtils.isEmpty(phoneEditTexts.get(index).getText())) {
                phoneEditTexts.get(index).setSelection(phoneEditTexts.get(index).getText().length());
            }
        };
    }

    private View.OnFocusChangeListener phoneBoxFocusListener(int index) {
        return (v, hasFocus) -> {
            // Swaps between the focused and default backgrounds, so only the box being edited is
            // highlighted.
            if (hasFocus) {
                phoneEditTexts.get(index).setBackgroundResource(R.drawable.edit_phone_focus);
            } else {
                phoneEditTexts.get(index).setBackgroundResource(R.drawable.edit_phone_default);
            }
        };
    }

//---------------------------------接口---------------------------------------------------

    public interface ReceiverAddListener {
        /**
         * Called once from onCreate, after the bill is bound and before the event streams are set
         * up.
         */
        void setupViews(ViewAddReceiverBinding binding);

        /**
         * Called on each debounced save click, including the one fired after an OCR correction is
         * confirmed.
         */
        void onAttachDialog(ViewAddReceiverBinding binding, ReceiverAddDialogV2 dialog);

        /**
         * Called after the dialog is dismissed, with the number from the active input mode and the
         * name.
         */
        void onPhoneConfirmed(String phoneNumber, String name);

        /**
         * Called by both the cancel button and the back key; the dialog does not dismiss itself in
         * either case.
         */
        void onCancelDialog(ViewAddReceiverBinding binding, ReceiverAddDialogV2 dialog);
    }
}
