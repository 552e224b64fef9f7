/*
 * Declares the two sides of the custom Yunhu template screen. The presenter loads the templates,
 * runs an operation on one, places a test call and saves the template order. The view gets each
 * outcome through its own callback: the list or a load failure, the name of the finished
 * operation, the test call's message and code, and the saved order.
 */
package com.ixvoro.android.laiqu.ui.communication.activity.yunhucustom;

import com.ixvoro.android.laiqu.model.request.TemplateSequenceReqModel;
import com.ixvoro.android.laiqu.model.request.YhCustomOperationReqModel;
import com.ixvoro.android.laiqu.model.request.template.ListenYunhuReqModel;
import com.ixvoro.android.laiqu.model.response.YhCustomTemplateResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

import java.util.List;

/**
 * Contract between the custom Yunhu template screen and YunhuCustomPresenter.
 */
public interface YunhuCustomContract {

    interface View extends BaseView {
        void showTemplates(List<YhCustomTemplateResModel> templates);

        /**
         * Called in place of showTemplates when loadTemplates gets no list.
         */
        void onLoadFailed();

        void onOperationSuccess(String operation);

        /**
         * code 0 with an empty message when the test call completed.
         */
        void onListenResult(String message, int code);

        void onSequenceSaved();
    }

    interface Presenter extends BasePresenter2 {
        void loadTemplates();

        void operate(YhCustomOperationReqModel model);

        void listenYunhu(ListenYunhuReqModel model);

        void saveSequence(TemplateSequenceReqModel requestModel);
    }
}
