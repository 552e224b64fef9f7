/*
 * Gives fragments the same doNetwork as BaseActivity and reaches the client through
 * requireContext. requireContext throws IllegalStateException when the fragment is not attached,
 * so calls belong between attach and detach.
 */
package com.sydelix.mobile.module.ui;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;
import com.sydelix.mobile.module.app.ModuleApplication;

/**
 * Base of the module's fragments: server calls.
 */
public class BaseFragment extends Fragment {

    public <T extends BestResponse> void doNetwork(BestRequest<T> request, ApiCallBack<T> callBack, Handler handler) {
        ModuleApplication.getInstance(requireContext()).getClient().send(request, callBack, handler);
    }
}
