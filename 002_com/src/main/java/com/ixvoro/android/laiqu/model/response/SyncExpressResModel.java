/*
 * Holds a sync batch of express companies and copies each one into a database Express entity.
 */
package com.ixvoro.android.laiqu.model.response;

import com.ixvoro.android.laiqu.base.greendao.entity.Express;

import java.util.List;

public class SyncExpressResModel extends BaseSyncResModel {

    public List<InnerExpress> expressList;

    /**
     * Holds one express company as sent by the server.
     */
    public static class InnerExpress {
        public String expressCode;
        public String expressName;
        public boolean cooperate;
        public int sortingNum;
        public int status;
        public long updateTime;

        /**
         * Writes five fields into the given Express, which must be non-null. status is not copied,
         * so the target keeps whatever status it already had.
         */
        public void transform2DbExpress(Express express) {
            express.expressCode = expressCode;
            express.expressName = expressName;
            express.cooperate = cooperate;
            express.sortingNum = sortingNum;
            express.updateTime = updateTime;
        }
    }
}
