/*
 * Walks the account part of the hub from a signed-out start, through a sign-out, to a second
 * sign-in. It first proves MainActivity is listed as a launcher in the manifest. It then opens the
 * hub with nobody signed in and follows the started login intent to sign in the seeded main
 * account. Pausing and resuming the hub refreshes it so the account row shows the seeded domain.
 * The same row opens the account detail, whose sign-out must send nothing until the confirm
 * dialog's positive button is pressed. After that, the relogin intent is built into a real login
 * screen.
 */
package com.sydelix.mobile.module.ui.me;

import static com.sydelix.mobile.module.ShippingScreens.await;
import static com.sydelix.mobile.module.ShippingScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.stub.server.ShippingBackend;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.ShippingScreens;
import com.sydelix.mobile.module.layout.LineLayout;
import com.sydelix.mobile.module.view.LoginActivity;
import com.sydelix.mobile.module.view.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeHubLoginTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * One test carries the whole sequence because each stage starts from the session state the
     * last one left.
     */
    @Test
    public void theModulesLauncherOpensTheHubWhoseAccountLoginSignsInAKnownUser() throws Exception {
        // The query is limited to this package, so another app's launcher cannot satisfy the
        // check.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0);
        boolean listed = false;
        for (ResolveInfo launcher : launchers) {
            // OR-ing over all entries passes if any one is the hub, whatever their order or count,
            // while an empty list leaves it false.
            listed |= launcher.activityInfo.name.equals(MainActivity.class.getName());
        }
        assertTrue("the module's launcher is in the manifest", listed);

        // Nobody signed in: the hub opens and sends the user to the login.
        ActivityController<MainActivity> hub = ShippingScreens.openHub();
        LineLayout account = hub.get().findViewById(R.id.company_name_linelayout);
        // An empty right text is how the hub shows that nobody is signed in.
        assertEquals("", account.getTextRightText());
        Intent toLogin = StandIn.awaitStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // Drives the login intent the hub started, using the seeded credentials.
        ShippingScreens.signIn(toLogin, ShippingBackend.SEED_MAIN, ShippingBackend.SEED_PASSWORD);
        // Pausing and resuming makes the hub read the session again, so the row picks up the
        // signed-in account.
        hub.pause().resume();
        assertEquals(ShippingBackend.SEED_DOMAIN, account.getTextRightText());

        // 账户信息 shows the account; 退出登录, once confirmed, signs out on the server (the hub then
        // shows no company) and opens the login with the profile, which signs the user in again.
        account.performClick();
        AccountDetailActivity detail = next(AccountDetailActivity.class).get();
        // The detail screen's texts are collected into one string, so the account and its 主账号
        // label can be found anywhere on it.
        String shown = StandIn.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains(ShippingBackend.SEED_MAIN) && shown.contains("主账号"));
        detail.findViewById(R.id.configDetailLayout).performClick();
        // The androidx AlertDialog is a different class from android.app.AlertDialog, so this
        // check picks out the confirm dialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, "no confirm");
        // Checked while the dialog is still open: no logout request may reach the backend before
        // the user confirms.
        assertEquals("signed out before the user confirmed", 0, standIn.server().getShippingBackend().requests("logoutLaiQu.do"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent relogin = StandIn.awaitStartedActivity();
        assertEquals(LoginActivity.class.getName(), relogin.getComponent().getClassName());
        hub.pause().resume();
        assertEquals("the hub still shows the company after 退出登录", "", account.getTextRightText());
        // The login screen is built from the relogin intent, so it sees that intent's extras. The
        // username box holding the main account shows the profile was passed along.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, relogin).setup().get();
        assertEquals(ShippingBackend.SEED_MAIN, ((EditText) login.findViewById(R.id.login_username_et)).getText().toString());
        login.findViewById(R.id.login_btn).performClick();
        // The login screen finishing is taken as a successful second sign-in.
        await(login::isFinishing, "login screen still open");
        hub.pause().resume();
        assertEquals(ShippingBackend.SEED_DOMAIN, account.getTextRightText());
        // The quick-order entry shows once an account is signed in again.
        assertEquals(View.VISIBLE, hub.get().findViewById(R.id.shopping_code_linelayout).getVisibility());
    }
}
