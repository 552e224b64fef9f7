/*
 * Every helper builds activities through Robolectric and then polls. signIn fills in and clicks
 * the login form, then waits for that screen to finish. next turns the intent that StandIn saw
 * started into a live activity, and await and awaitReply call StandIn.idle until a condition holds
 * or ten seconds pass. Steps must run in the order the screens start, since next only sees the
 * activity started last. returnResult completes a start-for-result exchange by hand.
 */
package com.sydelix.mobile.module;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.stub.server.ShippingBackend;
import com.sydelix.mobile.module.view.LoginActivity;
import com.sydelix.mobile.module.view.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * What the shipping module's screen tests share (with {@link StandIn} as their server rule): the
 * module's launcher, signing in as a user of the stand-in's seed through the login screen, the next
 * screen started, and waiting for the replies the screens get on the main looper.
 */
public final class ShippingScreens {

    /**
     * Only static use; no instances.
     */
    private ShippingScreens() {
    }

    /** The module's launcher (the hub), as the manifest's second launcher entry starts it. */
    public static ActivityController<MainActivity> openHub() {
        // An explicit component plus the MAIN action and LAUNCHER category, so the activity gets
        // the same intent a launcher tap would give it.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    /** Signs in on the login screen of the intent (or a fresh one) and waits until it closes. */
    public static void signIn(Intent intent, String user, String password) throws InterruptedException {
        // With no intent given, a plain explicit intent to LoginActivity is used.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                intent != null ? intent : new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.login_domain_et)).setText(ShippingBackend.SEED_DOMAIN);
        ((EditText) login.findViewById(R.id.login_username_et)).setText(user);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(password);
        // The click only sends the request; the reply is handled while await pumps the looper.
        login.findViewById(R.id.login_btn).performClick();
        // If the login screen never finishes, for example because the sign-in is refused, await
        // fails after 10 s with this message.
        await(login::isFinishing, "login screen still open");
    }

    /** Signs in as the seed's main account. */
    public static void signIn() throws InterruptedException {
        signIn(null, ShippingBackend.SEED_MAIN, ShippingBackend.SEED_PASSWORD);
    }

    /** The screen started next, built and shown (the intent it came with is kept by Robolectric). */
    public static <T extends Activity> ActivityController<T> next(Class<T> type) throws InterruptedException {
        // Takes the next started intent that StandIn recorded; null means no screen was started.
        Intent intent = StandIn.awaitStartedActivity();
        assertNotNull("no screen started", intent);
        // Class names are compared, and a mismatch puts the component that actually started into
        // the message.
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Runs the main looper, where replies are delivered, until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition, String message) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // The deadline is wall-clock, and the condition is tested once more after the loop, so the
        // assertion reports the final state whether the loop ended on success or on time.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            StandIn.idle(1);
        }
        assertTrue(message, condition.getAsBoolean());
    }

    /** Runs the main looper until the module's progress dialog, open while a request is out, is closed. */
    public static void awaitReply() throws InterruptedException {
        // Holds when the latest dialog is not a progress dialog, or is one that is no longer
        // showing; with no dialog at all, instanceof is false and it holds at once, so this relies
        // on the request's dialog already being open when it is called.
        await(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing(),
                "no reply within 10 s");
    }

    /** The texts the screen shows, after laying it out on a 720 x 1280 screen. */
    public static String shown(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The decor is measured and laid out at exactly 720 x 1280 before reading, so rows that a
        // ListView creates only during layout exist when StandIn.texts walks the tree.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        return StandIn.texts(decor);
    }

    /** Hands the result the finished screen set to the screen that started it. */
    public static void returnResult(Activity finished, Activity caller, Intent startedWith) {
        // receiveResult uses startedWith to find the request code the caller used, then passes the
        // finished screen's result code and data to the caller; startedWith has to be the intent
        // peeked from the caller when the picker was started.
        shadowOf(caller).receiveResult(startedWith, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }
}
