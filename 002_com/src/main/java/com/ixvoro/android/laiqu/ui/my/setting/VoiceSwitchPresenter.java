/*
 * Saves one voice-prompt switch. It wraps the key and value in a VoiceSwitchModel, sends it
 * through the inherited apiClient, and reports back to the view only on success.
 */
package com.ixvoro.android.laiqu.ui.my.setting;

import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback;
import com.ixvoro.android.laiqu.model.request.VoiceSwitchModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

/**
 * Description: 语音提示开关
 */

public class VoiceSwitchPresenter extends BasePresenter<VoiceSwitchContract.View2> implements VoiceSwitchContract.Presenter {

    public VoiceSwitchPresenter(VoiceSwitchContract.View2 contract) {
        super(contract);

    }

    @Override
    public void setVoiceSwitch(String key, int value) {

        LoadingUtil.show(getView().getViewContext(), "正在设置中...",false);

        // The model is final so the callback can hand the same key and value to
        // onVoiceSwitchSaved, because the success response body is not read. Errors only show a
        // toast.
        final VoiceSwitchModel model = new VoiceSwitchModel();
        model.code = key;
        model.status = value;
        apiClient.updateVoiceSwitch(model, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                LoadingUtil.dismiss();
                getView().onVoiceSwitchSaved(model);
            }

            @Override
            public void onError(NetException netException) {
                LoadingUtil.dismiss();
                ToastUtil.show(netException.toString());
            }
        });
    }
}
