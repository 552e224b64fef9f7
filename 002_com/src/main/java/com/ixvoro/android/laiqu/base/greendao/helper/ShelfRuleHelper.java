/*
 * Looks up a code rule by key and reports whether it uses the separator; a missing rule counts as
 * not separated.
 */
package com.ixvoro.android.laiqu.base.greendao.helper;

import com.ixvoro.android.laiqu.base.greendao.DaoManager;
import com.ixvoro.android.laiqu.base.greendao.entity.CodeRule;
import com.ixvoro.android.laiqu.base.greendao.entity.CodeRuleDao;

/**
 * 网点编号规则的查询
 */
public class ShelfRuleHelper {

    /**
     * 规则是否用分隔符“-”：同步下来的规则 useSeparator 为 1
     */
    public static boolean isDashSeparated(String ruleKey) {
        // limit(1) keeps unique() from failing on duplicate keys; a null key matches a row whose
        // key is null.
        CodeRule rule = DaoManager.getDaoSession().getCodeRuleDao().queryBuilder()
                .where(DbScope.eq(CodeRuleDao.Properties.Key, ruleKey)).limit(1).unique();
        return rule != null && rule.useSeparator == 1;
    }
}
