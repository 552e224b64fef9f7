/*
 * Defines the view and presenter interfaces for a voice-prompt switch. setVoiceSwitch sends a key
 * and an integer value, and onVoiceSwitchSaved returns the saved model.
 */
package com.ixvoro.android.laiqu.ui.my.setting;

import com.ixvoro.android.laiqu.model.request.VoiceSwitchModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

/**
 * Description: 语音提示开关
 */

public interface VoiceSwitchContract {


    interface View2 extends BaseView {
        /**
         * 语音开关保存成功
         */
        void onVoiceSwitchSaved(VoiceSwitchModel model);
    }

    interface Presenter extends BasePresenter2 {
        /**
         * 设置语音开关
         */
        void setVoiceSwitch(String key, int value);

    }
}
