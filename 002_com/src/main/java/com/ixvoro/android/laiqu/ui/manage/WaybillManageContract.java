/*
 * Defines the view and presenter roles for the waybill list screen. The presenter loads a page of
 * waybills and hands the result or an error message back to the view. It also serves courier data
 * read from local storage.
 */
package com.ixvoro.android.laiqu.ui.manage;

import com.ixvoro.android.laiqu.base.greendao.entity.Express;
import com.ixvoro.android.laiqu.model.request.WaybillListReqModel;
import com.ixvoro.android.laiqu.model.response.WaybillListResModel;
import com.ixvoro.android.laiqu.ui.base.mvp.BaseContract;

import java.util.List;

public interface WaybillManageContract {

    interface View2 extends BaseContract.IView {
        void showWaybills(WaybillListResModel model);

        void showError(String msg);
    }

    interface Presenter extends BaseContract.IPresenter {
        void loadWaybills(WaybillListReqModel model);

        /**
         * Returns every stored courier, while getExpressCodes returns codes of the used ones only.
         */
        List<Express> getExpresses();

        List<String> getExpressCodes();
    }
}
