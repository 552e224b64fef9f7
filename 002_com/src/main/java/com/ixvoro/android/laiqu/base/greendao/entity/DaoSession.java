/*
 * Builds one session over a database that owns a data access object for each entity table and
 * hands those objects out through getters. The constructor takes per-DAO settings keyed by DAO
 * class. For each one it copies the settings, gives the copy a cache of loaded entities of the
 * requested kind, builds the DAO from that copy with this session as owner, and registers the DAO
 * under its entity class with the base session. The copied settings are kept as fields so clear()
 * can later empty every table's cache. The DAO fields are final and never replaced.
 */
package com.ixvoro.android.laiqu.base.greendao.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 数据库表对应的实体与Dao的管理Session
 */

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-table settings private to this session. Each is a clone of the entry passed in and holds
     * the identity scope that clear() empties, so every table listed here must also appear in the
     * constructor and in clear().
     */
    private final DaoConfig billInterceptDaoConfig;
    private final DaoConfig billInterceptSwitchDaoConfig;
    private final DaoConfig billProblemDaoConfig;
    private final DaoConfig billTransferDaoConfig;
    private final DaoConfig btDeviceDaoConfig;
    private final DaoConfig codeRuleDaoConfig;
    private final DaoConfig customBillInterceptDaoConfig;
    private final DaoConfig customerDaoConfig;
    private final DaoConfig customerTagDaoConfig;
    private final DaoConfig customInterceptTagDaoConfig;
    private final DaoConfig expressDaoConfig;
    private final DaoConfig homeFunctionDaoConfig;
    private final DaoConfig interceptTagDaoConfig;
    private final DaoConfig outboundPhotoDaoConfig;
    private final DaoConfig pushLogDaoConfig;
    private final DaoConfig receiverSwitchDaoConfig;
    private final DaoConfig systemUserDaoConfig;
    private final DaoConfig tagDaoConfig;
    private final DaoConfig wayBillDaoConfig;

    /**
     * One DAO per table, built once in the constructor from the matching settings above. The
     * getters return these same instances for the whole life of the session.
     */
    private final BillInterceptDao billInterceptDao;
    private final BillInterceptSwitchDao billInterceptSwitchDao;
    private final BillProblemDao billProblemDao;
    private final BillTransferDao billTransferDao;
    private final BtDeviceDao btDeviceDao;
    private final CodeRuleDao codeRuleDao;
    private final CustomBillInterceptDao customBillInterceptDao;
    private final CustomerDao customerDao;
    private final CustomerTagDao customerTagDao;
    private final CustomInterceptTagDao customInterceptTagDao;
    private final ExpressDao expressDao;
    private final HomeFunctionDao homeFunctionDao;
    private final InterceptTagDao interceptTagDao;
    private final OutboundPhotoDao outboundPhotoDao;
    private final PushLogDao pushLogDao;
    private final ReceiverSwitchDao receiverSwitchDao;
    private final SystemUserDao systemUserDao;
    private final TagDao tagDao;
    private final WayBillDao wayBillDao;


    /**
     * The map must contain an entry for each of the nineteen DAO classes used below; a missing key
     * makes get return null, and the clone call on it throws NullPointerException. db goes to the
     * base session, and type decides what kind of entity cache every table gets.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning first means initIdentityScope acts on this session's own copy, so the entry in
        // the shared map is left unchanged and another session built from the same map gets a
        // separate cache.
        billInterceptDaoConfig = daoConfigMap.get(BillInterceptDao.class).clone();
        billInterceptDaoConfig.initIdentityScope(type);

        billInterceptSwitchDaoConfig = daoConfigMap.get(BillInterceptSwitchDao.class).clone();
        billInterceptSwitchDaoConfig.initIdentityScope(type);

        billProblemDaoConfig = daoConfigMap.get(BillProblemDao.class).clone();
        billProblemDaoConfig.initIdentityScope(type);

        billTransferDaoConfig = daoConfigMap.get(BillTransferDao.class).clone();
        billTransferDaoConfig.initIdentityScope(type);

        btDeviceDaoConfig = daoConfigMap.get(BtDeviceDao.class).clone();
        btDeviceDaoConfig.initIdentityScope(type);

        codeRuleDaoConfig = daoConfigMap.get(CodeRuleDao.class).clone();
        codeRuleDaoConfig.initIdentityScope(type);

        customBillInterceptDaoConfig = daoConfigMap.get(CustomBillInterceptDao.class).clone();
        customBillInterceptDaoConfig.initIdentityScope(type);

        customerDaoConfig = daoConfigMap.get(CustomerDao.class).clone();
        customerDaoConfig.initIdentityScope(type);

        customerTagDaoConfig = daoConfigMap.get(CustomerTagDao.class).clone();
        customerTagDaoConfig.initIdentityScope(type);

        customInterceptTagDaoConfig = daoConfigMap.get(CustomInterceptTagDao.class).clone();
        customInterceptTagDaoConfig.initIdentityScope(type);

        expressDaoConfig = daoConfigMap.get(ExpressDao.class).clone();
        expressDaoConfig.initIdentityScope(type);

        homeFunctionDaoConfig = daoConfigMap.get(HomeFunctionDao.class).clone();
        homeFunctionDaoConfig.initIdentityScope(type);

        interceptTagDaoConfig = daoConfigMap.get(InterceptTagDao.class).clone();
        interceptTagDaoConfig.initIdentityScope(type);

        outboundPhotoDaoConfig = daoConfigMap.get(OutboundPhotoDao.class).clone();
        outboundPhotoDaoConfig.initIdentityScope(type);

        pushLogDaoConfig = daoConfigMap.get(PushLogDao.class).clone();
        pushLogDaoConfig.initIdentityScope(type);

        receiverSwitchDaoConfig = daoConfigMap.get(ReceiverSwitchDao.class).clone();
        receiverSwitchDaoConfig.initIdentityScope(type);

        systemUserDaoConfig = daoConfigMap.get(SystemUserDao.class).clone();
        systemUserDaoConfig.initIdentityScope(type);

        tagDaoConfig = daoConfigMap.get(TagDao.class).clone();
        tagDaoConfig.initIdentityScope(type);

        wayBillDaoConfig = daoConfigMap.get(WayBillDao.class).clone();
        wayBillDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope, because the greenDAO
        // base DAO takes the scope from its config when it is constructed; moving these lines
        // above the config setup would leave each DAO without its cache.
        billInterceptDao = new BillInterceptDao(billInterceptDaoConfig, this);
        billInterceptSwitchDao = new BillInterceptSwitchDao(billInterceptSwitchDaoConfig, this);
        billProblemDao = new BillProblemDao(billProblemDaoConfig, this);
        billTransferDao = new BillTransferDao(billTransferDaoConfig, this);
        btDeviceDao = new BtDeviceDao(btDeviceDaoConfig, this);
        codeRuleDao = new CodeRuleDao(codeRuleDaoConfig, this);
        customBillInterceptDao = new CustomBillInterceptDao(customBillInterceptDaoConfig, this);
        customerDao = new CustomerDao(customerDaoConfig, this);
        customerTagDao = new CustomerTagDao(customerTagDaoConfig, this);
        customInterceptTagDao = new CustomInterceptTagDao(customInterceptTagDaoConfig, this);
        expressDao = new ExpressDao(expressDaoConfig, this);
        homeFunctionDao = new HomeFunctionDao(homeFunctionDaoConfig, this);
        interceptTagDao = new InterceptTagDao(interceptTagDaoConfig, this);
        outboundPhotoDao = new OutboundPhotoDao(outboundPhotoDaoConfig, this);
        pushLogDao = new PushLogDao(pushLogDaoConfig, this);
        receiverSwitchDao = new ReceiverSwitchDao(receiverSwitchDaoConfig, this);
        systemUserDao = new SystemUserDao(systemUserDaoConfig, this);
        tagDao = new TagDao(tagDaoConfig, this);
        wayBillDao = new WayBillDao(wayBillDaoConfig, this);

        // Registration maps each entity class to its DAO in the base session. This is how
        // session-level calls given only an entity or an entity class, such as insert or load,
        // find the right table; an entity class not registered here has no DAO the session can
        // find.
        registerDao(BillIntercept.class, billInterceptDao);
        registerDao(BillInterceptSwitch.class, billInterceptSwitchDao);
        registerDao(BillProblem.class, billProblemDao);
        registerDao(BillTransfer.class, billTransferDao);
        registerDao(BtDevice.class, btDeviceDao);
        registerDao(CodeRule.class, codeRuleDao);
        registerDao(CustomBillIntercept.class, customBillInterceptDao);
        registerDao(Customer.class, customerDao);
        registerDao(CustomerTag.class, customerTagDao);
        registerDao(CustomInterceptTag.class, customInterceptTagDao);
        registerDao(Express.class, expressDao);
        registerDao(HomeFunction.class, homeFunctionDao);
        registerDao(InterceptTag.class, interceptTagDao);
        registerDao(OutboundPhoto.class, outboundPhotoDao);
        registerDao(PushLog.class, pushLogDao);
        registerDao(ReceiverSwitch.class, receiverSwitchDao);
        registerDao(SystemUser.class, systemUserDao);
        registerDao(Tag.class, tagDao);
        registerDao(WayBill.class, wayBillDao);
    }

    /**
     * 清除数据库缓存
     */
    public void clear() {
        // Empties the entity cache of every table without touching the rows stored in the
        // database, so later loads read the rows again instead of returning objects cached
        // earlier. All nineteen configs are cleared; a table added to the constructor must also be
        // added here, or its cache would survive clear().
        billInterceptDaoConfig.clearIdentityScope();
        billInterceptSwitchDaoConfig.clearIdentityScope();
        billProblemDaoConfig.clearIdentityScope();
        billTransferDaoConfig.clearIdentityScope();
        btDeviceDaoConfig.clearIdentityScope();
        codeRuleDaoConfig.clearIdentityScope();
        customBillInterceptDaoConfig.clearIdentityScope();
        customerDaoConfig.clearIdentityScope();
        customerTagDaoConfig.clearIdentityScope();
        customInterceptTagDaoConfig.clearIdentityScope();
        expressDaoConfig.clearIdentityScope();
        homeFunctionDaoConfig.clearIdentityScope();
        interceptTagDaoConfig.clearIdentityScope();
        outboundPhotoDaoConfig.clearIdentityScope();
        pushLogDaoConfig.clearIdentityScope();
        receiverSwitchDaoConfig.clearIdentityScope();
        systemUserDaoConfig.clearIdentityScope();
        tagDaoConfig.clearIdentityScope();
        wayBillDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor, so all callers share that
     * instance together with its table's cache.
     */
    public BillInterceptDao getBillInterceptDao() {
        return billInterceptDao;
    }

    public BillInterceptSwitchDao getBillInterceptSwitchDao() {
        return billInterceptSwitchDao;
    }

    public BillProblemDao getBillProblemDao() {
        return billProblemDao;
    }

    public BillTransferDao getBillTransferDao() {
        return billTransferDao;
    }

    public BtDeviceDao getBtDeviceDao() {
        return btDeviceDao;
    }

    public CodeRuleDao getCodeRuleDao() {
        return codeRuleDao;
    }

    public CustomBillInterceptDao getCustomBillInterceptDao() {
        return customBillInterceptDao;
    }

    public CustomerDao getCustomerDao() {
        return customerDao;
    }

    public CustomerTagDao getCustomerTagDao() {
        return customerTagDao;
    }

    public CustomInterceptTagDao getCustomInterceptTagDao() {
        return customInterceptTagDao;
    }

    public ExpressDao getExpressDao() {
        return expressDao;
    }

    public HomeFunctionDao getHomeFunctionDao() {
        return homeFunctionDao;
    }

    public InterceptTagDao getInterceptTagDao() {
        return interceptTagDao;
    }

    public OutboundPhotoDao getOutboundPhotoDao() {
        return outboundPhotoDao;
    }

    public PushLogDao getPushLogDao() {
        return pushLogDao;
    }

    public ReceiverSwitchDao getReceiverSwitchDao() {
        return receiverSwitchDao;
    }

    public SystemUserDao getSystemUserDao() {
        return systemUserDao;
    }

    public TagDao getTagDao() {
        return tagDao;
    }

    public WayBillDao getWayBillDao() {
        return wayBillDao;
    }
}
