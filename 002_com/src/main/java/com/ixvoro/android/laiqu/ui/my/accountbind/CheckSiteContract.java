/*
 * Pairs a view that receives a dispatch-area check result and a batch outcome (type, success flag,
 * message, code) with a presenter interface that adds nothing to BasePresenter2.
 */
package com.ixvoro.android.laiqu.ui.my.accountbind;

import com.ixvoro.android.laiqu.model.response.CheckSiteCodeResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.IBaseView;

public interface CheckSiteContract {

    interface CheckSiteView extends IBaseView {

        void onCheckSiteResult(CheckSiteCodeResModel checkSiteCodeResModel);

        void onBatchResult(int batchType, boolean success, String msg, int code);
    }

    interface CheckSitePresenter extends BasePresenter2 {

    }
}
