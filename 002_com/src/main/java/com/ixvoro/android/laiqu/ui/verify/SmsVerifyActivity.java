/*
 * Runs one SMS verification step for several flows, chosen by the VERIFY_SMS_TYPE extra:
 * userRegister, forgetPwd, validateDevice, changeMobile and unBindWx. A code request first opens a
 * human-verification dialog through VerifyLauncher. A successful outcome is copied into an
 * SmsCaptchaReqModel and sent by the presenter, and onCaptchaSent then starts a 60-second resend
 * countdown. Submitting a six-character code calls verifySmsCode, and onSmsCodeVerified then
 * branches on the flow to navigate, return a validation key as the activity result, or run a
 * follow-up mobile check. A mobile supplied in the intent is locked in; otherwise it is read from
 * the input text each time it is needed.
 */
package com.ixvoro.android.laiqu.ui.verify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.application.BaseApplication;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.util.CountdownHelper;
import com.ixvoro.android.laiqu.base.util.KeyboardUtil;
import com.ixvoro.android.laiqu.base.util.MoneyFormatter;
import com.ixvoro.android.laiqu.base.util.RxBus;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.util.Validator;
import com.ixvoro.android.laiqu.event.AppEvents;
import com.ixvoro.android.laiqu.databinding.SmsVerifyBinding;
import com.ixvoro.android.laiqu.model.request.SmsCaptchaReqModel;
import com.ixvoro.android.laiqu.model.response.MobileExistResModel;
import com.ixvoro.android.laiqu.model.response.VerifySmsCodeResultResModel;
import com.ixvoro.android.laiqu.ui.BindingView;
import com.ixvoro.android.laiqu.ui.base.IPresenter;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.verify.VerifyLauncher;
import com.ixvoro.android.verify.VerifyOutcome;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

