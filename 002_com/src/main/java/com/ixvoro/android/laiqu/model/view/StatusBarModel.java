/*
 * Carries status bar settings: a colour, whether light mode is wanted, and an optional View to
 * pad.
 */
package com.ixvoro.android.laiqu.model.view;

import android.view.View;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.AppConfig;

public class StatusBarModel {
    /**
     * The initializer runs on every construction, even when a constructor then overwrites color.
     * It reads colorPrimaryDark through AppConfig.getContext(), so that context must be set before
     * any instance is made.
     */
    @Deprecated
    public int color = AppConfig.getContext().getResources().getColor(R.color.colorPrimaryDark);
    public boolean isLight = false;
    public View paddingView;
    public StatusBarModel() {
    }

    public StatusBarModel(int color, boolean isLight) {
        this.color = color;
        this.isLight = isLight;
    }

    public StatusBarModel(boolean isLight) {
        this.isLight = isLight;
    }

    public StatusBarModel(int color, boolean isLight, View paddingView) {
        this.color = color;
        this.isLight = isLight;
        this.paddingView = paddingView;
    }

    public StatusBarModel(boolean isLight, View paddingView) {
        this.isLight = isLight;
        this.paddingView = paddingView;
    }
}
