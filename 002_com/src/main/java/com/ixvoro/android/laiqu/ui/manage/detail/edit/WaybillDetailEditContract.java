/*
 * Pairs the waybill edit screen with its presenter. The presenter side offers saving, the
 * full-phone query and shelf loading, and each of these answers through the View2 callbacks: save
 * outcome, error, loaded phone or shelf list.
 */
package com.ixvoro.android.laiqu.ui.manage.detail.edit;

import com.ixvoro.android.laiqu.model.request.PhoneSingleGetReqModel;
import com.ixvoro.android.laiqu.model.request.StoreGoodsReqModel;
import com.ixvoro.android.laiqu.model.response.BillStatusResModel;
import com.ixvoro.android.laiqu.model.response.PhoneSingleGetResModel;
import com.ixvoro.android.laiqu.ui.base.mvp.BaseContract;

import java.util.List;

public interface WaybillDetailEditContract {

    interface View2 extends BaseContract.View {
        void onSaveSuccess(BillStatusResModel statusModel);

        void onError(String msg);

        void onPhoneLoaded(PhoneSingleGetResModel responseModel);

        void showShelfPicker(List<String> list);
    }

    interface Presenter extends BaseContract.Presenter {
        void saveGoods(StoreGoodsReqModel goods);

        void queryPhone(PhoneSingleGetReqModel requestModel);

        void loadShelves();
    }
}
