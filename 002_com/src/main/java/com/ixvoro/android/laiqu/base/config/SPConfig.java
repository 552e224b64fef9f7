/*
 * Lazily builds one wrapper over the "settings" preferences from BaseApplication's context; reads
 * fall back to fixed defaults and writes use apply.
 */
package com.ixvoro.android.laiqu.base.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvoro.android.laiqu.application.BaseApplication;

/**
 * User choices of the screens (quick entry, withdraw type, popup dates) kept in SharedPreferences.
 */
public class SPConfig {
    private static final String PREF_NAME = "settings";

    /**
     * Created on the first getInstance; synchronized so concurrent first calls build only one.
     */
    private static SPConfig instance;

    private final SharedPreferences sp;

    private SPConfig(Context context) {
        sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPConfig getInstance() {
        if (instance == null) {
            instance = new SPConfig(BaseApplication.getContext());
        }
        return instance;
    }

    /**
     * False until something stores quick_entry_enabled.
     */
    public boolean isQuickEntryEnabled() {
        return sp.getBoolean("quick_entry_enabled", false);
    }

    /**
     * 0 until a withdraw type has been saved.
     */
    public int getWithdrawType() {
        return sp.getInt("withdraw_type", 0);
    }

    public void setWithdrawType(int withdrawType) {
        sp.edit().putInt("withdraw_type", withdrawType).apply();
    }

    public void setReturnDate(String date) {
        sp.edit().putString("return_date", date).apply();
    }

    public String getLastShowDate() {
        return sp.getString("last_show_date", "");
    }
}
