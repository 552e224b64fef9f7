/*
 * Writes bill-intercept switches through BillInterceptSwitchHelper and expresses through the
 * generated DAO. It reads them back after clearing the DaoSession's cached entities, so each check
 * sees what reached the database. A single save updates the row with the same express code and
 * bill tag code or adds one when that pair is new. ExpressHelper's lookups are checked on a table
 * the test refills itself.
 */
package com.ixvoro.android.laiqu.base.greendao;

import static org.junit.Assert.assertEquals;

import com.ixvoro.android.laiqu.base.greendao.entity.BillInterceptSwitch;
import com.ixvoro.android.laiqu.base.greendao.entity.BillInterceptSwitchDao;
import com.ixvoro.android.laiqu.base.greendao.entity.Express;
import com.ixvoro.android.laiqu.base.greendao.helper.BillInterceptSwitchHelper;
import com.ixvoro.android.laiqu.base.greendao.helper.ExpressHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoManagerTest {

    private static Express express(String code, String name, boolean cooperate, int sortingNum) {
        Express express = new Express();
        express.expressCode = code;
        express.expressName = name;
        express.cooperate = cooperate;
        express.sortingNum = sortingNum;
        return express;
    }

    @Test
    public void storesSwitchesAndExpressesInTheAppDatabase() {
        // Clearing first makes the count depend only on the rows saved here.
        BillInterceptSwitchHelper.clearAll();
        BillInterceptSwitchHelper.saveAll(Arrays.asList(
                new BillInterceptSwitch("ZTO", "T1", 1), new BillInterceptSwitch("ZTO", "T2", 0)));
        // A single change updates the stored row instead of adding one.
        BillInterceptSwitchHelper.save("ZTO", "T2", 1);
        // A new express code with an existing tag code adds a third row.
        BillInterceptSwitchHelper.save("YTO", "T1", 0);

        // Drops the session's cached entities so the query reads rows from the database.
        DaoManager.getDaoSession().clear();
        List<BillInterceptSwitch> switches = DaoManager.getDaoSession().getBillInterceptSwitchDao().queryBuilder()
                .orderAsc(BillInterceptSwitchDao.Properties.ExpressCode, BillInterceptSwitchDao.Properties.BillTagCode)
                .list();
        // Sorted by express code, then by tag code, the rows are YTO/T1 (status 0), ZTO/T1, and
        // ZTO/T2 (status 1 after the update).
        assertEquals(3, switches.size());
        assertEquals("YTO", switches.get(0).expressCode);
        assertEquals(0, switches.get(0).status);
        assertEquals("T2", switches.get(2).billTagCode);
        assertEquals(1, switches.get(2).status);

        // Emptying the table leaves exactly the three expresses inserted next.
        DaoManager.getDaoSession().getExpressDao().deleteAll();
        DaoManager.getDaoSession().getExpressDao().insertInTx(Arrays.asList(
                express("STO", "申通", true, 2), express("EMS", "邮政", false, 3), express("ZTO", "中通", true, 1)));
        DaoManager.getDaoSession().clear();
        List<Express> used = ExpressHelper.getUsedExpresses();
        // Only the two with cooperate set count as used. ZTO comes first because its sortingNum 1
        // is below STO's 2.
        assertEquals(2, used.size());
        assertEquals("ZTO", used.get(0).expressCode);
        // getByCode and getAll also return expresses without cooperate set.
        assertEquals("邮政", ExpressHelper.getByCode("EMS").expressName);
        assertEquals(3, ExpressHelper.getAll().size());
    }
}
