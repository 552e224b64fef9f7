/*
 * Checks the login-devices screen built with Robolectric. One test only checks that the screen
 * sets up. The others log in, wait until the server's device lists fill the two RecyclerViews, and
 * then delete through the screen. The lists are counted through their BindingAdapter items, not
 * child views, so items count even before their rows are laid out. A delete goes through a menu
 * action, the first row's delete control and a confirm dialog, in that order.
 */
package com.ixvoro.android.laiqu.ui.my.device;

import static com.ixvoro.android.laiqu.StandIn.idle;
import static com.ixvoro.android.laiqu.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.StandIn;
import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.databinding.LoginDeviceBinding;
import com.ixvoro.android.laiqu.model.request.DeleteLoginDeviceReqModel;
import com.ixvoro.android.laiqu.widget.recycler.BindingAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A host screen gets its layout, toolbar title and presenter from ActivityLifecycleHandler, which
 * the Application registers. The login devices screen lists the user's devices that the backend
 * stand-in keeps and removes one.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginDeviceActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void hostScreenOpensWithLayoutTitleAndPresenter() {
        // Built without a login, so only the setup is checked here, not any data.
        LoginDeviceActivity activity = Robolectric.buildActivity(LoginDeviceActivity.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // getBinding on the content's first child is non-null only if the layout was inflated
        // through data binding.
        LoginDeviceBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        assertNotNull("content view set through data binding", binding);
        assertEquals("登录设备管理", activity.getSupportActionBar().getTitle());
        assertNotNull(activity.getPresenter());
    }

    private static int count(RecyclerView list) {
        // Counts the adapter's items, which follow the loaded data; the cast assumes that the
        // list's adapter is a BindingAdapter.
        return ((BindingAdapter<?>) list.getAdapter()).getItems().size();
    }

    private static void deleteFirstValidated(LoginDeviceActivity activity, LoginDeviceBinding binding) throws Exception {
        // The menu action comes first, and idle lets the screen redraw before a row's delete
        // control is looked up.
        shadowOf(activity).clickMenuItem(R.id.menu_action_text);
        idle(5);
        View row = binding.validateDeviceList.getChildAt(0);
        row.findViewById(R.id.deleteText).performClick();
        // The confirm dialog is the latest one shown after the delete click; its positive button
        // sends the delete.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private LoginDeviceActivity openListed() throws Exception {
        // The account is cleared first so that StandIn.login starts a fresh session.
        AccountUtil.getInstance().clearAccount();
        StandIn.login();
        LoginDeviceActivity activity = Robolectric.buildActivity(LoginDeviceActivity.class).setup().get();
        LoginDeviceBinding binding = binding(activity);
        // until polls until the server's two validated devices and one login device sit in the
        // adapters; idle then lets the rows lay out, since deleteFirstValidated needs a real row
        // to click.
        assertTrue(until(() -> count(binding.validateDeviceList) == 2 && count(binding.loginDeviceList) == 1));
        idle(5);
        return activity;
    }

    private static LoginDeviceBinding binding(LoginDeviceActivity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void listsDevicesAndRemovesOne() throws Exception {
        LoginDeviceActivity activity = openListed();
        LoginDeviceBinding binding = binding(activity);
        String texts = StandIn.texts(binding.validateDeviceList);
        assertTrue(texts, texts.contains("HUAWEI Mate 20") && texts.contains("Xiaomi Pad 5"));

        deleteFirstValidated(activity, binding);
        assertTrue(until(() -> count(binding.validateDeviceList) == 1));
        // After the count drops, idle(20) and the second count show that no later reload puts the
        // device back.
        idle(20);
        assertEquals(1, count(binding.validateDeviceList));
        texts = StandIn.texts(binding.validateDeviceList);
        assertTrue(texts, !texts.contains("HUAWEI Mate 20") && texts.contains("Xiaomi Pad 5"));
    }

    @Test
    public void deviceRemovedElsewhereShowsTheErrorAndKeepsTheList() throws Exception {
        LoginDeviceActivity activity = openListed();
        LoginDeviceBinding binding = binding(activity);
        // A separate ApiClient deletes the device first, so the screen's own delete of the first
        // validated row meets the server's refusal.
        ApiClient other = new ApiClient();
        StandIn.await(r -> other.deleteLoginDevice(new DeleteLoginDeviceReqModel("D-PHONE-0001"), r));

        deleteFirstValidated(activity, binding);
        assertTrue(until(() -> "设备不存在或已删除".equals(ShadowToast.getTextOfLatestToast())));
        // The error leaves both validated devices listed.
        assertEquals(2, count(binding.validateDeviceList));
    }
}
