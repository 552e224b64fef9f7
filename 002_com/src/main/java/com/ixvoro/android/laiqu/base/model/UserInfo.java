/*
 * Holds a user's profile: codes, role, contact details, permitted functions and the service sites
 * opened to the user. The class and both nested classes implement Serializable, so the object can
 * go through Java serialization when its lists use serializable implementations.
 */
package com.ixvoro.android.laiqu.base.model;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {
    public String userCode;
    public String role;
    public boolean isAllowModifyUserCode;
    public String mobile;
    public String userId;
    public List<UserFunction> funcList;
    public boolean isAllowNoPhone;
    public String nickName;
    public List<OpenService> openService;
    public String serviceSiteCode;
    public int serviceSiteMax;

    public static class UserFunction implements Serializable {
        public String name;
        public String code;
        public int status;
    }

    public static class OpenService implements Serializable {
        public String serviceProvideCode;
        public String serviceSiteCode;
        public String serviceSiteName;
        public int isAdmin;

    }

    public static final String KEY_FIXED_RECEIVER_PHONE = "fixedreceiverphone";
}
