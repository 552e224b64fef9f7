/*
 * Runs a two-step form that adds a staff member. Step 1 takes a name and an optional phone with an
 * SMS captcha; with a phone, Next asks the presenter to verify the sub-account, and its reply
 * (onSubAccountVerified) shows a dialog or moves on to step 2. Step 2 takes a password and its
 * confirmation, then calls addStaff when there is no mobile or registerStaff when there is one.
 * Both step layouts are inflated once in initView and swapped into binding.a according to the step
 * field. Every Rx subscription goes into one CompositeDisposable, exposed through getDisposables,
 * and setBinding must run before initView because initView reads binding.a.
 */
package com.ixvoro.android.laiqu.ui.my.info.user.manage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.application.BaseApplication;
import com.ixvoro.android.laiqu.base.util.CountdownHelper;
import com.ixvoro.android.laiqu.base.util.DensityUtils;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.base.util.KeyboardUtil;
import com.ixvoro.android.laiqu.base.util.PasswordChecker;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.databinding.UserAddBinding;
import com.ixvoro.android.laiqu.databinding.UserAddStep1Binding;
import com.ixvoro.android.laiqu.databinding.UserAddStep2Binding;
import com.ixvoro.android.laiqu.model.request.SmsCaptchaReqModel;
import com.ixvoro.android.laiqu.model.request.UserAddReqModel;
import com.ixvoro.android.laiqu.model.response.BindSubAccountVerifyResModel;
import com.ixvoro.android.laiqu.model.response.UserAddNoPhoneResModel;
import com.ixvoro.android.laiqu.ui.BaseView;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.verify.VerifyLauncher;
import com.ixvoro.android.verify.VerifyOutcome;
import com.jakewharton.rxbinding3.InitialValueObservable;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

public class UserAddActivity extends AppCompatActivity implements BaseView<UserAddBinding>, UserAddContract.View {
    private UserAddBinding binding;
    private UserAddStep1Binding step1Binding;
    private UserAddStep2Binding step2Binding;
    private UserAddContract.Presenter presenter;
    /**
     * Either 1 or 2; updateStepIndicator handles only these values.
     */
    private int step = 1;
    /**
     * Created in initView; it collects every input and click subscription from both steps.
     */
    private CompositeDisposable disposables;
    /**
     * Built in onSubAccountVerified (phone path) or onStep1NextClicked (no phone), and given its
     * password in step 2; an empty mobile selects the addStaff path.
     */
    private UserAddReqModel addRequest;

    @Override
    public int getLayoutId() {
        return R.layout.user_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void setBinding(UserAddBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {
        presenter = new UserAddPresenter(this);
    }

    @Override
    public void initView() {
        disposables = new CompositeDisposable();
        // Inflated without attaching, so updateStepIndicator can add and remove each root under
        // binding.a.
        step1Binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.user_add_step1, binding.a, false);
        step2Binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.user_add_step2, binding.a, false);
        // Shows step 1 and subscribes its inputs.
        updateStepIndicator();
    }

