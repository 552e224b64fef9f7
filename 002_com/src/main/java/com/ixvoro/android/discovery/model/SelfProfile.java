/*
 * Singleton holding the logged-in user's TIM profile, requested asynchronously as soon as the
 * object is created. getProfile returns null until a request succeeds. fetchProfile can be called
 * again, with a LoginCallback, to refresh the profile and learn the outcome. clear drops the
 * profile and the singleton.
 */
package com.ixvoro.android.discovery.model;

import com.ixvoro.android.discovery.core.LoginCallback;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

public class SelfProfile {

    private static SelfProfile instance;
    private TIMUserProfile profile;

    private SelfProfile() {
        // With a null callback, the result is only stored and failures are silently ignored.
        fetchProfile(null);
    }

    public void fetchProfile(final LoginCallback callback) {
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onSuccess(TIMUserProfile timUserProfile) {
                handleProfile(timUserProfile);
            }

            @Override
            public void onError(int i, String s) {
                if (callback != null) {
                    callback.onFailure(i, s);
                }
            }

            // Stores the profile in the outer object before reporting success, so getProfile
            // already returns the new value when onSuccess runs.
            public void handleProfile(TIMUserProfile userProfile) {
                profile = userProfile;
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public static synchronized SelfProfile getInstance() {
        if (instance == null) {
            instance = new SelfProfile();
        }
        return instance;
    }

    public TIMUserProfile getProfile() {
        return profile;
    }

    /**
     * 清空个人资料并重置单例
     */
    public void clear() {
        if (instance == null) {
            return;
        }
        // A fetch still pending when this runs will later write into this detached object, not
        // into a new instance.
        profile = null;
        instance = null;
    }
}
