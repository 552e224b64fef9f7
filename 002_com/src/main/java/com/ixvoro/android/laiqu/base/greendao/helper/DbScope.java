/*
 * Supplies the account and site that scope local table queries, read from AccountUtil on every
 * call. It also provides two query helpers shared by the DAO helpers: an equality condition that
 * turns a null value into an IS NULL test, and today's local midnight.
 */
package com.ixvoro.android.laiqu.base.greendao.helper;

import com.ixvoro.android.laiqu.base.model.SiteInfo;
import com.ixvoro.android.laiqu.base.util.AccountUtil;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;
import org.joda.time.DateTime;

/**
 * 当前账号与网点：本地表按用户和网点区分数据
 */
class DbScope {

    static String userId() {
        return AccountUtil.getInstance().getUserId();
    }

    static String siteCode() {
        SiteInfo siteInfo = AccountUtil.getInstance().getSiteInfo();
        return siteInfo == null ? null : siteInfo.serviceSiteCode;
    }

    /**
     * 等于 value 的条件；value 为 null 时匹配空列
     */
    static WhereCondition eq(Property property, String value) {
        return value == null ? property.isNull() : property.eq(value);
    }

    /**
     * 今天零点的毫秒数
     */
    static long startOfToday() {
        // Uses the default time zone, so at 15:30 it returns the millis of 00:00 that day, and a
        // row stamped 23:59 yesterday falls before it.
        return DateTime.now().withTimeAtStartOfDay().getMillis();
    }
}
