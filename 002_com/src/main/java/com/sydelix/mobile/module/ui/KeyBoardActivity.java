/*
 * Mirrors one boolean preference in a checkbox: the stored value sets the initial state and every
 * toggle saves at once.
 */
package com.sydelix.mobile.module.ui;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.utils.Title;

/**
 * 键盘设置: whether input screens open the keyboard by themselves (preference "keyboardAuto").
 */
public class KeyBoardActivity extends BaseActivity {

    public static final String PREF_KEYBOARD_AUTO = "keyboardAuto";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_board);
        Title.setBack(this);
        Title.setTitle(this, "键盘设置");
        CompoundButton autoCb = findViewById(R.id.keyboard_auto_cb);
        // The state is set before the listener is attached, so restoring the stored value does not
        // write it back.
        autoCb.setChecked(Util.getBooleanPreferences(PREF_KEYBOARD_AUTO, this));
        autoCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved immediately with no confirm step, so leaving the screen
                // needs no further save.
                Util.saveBooleanPreferences(PREF_KEYBOARD_AUTO, isChecked, KeyBoardActivity.this);
            }
        });
    }
}
