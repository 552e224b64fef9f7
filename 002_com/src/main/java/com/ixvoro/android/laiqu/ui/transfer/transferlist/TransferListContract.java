/*
 * Declares what the shelf transfer screen and its presenter exchange. The presenter assigns
 * shelves from a waybill list given as one JSON string together with shelf name, numbering rule
 * and original shelf. It also moves and saves bill transfers, loads the last message count and
 * sends move SMS with a message type. The view receives the matching lists, the count, the SMS
 * result or an error text.
 */
package com.ixvoro.android.laiqu.ui.transfer.transferlist;

import com.ixvoro.android.laiqu.base.greendao.entity.BillTransfer;
import com.ixvoro.android.laiqu.model.response.LastMsgCountModel;
import com.ixvoro.android.laiqu.model.response.PhonePickupResModel;
import com.ixvoro.android.laiqu.model.response.SmsSendResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

import java.util.List;

/**
 * Contract between the shelf transfer list screen and TransferPresenter.
 */
public interface TransferListContract {

    interface View extends BaseView {
        void showBillTransfers(List<BillTransfer> items);

        void onMoveSuccess(List<PhonePickupResModel> items);

        void showError(String message);

        void showLastMsgCount(LastMsgCountModel item);

        /**
         * model is null when the send failed with one of the codes the view handles itself.
         */
        void showSmsResult(List<SmsSendResModel> model, String errorMessage, int code);
    }

    interface Presenter extends BasePresenter2 {
        void assignShelves(String waybillListJsonStr, String shelfName, String shelfNumRule, String originalShelf);

        void moveShelves(List<BillTransfer> items);

        void saveTransfers(List<BillTransfer> items);

        void loadLastMsgCount();

        void sendMoveSms(List<BillTransfer> billTransfers, int messageType);
    }
}
