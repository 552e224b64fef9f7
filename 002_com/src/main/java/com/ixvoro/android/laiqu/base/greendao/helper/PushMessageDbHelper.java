/*
 * Keeps the ids of push messages already handled. Callers check contains before acting on a
 * message, then save its id with the current time; deleteBefore trims ids older than a given time.
 */
package com.ixvoro.android.laiqu.base.greendao.helper;

import com.ixvoro.android.laiqu.base.greendao.DaoManager;
import com.ixvoro.android.laiqu.base.greendao.entity.PushLog;
import com.ixvoro.android.laiqu.base.greendao.entity.PushLogDao;

/**
 * 已处理推送消息的记录，用来跳过重复的消息
 */
public class PushMessageDbHelper {

    private static PushLogDao dao() {
        return DaoManager.getDaoSession().getPushLogDao();
    }

    public static boolean contains(String msgId) {
        // Counts matches instead of loading them; a null id matches rows stored with a null id.
        return dao().queryBuilder().where(DbScope.eq(PushLogDao.Properties.MsgId, msgId)).count() > 0;
    }

    public static void save(String msgId) {
        PushLog log = new PushLog();
        log.msgId = msgId;
        // deleteBefore compares against this wall-clock stamp, so ids saved before the given
        // millis are the ones removed.
        log.createTime = System.currentTimeMillis();
        dao().insert(log);
    }

    /**
     * 删除 time 以前记下的消息
     */
    public static void deleteBefore(long time) {
        dao().queryBuilder().where(PushLogDao.Properties.CreateTime.lt(time))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
