/*
 * Declares the view and presenter pair for the login-device screen: the presenter loads and
 * deletes devices, and the view shows the result or refreshes after a deletion.
 */
package com.ixvoro.android.laiqu.ui.my.device;

import com.ixvoro.android.laiqu.model.request.DeleteLoginDeviceReqModel;
import com.ixvoro.android.laiqu.model.response.UserDevicesResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

public interface DeviceContract {

    interface DeviceView extends BaseView {
        void showDevices(UserDevicesResModel resModel);

        void refreshAfterUnbind();
    }

    interface DevicePresenter extends BasePresenter2 {
        void loadDevices();

        void deleteDevice(DeleteLoginDeviceReqModel req);
    }
}
