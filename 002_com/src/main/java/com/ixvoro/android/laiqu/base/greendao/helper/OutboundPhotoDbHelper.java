/*
 * Loads all outbound photo records and deletes them one at a time through the session's
 * OutboundPhotoDao, with no account or site filter.
 */
package com.ixvoro.android.laiqu.base.greendao.helper;

import com.ixvoro.android.laiqu.base.greendao.DaoManager;
import com.ixvoro.android.laiqu.base.greendao.entity.OutboundPhoto;
import com.ixvoro.android.laiqu.base.greendao.entity.OutboundPhotoDao;

import java.util.List;

/**
 * 出库拍照记录表的读写
 */
public class OutboundPhotoDbHelper {

    private static OutboundPhotoDao dao() {
        return DaoManager.getDaoSession().getOutboundPhotoDao();
    }

    public static List<OutboundPhoto> queryAll() {
        return dao().loadAll();
    }

    /**
     * Deletes by the entity's primary key, so the object must carry the key it was loaded with, as
     * rows from queryAll do.
     */
    public static void delete(OutboundPhoto photo) {
        dao().delete(photo);
    }
}
