/*
 * Loads and deletes the user's security devices through the API client, wrapping each call in a
 * loading indicator that is dismissed on both success and failure before the view is updated. A
 * successful deletion returns no new list; the view is asked to refresh instead.
 */
package com.ixvoro.android.laiqu.ui.my.device;

import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.model.request.DeleteLoginDeviceReqModel;
import com.ixvoro.android.laiqu.model.response.UserDevicesResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

public class DevicePresenterImpl extends BasePresenter<DeviceContract.DeviceView> implements DeviceContract.DevicePresenter {


    public DevicePresenterImpl(DeviceContract.DeviceView view) {
        super(view);
    }

    @Override
    public void loadDevices() {
        LoadingUtil.show(getView().getViewContext(), "正在获取安全设备列表...");
        apiClient.getDevices(new ApiClient.ResultCallback<UserDevicesResModel>() {
            @Override
            public void onSuccess(UserDevicesResModel result) {
                LoadingUtil.dismiss();
                // The whole response, holding both device lists, goes to the view untouched; an
                // error only shows a toast and leaves the current lists as they are.
                getView().showDevices(result);
            }

            @Override
            public void onError(NetException error) {
                LoadingUtil.dismiss();
                ToastUtil.show(error.toString());
            }
        });
    }

    @Override
    public void deleteDevice(DeleteLoginDeviceReqModel req) {
        LoadingUtil.show(getView().getViewContext(), "正在删除安全设备...");
        apiClient.deleteLoginDevice(req, new ApiClient.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                LoadingUtil.dismiss();
                // The result body is ignored; the view decides how to refresh.
                getView().refreshAfterUnbind();
            }

            @Override
            public void onError(NetException error) {
                LoadingUtil.dismiss();
                ToastUtil.show(error.toString());
            }
        });
    }
}
