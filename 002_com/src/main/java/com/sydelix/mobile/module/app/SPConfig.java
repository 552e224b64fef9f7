/*
 * Records whether the user agreed to the privacy policy, as a boolean in the module's shared
 * preferences; apply writes it to disk asynchronously.
 */
package com.sydelix.mobile.module.app;

import android.content.Context;

/**
 * Flags the module keeps in its preferences.
 */
public class SPConfig {

    private static final String KEY_PRIVACY_POLICY = "privacy_policy_agreed";

    public static void savePrivacyPolicy(Context context, boolean agreed) {
        context.getSharedPreferences(ModuleApplication.PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_PRIVACY_POLICY, agreed).apply();
    }
}
