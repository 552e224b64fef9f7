/*
 * Pairs a view that displays a phone-single result with a presenter that runs the query from a
 * request model the caller builds. The view side has no error callback.
 */
package com.ixvoro.android.laiqu.ui.manage.detail.tab;

import com.ixvoro.android.laiqu.model.request.PhoneSingleGetReqModel;
import com.ixvoro.android.laiqu.model.response.PhoneSingleGetResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

public interface PhoneSingleContract {
    interface PhoneSingleContractView extends BaseView {
        void showPhoneSingle(PhoneSingleGetResModel model);
    }

    interface PhoneSingleContractPresenter extends BasePresenter2 {
        void query(PhoneSingleGetReqModel model);
    }
}
