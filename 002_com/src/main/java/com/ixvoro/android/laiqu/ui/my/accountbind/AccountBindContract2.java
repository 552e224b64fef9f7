package com.ixvoro.android.laiqu.ui.my.accountbind;

import com.ixvoro.android.laiqu.model.request.UnbindEmployeeReqModel;
import com.ixvoro.android.laiqu.ui.base.mvp.MvpContract;

public interface AccountBindContract2 {

    interface AccountBindView extends MvpContract.View {


        /**
         * Called once the server accepts an unbind, so the view can reload its data.
         */
        void refreshAfterUnbind();
    }

    interface UnbindPresenter extends MvpContract.Presenter {

        /**
         * The presenter shows and dismisses the loading indicator around this call.
         */
        void unbindEmployee(UnbindEmployeeReqModel request);
    }
}