public class SmsVerifyActivity extends AppCompatActivity implements BindingView<SmsVerifyBinding>,SmsVerifyContract.View{
    private SmsVerifyContract.Presenter presenter;
    /**
     * Created in initView, where the click and text-change subscriptions are added to it; it is
     * null before initView runs.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    private SmsVerifyBinding binding;
    private String mobile;
    private String verifyType;
    /**
     * Set to true when a non-empty mobile arrived in the intent. From then on the stored mobile is
     * used instead of the text in binding.b.
     */
    private boolean isMobileFixed = false;
    /**
     * In the userRegister flow, the verification result fills this field and it is then passed on
     * to password setting.
     */
    private String validateKey;//验证密钥key
    private String smsCode;//验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getPageTitle() {
        // Yields "输入验证码::", because the second part is always empty.
        return String.format("%s::%s","输入验证码","");
    }

    @Override
    public int getLayoutId() {
        return R.layout.sms_verify;
    }

    public Context getViewContext() {
        return this;
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setBinding(SmsVerifyBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {
        presenter = new SmsVerifyPresenter(this);
    }

    /**
     * Reads the intent extras, sets up the screen for the flow, then subscribes the click and text
     * handlers. For userRegister the verification dialog opens at once, before these subscriptions
     * exist.
     */
    @Override
    public void initView() {
        disposables = new io.reactivex.disposables.CompositeDisposable();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("mobile"))){
            mobile = getIntent().getStringExtra("mobile");
        }
        if (getIntent().getStringExtra("VERIFY_SMS_TYPE")!=null){
            verifyType = getIntent().getStringExtra("VERIFY_SMS_TYPE");
        }
        // Without a VERIFY_SMS_TYPE extra, verifyType stays null and the non-register layout is
        // used.
        if (TextUtils.equals(verifyType, "userRegister")) {//获取验证码
            binding.d.setVisibility(View.GONE);
            binding.e.setVisibility(View.VISIBLE);
            binding.e.setText("发送验证码");
            binding.e.setClickable(true);
            showVerifyDialog();//直接获取验证码
        }else {
            binding.d.setVisibility(View.VISIBLE);
            binding.e.setVisibility(View.GONE);
        }
        // A supplied mobile is shown through MoneyFormatter.formatMobile, binding.b is made
        // unfocusable, and focus moves to binding.c, so the text of binding.b is ignored from then
        // on.
        if (!TextUtils.isEmpty(mobile)){
            binding.b.setText(MoneyFormatter.formatMobile(mobile));
            binding.b.setFocusable(false);
            binding.c.requestFocus();
            isMobileFixed = true;
        }else {
            isMobileFixed = false;
        }
        Disposable subscribe0 = com.jakewharton.rxbinding3.view.RxView.clicks(binding.f).subscribe(this::onFetchCodeClicked);
        disposables.add(subscribe0);
        Disposable subscribe1 = com.jakewharton.rxbinding3.view.RxView.clicks(binding.e).subscribe(this::onRegisterCodeClicked);
        disposables.add(subscribe1);
        Disposable subscribe2 = com.jakewharton.rxbinding3.view.RxView.clicks(binding.a).subscribe(this::onVerifyClicked);
        disposables.add(subscribe2);
        // Each text change in binding.c decides again whether binding.a is enabled.
        Disposable subscribe3 = com.jakewharton.rxbinding3.widget.RxTextView.textChanges(binding.c).subscribe(this::updateSubmitButton);
        disposables.add(subscribe3);
    }

    //按下获取验证码按钮
    private void onFetchCodeClicked(Unit unit) throws Exception {
        // Checks whichever mobile applies. An invalid mobile only shows a toast, and no dialog
        // opens.
        boolean isMobileValid = Validator.isMobile(isMobileFixed? mobile : binding.b.getText().toString());
        if (isMobileValid) {
            showVerifyDialog();
        } else {
            ToastUtil.show("请输入正确的手机号");
        }

    }

    //注册页面可以无手机号获取验证码
    private void onRegisterCodeClicked(Unit unit) throws Exception {
        // No mobile check is made here; showVerifyDialog uses the intent mobile for this flow.
        showVerifyDialog();
    }

    //按下确定验证码
    private void onVerifyClicked(Unit unit) throws Exception {
        boolean isMobileValid = Validator.isMobile(isMobileFixed? mobile : binding.b.getText().toString());
        if (!isMobileValid) {
            ToastUtil.show("请输入正确的手机号");
            return;
        }
        // isValidCode shows its own toast when the code is bad, so a failed check needs nothing
        // more here.
        boolean isCodeValid = isValidCode(binding.c.getText().toString());
        if (isCodeValid) {
            presenter.verifySmsCode(isMobileFixed? mobile : binding.b.getText().toString(), binding.c.getText().toString(),verifyType);
        }
    }

    //验证码变化
    private void updateSubmitButton(CharSequence charSequence) throws Exception {
        // Exactly six characters enable binding.a with the primary background. Any other length,
        // such as seven after a paste, disables it.
        if (charSequence.toString().length() == 6) {
            binding.a.setBackgroundResource(R.drawable.btn_fill_primary_new);
            binding.a.setEnabled(true);
        } else {
            binding.a.setBackgroundResource(R.drawable.btn_default_disable_new);
            binding.a.setEnabled(false);
        }
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        return disposables;
    }

    //成功获取验证码
    @Override
    public void onCaptchaSent() {
        ToastUtil.show("短信验证码已发送");
        startCountdown();
    }

    //验证码获取失败
    @Override
    public void showNetError(NetException e) {
        // binding.e gets the resend label and becomes clickable only when it has no text. The
        // error message is toasted in every case.
        if (TextUtils.isEmpty(binding.e.getText())) {
            binding.e.setText("重发验证码");
            binding.e.setClickable(true);
        }
        ToastUtil.show(e.getErrorMessage());
    }

    /**
     * 验证成功
     */
    @Override
    public void onSmsCodeVerified(VerifySmsCodeResultResModel resModel) {
        // verifyType must be non-null here, because a switch on a null String throws
        // NullPointerException. A type outside the five cases does nothing.
        switch (verifyType){
            case "userRegister":
                // The key and code are kept for navigateToPasswordSetting, which runs only after
                // onMobileChecked finds the mobile unregistered.
                validateKey = resModel.validateKey;
                smsCode = resModel.smsCode;
                //检查手机号是否注册
                presenter.checkMobile(mobile);
                break;
            case "forgetPwd":
                // Opens password setting with the current mobile; this activity stays open.
                Router.build("/register/password/PassWordSettingActivity")
                        .withString("mobile", isMobileFixed? mobile : binding.b.getText().toString())
                        .withString("VERIFY_SMS_TYPE",verifyType)
                        .navigate();
                break;
            case "validateDevice":
                //验证设备成功
                RxBus.getInstance().post(new AppEvents.DeviceCheckEvent(true));
                Intent resultIntent = new Intent();
                resultIntent.putExtra("key", resModel.validateKey);
                setResult(RESULT_OK, resultIntent);
                finish();
                break;
            case "changeMobile":
                presenter.checkMobileRegistered(isMobileFixed? mobile : binding.b.getText().toString());
                break;
            case "unBindWx":
                // Returns both the validation key and the mobile to the caller.
                Intent resultUnWX = new Intent();
                resultUnWX.putExtra("key", resModel.validateKey);
                resultUnWX.putExtra("mobile", isMobileFixed? mobile : binding.b.getText().toString());
                setResult(RESULT_OK, resultUnWX);
                finish();
                break;
        }
    }

    @Override
    public void showError(int code, String errorMessage) {
        // Codes 2004 and 2005 only toast, and 2012 shows a dialog with a single acknowledge
        // button. Any other code shows a titled dialog in the changeMobile flow and a toast
        // otherwise.
        switch (code){
            case 2004:
                ToastUtil.show(errorMessage);
                break;
            case 2005:
                ToastUtil.show(errorMessage);
                break;
            case 2012:
                AlertDialog.Builder builder = new AlertDialog.Builder(SmsVerifyActivity.this).setMessage(errorMessage)
                        .setPositiveButton("知道了", null);
                builder.show();
                break;
            default:
                if (TextUtils.equals(verifyType, "changeMobile")){
                    new AlertDialog.Builder(SmsVerifyActivity.this).setTitle("手机号已注册").setMessage(errorMessage)
                            .setPositiveButton("知道了",null)
                            .show();
                }else {
                    ToastUtil.show(errorMessage);
                }
                break;
        }
    }

    //手机号注册检查结果
    @Override
    public void onMobileChecked(MobileExistResModel resModel) {
        // A registered mobile stops registration with a dialog that the back key cannot dismiss;
        // otherwise password setting opens.
        if (resModel.isRegister){
            AlertDialog.Builder builder = new AlertDialog.Builder(SmsVerifyActivity.this)
                    .setTitle("注册失败")
                    .setMessage("该手机号已经注册");
            builder.setCancelable(false);
            builder.setPositiveButton("知道了",null);
            builder.show();
        }else {
            navigateToPasswordSetting();
        }
    }

    //手机号绑定成功
    @Override
    public void onMobileBound() {
        ToastUtil.show("手机号绑定成功");
        //绑定成功后发送通知
        RxBus.getInstance().post(new AppEvents.MobileBoundEvent());
        // The caller gets RESULT_OK with no extras, and then the screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In the register flow, the keyboard opens on binding.c each time the activity resumes.
        if (TextUtils.equals(verifyType, "userRegister")){
            KeyboardUtil.showKeyboard(binding.c);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving device validation with the back key posts a failed DeviceCheckEvent, so
        // listeners get a result on both exits.
        if (TextUtils.equals(verifyType, "validateDevice")){
            RxBus.getInstance().post(new AppEvents.DeviceCheckEvent(false));
        }
    }

    //弹出人机验证
    public void showVerifyDialog() {
        // For userRegister the intent mobile is sent even when it is null, matching the
        // registration button that needs no typed number. Other flows use the typed text unless
        // the mobile is fixed. The model is built before the dialog opens, so the mobile is
        // captured at click time.
        SmsCaptchaReqModel model = new SmsCaptchaReqModel((isMobileFixed || TextUtils.equals(verifyType, "userRegister"))? mobile : binding.b.getText().toString(), verifyType);
        VerifyLauncher.show(getSupportFragmentManager(), BaseApplication.getVerifyConfig())
                .observe(this, verify -> handleVerifyOutcome(model, verify));
    }

    //处理验证结果
    private void handleVerifyOutcome(SmsCaptchaReqModel model, VerifyOutcome verify) {
        // A null or unsuccessful outcome does nothing, so the buttons stay as they were and the
        // user can ask again.
        if (verify == null){
            return;
        }
        if (verify.success) {
            // Copies the outcome's message, code and data into the request's imageCode, instanceId
            // and validate fields before the presenter sends it.
            model.imageCode = verify.message;
            model.instanceId = verify.code;
            model.validate = verify.data;
            presenter.sendCaptcha(model);
        }
    }

    //启动倒计时
    private void startCountdown() {
        // Runs a 60-second countdown on the button that fetched the code: the registration button
        // for userRegister, the fetch button otherwise. Each tick shows the remaining seconds, for
        // example "42s", and blocks clicks; both cancel and finish re-enable the button.
        CountdownHelper.start(60, new CountdownHelper.Callback() {
            @Override
            public void onCancel() {
                if (TextUtils.equals(verifyType, "userRegister")) {
                    binding.e.setText("重发验证码");
                    binding.e.setClickable(true);
                } else {
                    binding.f.setText("获取验证码");
                    binding.f.setClickable(true);
                }
            }

            @Override
            public void onFinish() {
                if (TextUtils.equals(verifyType, "userRegister")) {
                    binding.e.setText("重发验证码");
                    binding.e.setClickable(true);
                } else {
                    binding.f.setText("获取验证码");
                    binding.f.setClickable(true);
                }
                CountdownHelper.cancel();
            }

            @Override
            public void onTick(Integer number) {
                if (TextUtils.equals(verifyType, "userRegister")) {
                    binding.e.setText(String.format("%ds", number));
                    binding.e.setClickable(false);
                } else {
                    binding.f.setText(String.format("%ds", number));
                    binding.f.setClickable(false);
                }
            }
        });
    }


    //检查验证码格式
    private boolean isValidCode(String code) {
        // An empty code, or one of any length other than 6, is rejected with a toast.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            ToastUtil.show("请输入6位验证码");
            return false;
        }
        return true;
    }

    private void navigateToPasswordSetting() {
        // Only the register flow navigates from here, passing the mobile from the intent plus the
        // key and code stored in onSmsCodeVerified.
        if (TextUtils.equals(verifyType, "userRegister")) {
            Router.build("/register/password/PassWordSettingActivity")
                    .withString("mobile", mobile)
                    .withString("VERIFY_SMS_TYPE", verifyType)
                    .withString("verify_sms_key", validateKey)
                    .withString("verify_sms_code", smsCode)
                    .navigate();
        }
    }
}
