/*
 * Opens the SMS verification screen with a device-check Intent and works it through the stub
 * server's CaptchaBackend and SMS backend. The test reads the expected captcha answer straight
 * from the backend, turns the slider wrong once and right once, then types a wrong SMS code and
 * the right one. The result key is checked against the SMS backend at the end.
 */
package com.ixvoro.android.laiqu.ui.verify;

import static com.ixvoro.android.laiqu.StandIn.awaitValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.android.verify.VerifyRotateView;
import com.ixvoro.stub.server.CaptchaBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The SMS code screen as the device check opens it: the captcha dialog first (a wrong turn is
 * refused and a new picture comes), then the code the stand-in sent (a wrong code is refused).
 */
@RunWith(RobolectricTestRunner.class)
public class SmsVerifyActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void codeSentAfterCaptchaChecksTheDevice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsVerifyActivity.class)
                .putExtra("mobile", StandIn.USER_NAME)
                .putExtra("VERIFY_SMS_TYPE", "validateDevice");
        SmsVerifyActivity activity = Robolectric.buildActivity(SmsVerifyActivity.class, intent).setup().get();
        // The captcha backend is read directly, so the test knows which turn the picture needs.
        CaptchaBackend captcha = standIn.server().getCaptchaBackend();

        activity.findViewById(R.id.f).performClick();
        // The captcha is a dialog fragment tagged with its class's canonical name; its view and
        // slider appear later, hence the waits that follow.
        VerifyRotateView dialog = awaitValue(() -> (VerifyRotateView) activity.getSupportFragmentManager()
                .findFragmentByTag(VerifyRotateView.class.getCanonicalName()));
        SeekBar seekBar = awaitValue(() -> dialog.getView() == null ? null
                : dialog.getView().<SeekBar>findViewById(com.ixvoro.android.verify.R.id.verifySb));
        // Waits for exactly one captcha instance, so the answer read below belongs to this dialog.
        String instanceId = awaitValue(() -> captcha.instanceIds().size() == 1 ? captcha.instanceIds().get(0) : null);

        // The answer is read only once the slider is enabled, when the picture is ready to turn.
        int angle = awaitValue(() -> seekBar.isEnabled() ? captcha.expectedAnswer(instanceId) : null).intValue();
        // (540 - angle) % 360 lands half a turn away from the right answer 360 - angle: for an
        // angle of 90 it turns 90 instead of 270, so the check fails.
        turn(seekBar, (540 - angle) % 360);
        View retry = dialog.getView().findViewById(com.ixvoro.android.verify.R.id.statusTv);
        awaitValue(() -> retry.getVisibility() == View.VISIBLE);
        // After the refusal a new picture comes under the same instance id, so its answer is read
        // afresh.
        int newAngle = awaitValue(() -> captcha.expectedAnswer(instanceId)).intValue();
        assertNull("no code for a wrong turn", standIn.server().getSmsCaptchaBackend().sentCode(StandIn.USER_NAME));
        turn(seekBar, 360 - newAngle);
        // The right turn makes the server send a code, which is read straight from the SMS
        // backend.
        String code = awaitValue(() -> standIn.server().getSmsCaptchaBackend().sentCode(StandIn.USER_NAME));
        awaitValue(() -> "短信验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        EditText codeInput = activity.findViewById(R.id.c);
        // Picks a six-digit code that surely differs from the one that was sent.
        codeInput.setText(code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.a).performClick();
        awaitValue(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        codeInput.setText(code);
        activity.findViewById(R.id.a).performClick();
        awaitValue(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String key = shadowOf(activity).getResultIntent().getStringExtra("key");
        // The result's key extra must be one the SMS backend issued for this number.
        assertTrue(standIn.server().getSmsCaptchaBackend().isValidateKey(StandIn.USER_NAME, key));
        assertNull("the code is spent", standIn.server().getSmsCaptchaBackend().sentCode(StandIn.USER_NAME));
    }

    /** Moves the slider as the user does: drag to the turn, then let go. */
    private static void turn(SeekBar seekBar, int progress) {
        // setProgress alone only reports a progress change; the start and stop calls around it
        // reach the listener the way a touch would.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(progress);
        listener.onStopTrackingTouch(seekBar);
    }
}
