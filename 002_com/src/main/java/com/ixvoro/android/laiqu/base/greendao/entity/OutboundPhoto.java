/*
 * Holds one outbound photo record, an auto-increment id and a path string, stored by
 * OutboundPhotoDao in the OUTBOUND_PHOTO table.
 */
package com.ixvoro.android.laiqu.base.greendao.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 出库拍照记录
 */
@Entity
public class OutboundPhoto {

    /**
     * Null until inserted, then the row id.
     */
    @Id(autoincrement = true)
    public Long id;
    public String path;

    public OutboundPhoto() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
