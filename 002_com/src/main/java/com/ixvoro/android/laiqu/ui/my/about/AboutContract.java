/*
 * Pairs the About view, which adds nothing to BaseView, with its presenter, which saves the share
 * image and shares the app.
 */
package com.ixvoro.android.laiqu.ui.my.about;

import android.view.View;

import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

public interface AboutContract {
    interface AboutViewContract extends BaseView {

    }

    interface AboutPresenterContract extends BasePresenter2 {
        void onSaveImageClick(View view);

        void onShare();
    }

}
