/*
 * Adds MeFragment once into its container, opens LoginActivity over itself when Util reports no
 * login, and on every resume calls back whatever IActivity was registered through setActivity1.
 */
package com.sydelix.mobile.module.view;

import android.content.Intent;
import android.os.Bundle;

import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.ui.BaseActivity;
import com.sydelix.mobile.module.ui.me.MeFragment;

/**
 * The module's start: hosts the "我" tab (MeFragment); without a login it opens LoginActivity
 * first. On each resume the tab redraws what depends on the Bluetooth mode (IActivity).
 */
public class MainActivity extends BaseActivity {

    /** What the hosted tab does when the screen comes back (the Bluetooth title and row). */
    public interface IActivity {
        void getPermission();
    }

    private IActivity activity1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_main);
        init();
        // After recreation the fragment manager restores the old fragment, so adding only on a
        // fresh start avoids a second copy; commitNow adds it before onCreate goes on.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.module_main_container, new MeFragment())
                    .commitNow();
        }
        // The check runs on every onCreate, recreation included, and this screen stays underneath
        // the login screen.
        if (!Util.isLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing happens until a listener is registered; only the latest registration is kept.
        if (activity1 != null) {
            activity1.getPermission();
        }
    }

    public void setActivity1(IActivity activity1) {
        this.activity1 = activity1;
    }
}
