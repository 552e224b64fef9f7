/*
 * Shows the installed package's label and its versionName from PackageManager.
 */
package com.sydelix.mobile.module.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.utils.Title;

/**
 * 关于: the app's name and version.
 */
public class VersionAboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_about);
        Title.setBack(this);
        Title.setTitle(this, "关于");
        String version;
        try {
            // NameNotFoundException is a checked exception, so it must be caught here. It leaves
            // the version text empty.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        ((TextView) findViewById(R.id.version_about_name_tv)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        ((TextView) findViewById(R.id.version_about_version_tv)).setText("当前版本：" + (version == null ? "" : version));
    }
}
