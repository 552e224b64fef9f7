/*
 * Ticks the automatic keyboard box on the keyboard settings screen reached from the hub's
 * settings. It checks that the choice is stored in preferences and shown checked on a freshly
 * built copy of the screen.
 */
package com.sydelix.mobile.module.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.ixvoro.android.laiqu.StandIn;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.ShippingScreens;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.view.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSettingTest {

    @Rule
    public StandIn standIn = new StandIn();

    /** 设置 → 键盘设置: the keyboard choice is kept and shown when the screen opens again. */
    @Test
    public void theKeyboardSettingIsSaved() throws Exception {
        ShippingScreens.signIn();
        MainActivity hub = ShippingScreens.openHub().get();
        hub.findViewById(R.id.setting_linelayout).performClick();
        UserSettingActivity settings = ShippingScreens.next(UserSettingActivity.class).get();
        settings.findViewById(R.id.keyboard_setting).performClick();
        KeyBoardActivity keyboard = ShippingScreens.next(KeyBoardActivity.class).get();
        CheckBox auto = keyboard.findViewById(R.id.keyboard_auto_cb);
        // The box starts unticked, so the click below sets the value rather than clearing it.
        assertFalse(auto.isChecked());
        auto.performClick();

        // The click alone stores the choice, with no save button pressed.
        assertTrue(Util.getBooleanPreferences("keyboardAuto", hub));
        // A new instance carries no state from the first, so its ticked box can only come from the
        // stored preference.
        KeyBoardActivity again = Robolectric.buildActivity(KeyBoardActivity.class).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.keyboard_auto_cb)).isChecked());
    }
}
