/*
 * Opens the verification dialog that matches config.getType() and returns a LiveData carrying each
 * VerifyOutcome the dialog reports. The dialog writes to that LiveData through the callback set
 * here, so results reach the caller only after show has returned and the caller has observed it.
 */
package com.ixvoro.android.verify;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvoro.android.kit.view.BestFragment;

import java.security.InvalidParameterException;

public class VerifyLauncher {

    public static LiveData<VerifyOutcome> show(FragmentManager fm, VerifyConfig config) {
        MutableLiveData<VerifyOutcome> mutableLiveData = new MutableLiveData<>();

        // The key is checked before anything is looked up or shown, so an empty or null key throws
        // InvalidParameterException and no dialog appears.
        if (TextUtils.isEmpty(config.getAppKey())) {
            throw new InvalidParameterException("The app key can'n be null");
        }

        VerifyDialog verifyDialog = null;

        // Each known type first dismisses any dialog of that class already held by fm under its
        // canonical class name, then builds a fresh one; an unknown type leaves verifyDialog null,
        // nothing is shown and the returned LiveData never gets a value.
        if ("rotate_pic".equals(config.getType())) {
            verifyDialog = (VerifyDialog) fm.findFragmentByTag(VerifyRotateView.class.getCanonicalName());
            if (verifyDialog != null) verifyDialog.dismissDialog();
            verifyDialog = new VerifyRotateView();
        } else if ("slide_pic".equals(config.getType())) {
            verifyDialog = (VerifyDialog) fm.findFragmentByTag(VerifySlideView.class.getCanonicalName());
            if (verifyDialog != null) verifyDialog.dismissDialog();
            verifyDialog = new VerifySlideView();
        } else if ("textSel_pic".equals(config.getType())) {
            verifyDialog = (VerifyDialog) fm.findFragmentByTag(VerifyTextView.class.getCanonicalName());
            if (verifyDialog != null) verifyDialog.dismissDialog();
            verifyDialog = new VerifyTextView();
        } else if ("inference_pic".equals(config.getType())) {
            verifyDialog = (VerifyDialog) fm.findFragmentByTag(VerifyInferenceView.class.getCanonicalName());
            if (verifyDialog != null) verifyDialog.dismissDialog();
            verifyDialog = new VerifyInferenceView();
        }

        if (verifyDialog != null) {
            verifyDialog.instanceConfig = config;
            verifyDialog.setCallback(new BestFragment.Callback<Object>() {
                @Override
                public void onCallback(Object data) {
                    if (data instanceof VerifyOutcome) {
                        // postValue lets the dialog report from any thread; if several outcomes
                        // are posted before the main thread runs, observers see only the last one.
                        mutableLiveData.postValue((VerifyOutcome) data);
                    }
                }
            });
            verifyDialog.show(fm);
        }


        return mutableLiveData;
    }

}
