/*
 * Binds a two-option radio group to one stored string preference. onCreate checks the button that
 * matches the saved value, and each change writes the matching constant back at once.
 */
package com.sydelix.mobile.module.ui;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.utils.Title;

/**
 * 蓝牙打印模板设置: the label size the Bluetooth printer prints on (preference
 * "bluetoothTemplate": 100*180 or 130*76).
 */
public class BluetoothTemplateActivity extends BaseActivity {

    public static final String PREF_TEMPLATE = "bluetoothTemplate";
    public static final String TEMPLATE_100_180 = "100_180";
    public static final String TEMPLATE_130_76 = "130_76";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_template);
        Title.setBack(this);
        Title.setTitle(this, "蓝牙打印模板设置");
        RadioGroup group = findViewById(R.id.bluetooth_template_rg);
        // Only an exact "130_76" checks the 130*76 button. Any other stored value, including no
        // value at all, checks 100*180.
        group.check(TEMPLATE_130_76.equals(Util.getStringPreferences(PREF_TEMPLATE, this))
                ? R.id.bluetooth_template_130_76_rb : R.id.bluetooth_template_100_180_rb);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the 130*76 button saves TEMPLATE_100_180, so once
                // changed here the preference holds one of the two constants.
                Util.savePreferences(PREF_TEMPLATE, checkedId == R.id.bluetooth_template_130_76_rb
                        ? TEMPLATE_130_76 : TEMPLATE_100_180, BluetoothTemplateActivity.this);
            }
        });
    }
}