    @Override
    public String getPageTitle() {
        return "新增员工";
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public void onSmsCodeSent() {
        ToastUtil.show("短信验证码已发送");
        startCaptchaCountdown();
    }

    @Override
    public void showError(int code, String message) {
        // Code 2012 shows a dialog the user must dismiss; every other error is a toast.
        if (code == 2012) {
            new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton("知道了", null)
                    .show();
        } else {
            ToastUtil.show(message);
        }
    }

    @Override
    public void onSubAccountVerified(BindSubAccountVerifyResModel result) {
        // Takes the trimmed name, the untrimmed phone and the validateKey from the verification
        // reply.
        addRequest = new UserAddReqModel();
        addRequest.nickName = step1Binding.d.getText().toString().trim();
        addRequest.mobile = step1Binding.c.getText().toString();
        addRequest.validateKey = result.validateKey;

        // Registered and already bound, or registered and over the site limit, only closes the
        // screen. Registered otherwise offers to add directly through addStaff, with no password.
        // Unregistered goes to step 2, where the non-empty mobile leads to registerStaff.
        if (result.isRegistered == 1) {
            if (result.isAlreadyBind == 1) {
                new AlertDialog.Builder(this)
                        .setTitle("手机号已注册")
                        .setMessage("手机号已绑定当前来取服务点，无法重复添加。")
                        .setPositiveButton("知道了", (dialog, which) -> finish())
                        .show();
            } else if (result.overServiceSiteMax == 1) {
                new AlertDialog.Builder(this)
                        .setTitle("手机号已注册")
                        .setMessage("该手机号可绑定的来取服务点数量已达上限，无法添加。")
                        .setPositiveButton("知道了", (dialog, which) -> finish())
                        .show();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("手机号已注册")
                        .setMessage("手机号已经注册来取服务。是否确认直接添加员工？")
                        .setPositiveButton("添加", (dialog, which) -> presenter.addStaff(addRequest))
                        .setNegativeButton("取消", (dialog, which) -> finish())
                        .show();
            }
        } else {
            step = 2;
            updateStepIndicator();
        }
    }

    @Override
    public void onAddStaffSuccess() {
        ToastUtil.show("添加员工成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAddNoPhoneSuccess(UserAddNoPhoneResModel result) {
        setResult(RESULT_OK);
        // The name comes from the local request, because it is serialized for the success screen.
        result.name = addRequest.nickName;
        Router.build("/my/info/user/manage/UserAddSuccessActivity")
                .withString("key_user_add_result", JsonUtils.toJson(result))
                .navigate();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Any non-empty field on either step triggers the confirmation; step 2 fields are checked
        // even if that step was never shown.
        if (TextUtils.isEmpty(step1Binding.d.getText()) &&
                TextUtils.isEmpty(step1Binding.c.getText()) &&
                TextUtils.isEmpty(step1Binding.e.getText()) &&
                TextUtils.isEmpty(step2Binding.b.getText()) &&
                TextUtils.isEmpty(step2Binding.c.getText())) {
            super.onBackPressed();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("员工尚未添加成功，是否确认返回？")
                    .setPositiveButton("返回", (dialog, which) -> super.onBackPressed())
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /**
     * Switches which step label is highlighted and which layout is shown, and subscribes the shown
     * step's inputs again on each call.
     */
    private void updateStepIndicator() {
        switch (step) {
            case 1:
                Drawable drawable = getResources().getDrawable(R.drawable.icon_step1_active);
                binding.d.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                binding.d.setCompoundDrawablePadding(DensityUtils.dp2px(this, 3.0F));
                binding.d.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.b.setVisibility(View.VISIBLE);

                Drawable drawable1 = getResources().getDrawable(R.drawable.icon_step2_inactive);
                binding.e.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                binding.e.setCompoundDrawablePadding(DensityUtils.dp2px(this, 3.0F));
                binding.e.setTextColor(getResources().getColor(R.color.c_999999));
                binding.c.setVisibility(View.GONE);

                // Removing first is needed because Android refuses to add a view that already has
                // a parent.
                binding.a.removeAllViews();
                binding.a.addView(step1Binding.getRoot());
                bindStep1Inputs();
                break;
            case 2:
                Drawable drawable2 = getResources().getDrawable(R.drawable.icon_step1_inactive);
                binding.d.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                binding.d.setCompoundDrawablePadding(DensityUtils.dp2px(this, 3.0F));
                binding.d.setTextColor(getResources().getColor(R.color.c_999999));
                binding.b.setVisibility(View.GONE);

                Drawable drawable3 = getResources().getDrawable(R.drawable.icon_step2_active);
                binding.e.setCompoundDrawablesWithIntrinsicBounds(drawable3, null, null, null);
                binding.e.setCompoundDrawablePadding(DensityUtils.dp2px(this, 3.0F));
                binding.e.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.c.setVisibility(View.VISIBLE);

                binding.a.removeAllViews();
                binding.a.addView(step2Binding.getRoot());
                // Puts the cursor in the first password field.
                step2Binding.b.requestFocus();
                bindStep2Inputs();
                break;
        }
    }

    private void bindStep1Inputs() {
        InitialValueObservable<CharSequence> integratorNameValid = RxTextView.textChanges(step1Binding.d);
        Observable<CharSequence> phoneOb = RxTextView.textChanges(step1Binding.c);
        InitialValueObservable<CharSequence> captchaValid = RxTextView.textChanges(step1Binding.e);
        // phoneOb is the same initial-value stream held as Observable, so it emits the current
        // text on subscribe, just like the other two.
        Disposable subscription = phoneOb.subscribe((Consumer<CharSequence>) this::onPhoneChanged);
        disposables.add(subscription);

        // combineLatest emits only after all three streams have emitted, which the initial values
        // ensure; name "A" with phone and captcha both empty gives true.
        subscription = Observable.combineLatest(integratorNameValid, phoneOb, captchaValid, this::isStep1Valid)
                .subscribe((Consumer<Boolean>) this::setStep1ButtonState);
        disposables.add(subscription);

        subscription = RxView.clicks(step1Binding.i).subscribe((Consumer<Unit>) this::onPhoneNextClicked);
        disposables.add(subscription);

        subscription = RxView.clicks(step1Binding.a).subscribe((Consumer<Unit>) this::onStep1NextClicked);
        disposables.add(subscription);
    }

    /**
     * Clearing the phone hides the send-code button i and view b, and also clears the captcha, so
     * the combined check sees both empty again.
     */
    private void onPhoneChanged(CharSequence phone) throws Exception {
        if (TextUtils.isEmpty(phone)) {
            step1Binding.i.setVisibility(View.GONE);
            step1Binding.b.setVisibility(View.GONE);
            step1Binding.e.setText("");
        } else {
            step1Binding.i.setVisibility(View.VISIBLE);
            step1Binding.b.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The background matches the state, so a disabled button also looks disabled.
     */
    private void setStep1ButtonState(Boolean active) throws Exception {
        if (active) {
            step1Binding.a.setBackgroundResource(R.drawable.btn_fill_primary);
        } else {
            step1Binding.a.setBackgroundResource(R.drawable.btn_default_disable);
        }
        step1Binding.a.setEnabled(active);
    }

    /**
     * The mobile format is checked before the verification dialog opens.
     */
    private void onPhoneNextClicked(Unit aVoid) throws Exception {
        if (!com.ixvoro.android.laiqu.base.util.Validator.isMobile(step1Binding.c.getText().toString())) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        sendSmsVerify();
    }

    /**
     * With a phone, its format is checked and the presenter verifies the sub-account, answering in
     * onSubAccountVerified. Without one, a request holding only the name is built and step 2 opens
     * directly.
     */
    private void onStep1NextClicked(Unit aVoid) throws Exception {
        if (!TextUtils.isEmpty(step1Binding.c.getText())) {
            if (!com.ixvoro.android.laiqu.base.util.Validator.isMobile(step1Binding.c.getText().toString())) {
                ToastUtil.show("请输入正确的手机号");
                return;
            }
            presenter.verifySubAccount(step1Binding.c.getText().toString(), step1Binding.e.getText().toString());
        } else {
            addRequest = new UserAddReqModel();
            addRequest.nickName = step1Binding.d.getText().toString().trim();
            step = 2;
            updateStepIndicator();
        }
    }

    private void bindStep2Inputs() {
        InitialValueObservable<CharSequence> stationNameValid = RxTextView.textChanges(step2Binding.b);
        InitialValueObservable<CharSequence> stationNoValid = RxTextView.textChanges(step2Binding.c);
        Disposable subscription = Observable.combineLatest(stationNameValid, stationNoValid, this::isStep2Valid)
                .subscribe((Consumer<Boolean>) this::setStep2ButtonState);
        disposables.add(subscription);

        subscription = RxView.clicks(step2Binding.a).subscribe((Consumer<Unit>) this::onStep2SubmitClicked);
        disposables.add(subscription);
    }

    private void setStep2ButtonState(Boolean active) throws Exception {
        if (active) {
            step2Binding.a.setBackgroundResource(R.drawable.btn_fill_primary);
        } else {
            step2Binding.a.setBackgroundResource(R.drawable.btn_default_disable);
        }
        step2Binding.a.setEnabled(active);
    }

    private void onStep2SubmitClicked(Unit aVoid) throws Exception {
        KeyboardUtil.hideKeyboard(getWindow().getDecorView());
        // PasswordChecker decides on both inputs; when it fails, nothing is submitted here.
        if (PasswordChecker.check(step2Binding.b.getText().toString(), step2Binding.c.getText().toString())) {
            addRequest.password = step2Binding.b.getText().toString();
            if (TextUtils.isEmpty(addRequest.mobile)) {
                presenter.addStaff(addRequest);
            } else {
                presenter.registerStaff(addRequest);
            }
        }
    }

    // Name is required; phone and captcha must be either both filled or both empty.
    private boolean isStep1Valid(CharSequence name, CharSequence phone, CharSequence captcha) {
        if (name == null || name.length() <= 0) {
            return false;
        }
        // A filled phone with an empty captcha gives false, and so does an empty phone with a
        // filled captcha.
        return (phone != null && phone.length() > 0 && captcha != null && captcha.length() > 0) ||
                ((phone == null || phone.length() == 0) && (captcha == null || captcha.length() == 0));
    }

    private boolean isStep2Valid(CharSequence pwd, CharSequence confirm) {
        // Only checks that both fields are non-empty; whether they match is left to
        // PasswordChecker.
        return pwd != null && confirm != null && pwd.length() > 0 && confirm.length() > 0;
    }

    private void startCaptchaCountdown() {
        // Counts down from 60 through CountdownHelper: each tick shows the remaining value such as
        // "59s" and blocks clicks on i, and finishing or cancelling restores the label and
        // clickability.
        CountdownHelper.start(60, new CountdownHelper.Callback() {
            @Override
            public void onFinish() {
                step1Binding.i.setText("获取手机验证码");
                step1Binding.i.setClickable(true);
            }

            @Override
            public void onCancel() {
                step1Binding.i.setText("获取手机验证码");
                step1Binding.i.setClickable(true);
                // Cancelling also stops the helper itself.
                CountdownHelper.cancel();
            }

            @Override
            public void onTick(Integer time) {
                step1Binding.i.setText(String.format("%ds", time));
                step1Binding.i.setClickable(false);
            }
        });
    }

    private void sendSmsVerify() {
        // The request names the "bindSubAccount" scene; its captcha fields are filled only after
        // verification succeeds.
        SmsCaptchaReqModel captchaReqModel = new SmsCaptchaReqModel(step1Binding.c.getText().toString(), "bindSubAccount");
        // The verification dialog's outcome is observed with this activity as lifecycle owner.
        VerifyLauncher.show(getSupportFragmentManager(), BaseApplication.getVerifyConfig())
                .observe(this, outcome -> onVerifyResult(captchaReqModel, outcome));
    }

    private void onVerifyResult(SmsCaptchaReqModel captchaReqModel, VerifyOutcome outcome) {
        // A null outcome is ignored, and so is a failed one; the SMS request is sent only on
        // success.
        if (outcome == null) {
            return;
        }
        if (outcome.success) {
            captchaReqModel.imageCode = outcome.message;
            captchaReqModel.instanceId = outcome.code;
            captchaReqModel.validate = outcome.data;
            presenter.sendSmsCaptcha(captchaReqModel);
        }
    }
}
