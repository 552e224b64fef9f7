// Stand-in for the Tencent IM SDK (old top-level com.tencent API), which the registry does not serve.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> callBack) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self == null) {
            callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        callBack.onSuccess(TIMManager.profileOf(self));
    }

    /**
     * Profiles of the users the service knows (those who have logged in); unknown ids are skipped.
     */
    public void getUsersProfile(List<String> identifiers, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        if (TIMManager.getInstance().getLoginUser() == null) {
            callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMUserProfile> result = new ArrayList<>();
        for (String id : identifiers) {
            TIMUserProfile profile = TIMManager.knownProfile(id);
            if (profile != null) {
                result.add(profile);
            }
        }
        callBack.onSuccess(result);
    }

    /**
     * Makes the logged-in user and a user the service knows (one who has logged in) friends of
     * each other.
     */
    public void addFriend(String identifier, TIMCallBack callBack) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self == null) {
            callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (identifier == null || identifier.equals(self) || TIMManager.knownProfile(identifier) == null) {
            callBack.onError(TIMManager.ERR_INVALID_PARAM, "no such user: " + identifier);
            return;
        }
        // The friendship holds at once for both users; in the real service, the other user's
        // settings may require their approval first.
        TIMFriendshipProxy.addFriends(self, identifier);
        callBack.onSuccess();
    }
}
