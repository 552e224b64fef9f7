/*
 * Holds a tag id and a tag name, stored by TagDao in the TAG table under an auto-assigned row id.
 */
package com.ixvoro.android.laiqu.base.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 标签
 */
@Entity
public class Tag {

    /**
     * Null until the object is inserted; this local row key is separate from tagId, which is kept
     * as ordinary text.
     */
    @Id(autoincrement = true)
    public Long id;
    public String tagId;
    public String tagName;

    public Tag() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTagId() {
        return this.tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return this.tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
