/*
 * Exposes three push server endpoints, register, delivery callback and user logout, each posting
 * its request model through the shared HttpClient and answering with a BPResponse carrying a
 * String.
 */
package com.ixvoro.android.bpush.network;

import com.ixvoro.android.bpush.network.model.BPResponse;
import com.ixvoro.android.bpush.network.model.CallbackRequestModel;
import com.ixvoro.android.bpush.network.model.RegisterRequestModel;
import com.ixvoro.android.bpush.network.model.UserLogOutRequestModel;

public class PushApi {

    /**
     * Built once when PushApi is initialized, so a base URL set through ApiConfig afterwards does
     * not change these endpoints.
     */
    private static final String REGISTER_URL = ApiConfig.BASE_URL + "register";
    private static final String LOGOUT_URL = ApiConfig.BASE_URL + "register/userLogOut";
    private static final String CALLBACK_URL = ApiConfig.BASE_URL + "callback";

    public static void register(RegisterRequestModel requestModel, ResponseCallback<BPResponse<String>> callback) {
        HttpClient.getInstance().post(REGISTER_URL, requestModel, callback);
    }

    public static void callback(CallbackRequestModel requestModel, ResponseCallback<BPResponse<String>> callback) {
        HttpClient.getInstance().post(CALLBACK_URL, requestModel, callback);
    }

    public static void logOut(UserLogOutRequestModel requestModel, ResponseCallback<BPResponse<String>> callback) {
        HttpClient.getInstance().post(LOGOUT_URL, requestModel, callback);
    }
}
