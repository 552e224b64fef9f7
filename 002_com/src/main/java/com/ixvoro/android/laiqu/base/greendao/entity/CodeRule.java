/*
 * Stores one rule record tied to a siteCode as a greenDAO entity, which CodeRuleDao writes to and
 * reads from the CODE_RULE table. CodeRuleDao builds it through the no-argument constructor and
 * moves each column through the getters and setters. The class holds data only and enforces no
 * rules of its own.
 */
package com.ixvoro.android.laiqu.base.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 网点编号规则
 */
@Entity
public class CodeRule {

    @Id(autoincrement = true)
    public Long id;
    public String siteCode;
    public String name;
    public String key;
    /**
     * An int that is stored and read back unchanged. This class puts no limit on its range.
     */
    public int useSeparator;
    /**
     * CodeRuleDao stores this as 1 or 0. Nothing here ensures that only one rule per site is
     * selected.
     */
    public boolean isSelect;

    public CodeRule() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSiteCode() {
        return this.siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getUseSeparator() {
        return this.useSeparator;
    }

    public void setUseSeparator(int useSeparator) {
        this.useSeparator = useSeparator;
    }

    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
