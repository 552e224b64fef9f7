/*
 * Refreshes the local copies of the account's user, site and reference data by chaining
 * asynchronous requests. Each success or error callback starts the next request, so only one is in
 * flight at a time. Most steps replace a whole local table or preference with the response, while
 * the customer-care steps form a sub-chain that leaves at its first error. The only shared state
 * is syncFailed, set by onStepFailed and read and cleared by finishSync. Site info must be stored
 * before the express and rule steps, because getSiteCode tags their rows with the stored site
 * code.
 */
package com.ixvoro.android.laiqu.ui.base.status;

import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback;
import com.ixvoro.android.laiqu.base.config.SPConfig2;
import com.ixvoro.android.laiqu.base.greendao.DaoManager;
import com.ixvoro.android.laiqu.base.greendao.entity.CodeRule;
import com.ixvoro.android.laiqu.base.greendao.entity.Express;
import com.ixvoro.android.laiqu.base.greendao.entity.HomeFunction;
import com.ixvoro.android.laiqu.base.greendao.entity.InterceptTag;
import com.ixvoro.android.laiqu.base.log.AppLog;
import com.ixvoro.android.laiqu.base.model.ProblemTypeModel;
import com.ixvoro.android.laiqu.base.model.SiteInfo;
import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.model.request.BaseSyncReqModel;
import com.ixvoro.android.laiqu.model.request.ServiceSiteInfoResModel;
import com.ixvoro.android.laiqu.model.request.SyncHomeFunctionReqModel;
import com.ixvoro.android.laiqu.model.response.CodeRuleResModel;
import com.ixvoro.android.laiqu.model.response.ReturnTypeResModel;
import com.ixvoro.android.laiqu.model.response.SyncExpressResModel;
import com.ixvoro.android.laiqu.model.response.customercare.CareSyncCustomerResModel;
import com.ixvoro.android.laiqu.model.response.customercare.CareSyncCustomerTagResModel;
import com.ixvoro.android.laiqu.model.response.customercare.CareSyncSysUserResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Syncs the account's basic data from the server into local storage, one step after the other:
 * syncUserInfo, syncSiteInfo, syncExpressCompany, syncRuleCode, syncExceptionType,
 * syncProblemType, syncCustomerCare, syncWarehouseIntercept, syncOther. A failed step is logged
 * and the next one still runs; at the end onSyncSuccess, or onSyncFailed when a step failed.
 * Without a chosen site the chain stops at checkSiteSelect. Subclasses override a step to show its progress and then call super.
 */
public class BaseStatusPresenter<V extends StatusContract.IStatusView> extends BasePresenter<V>
        implements StatusContract.IStatusPresenter {
    /**
     * True once any step of the current run has failed; finishSync resets it, so each run starts
     * clean.
     */
    private boolean syncFailed;

    public BaseStatusPresenter(V view) {
        super(view);
    }

    /**
     * Call this once per run: a second call before the chain ends would start a parallel chain
     * sharing syncFailed.
     */
    @Override
    public void syncBasicData() {
        syncUserInfo();
    }

    public void syncUserInfo() {
        apiClient.getUserInfo(new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Stored first because syncExpressCompany reads the user id from AccountUtil.
                AccountUtil.getInstance().saveUserInfo(userInfo);
                syncSiteInfo();
            }

            @Override
            public void onError(NetException e) {
                onStepFailed("syncUserInfo", e);
                syncSiteInfo();
            }
        });
    }

    public void syncSiteInfo() {
        // The stored site, not the fresh user info, decides which site is refreshed. Without a
        // stored site the chain ends here through checkSiteSelect, and the remaining steps never
        // run.
        SiteInfo current = AccountUtil.getInstance().getSiteInfo();
        if (current == null) {
            checkSiteSelect();
            return;
        }
        apiClient.getServiceSiteInfo(new ServiceSiteInfoResModel(current.serviceProvideCode, current.serviceSiteCode),
                new ResultCallback<SiteInfo>() {
                    @Override
                    public void onSuccess(SiteInfo siteInfo) {
                        // Saved before syncExpressCompany because getSiteCode reads this stored
                        // info to tag express and rule rows.
                        AccountUtil.getInstance().saveSiteInfo(siteInfo);
                        syncExpressCompany();
                    }

                    @Override
                    public void onError(NetException e) {
                        onStepFailed("syncSiteInfo", e);
                        syncExpressCompany();
                    }
                });
    }

    public void syncExpressCompany() {
        apiClient.syncExpress(new BaseSyncReqModel(0), new ResultCallback<SyncExpressResModel>() {
            @Override
            public void onSuccess(SyncExpressResModel resModel) {
                // A null response or list gives an empty list, and the table is still cleared
                // below, so the local express table ends up empty.
                List<Express> expresses = new ArrayList<>();
                if (resModel != null && resModel.expressList != null) {
                    for (SyncExpressResModel.InnerExpress innerExpress : resModel.expressList) {
                        Express express = new Express();
                        innerExpress.transform2DbExpress(express);
                        express.siteCode = getSiteCode();
                        // Each row is tagged with the current site code and user id, e.g. three
                        // companies from the server become three rows carrying those two values.
                        express.userId = AccountUtil.getInstance().getUserId();
                        expresses.add(express);
                    }
                }
                // deleteAll removes every row, whatever its site, and then the new rows go in
                // within one transaction, so the table mirrors the last response.
                DaoManager.getDaoSession().getExpressDao().deleteAll();
                DaoManager.getDaoSession().getExpressDao().insertInTx(expresses);
                syncRuleCode();
            }

            @Override
            public void onError(NetException e) {
                onStepFailed("syncExpressCompany", e);
                syncRuleCode();
            }
        });
    }

    public void syncRuleCode() {
        apiClient.getCodeRules(new ResultCallback<List<CodeRuleResModel>>() {
            @Override
            public void onSuccess(List<CodeRuleResModel> rules) {
                List<CodeRule> codeRules = new ArrayList<>();
                if (rules != null) {
                    for (CodeRuleResModel rule : rules) {
                        CodeRule codeRule = new CodeRule();
                        codeRule.siteCode = getSiteCode();
                        codeRule.name = rule.name;
                        // Server keys are renamed, e.g. "phone" is stored as "rulePhone"; unknown
                        // keys are kept as they are.
                        codeRule.key = toLocalRuleKey(rule.key);
                        codeRule.useSeparator = rule.useSeparator;
                        codeRule.isSelect = rule.isSelect;
                        codeRules.add(codeRule);
                    }
                }
                // The same full replacement as the express table; a null list leaves the rule
                // table empty.
                DaoManager.getDaoSession().getCodeRuleDao().deleteAll();
                DaoManager.getDaoSession().getCodeRuleDao().insertInTx(codeRules);
                syncExceptionType();
            }

            @Override
            public void onError(NetException e) {
                onStepFailed("syncRuleCode", e);
                syncExceptionType();
            }
        });
    }

    public void syncExceptionType() {
        apiClient.getReturnType(new ResultCallback<ReturnTypeResModel>() {
            @Override
            public void onSuccess(ReturnTypeResModel resModel) {
                // A null response passes null to setReturnTypes instead of skipping the call.
                SPConfig2.getInstance().setReturnTypes(resModel == null ? null : resModel.rejectList);
                syncProblemType();
            }

            @Override
            public void onError(NetException e) {
                onStepFailed("syncExceptionType", e);
                syncProblemType();
            }
        });
    }

    public void syncProblemType() {
        apiClient.getProblemTypes(new ResultCallback<List<ProblemTypeModel>>() {
            @Override
            public void onSuccess(List<ProblemTypeModel> problemTypes) {
                // Stored as received, null included.
                SPConfig2.getInstance().setProblemTypes(problemTypes);
                syncCustomerCare();
            }

            @Override
            public void onError(NetException e) {
                onStepFailed("syncProblemType", e);
                syncCustomerCare();
            }
        });
    }

    /**
     * Staff, customers and customer tags of the customer-care feature, fetched in full.
     */
    public void syncCustomerCare() {
        // First of three requests; unlike the express step, a null response or null data leaves
        // the existing table untouched.
        apiClient.syncCareSysUser(new BaseSyncReqModel(0), new ResultCallback<CareSyncSysUserResModel>() {
            @Override
            public void onSuccess(CareSyncSysUserResModel resModel) {
                if (resModel != null && resModel.data != null) {
                    DaoManager.getDaoSession().getSystemUserDao().deleteAll();
                    DaoManager.getDaoSession().getSystemUserDao().insertInTx(resModel.data);
                }
                syncCareCustomers();
            }

            @Override
            public void onError(NetException e) {
                onStepFailed("syncCustomerCare", e);
                // An error in any of the three customer-care requests skips the rest of them and
                // jumps to syncWarehouseIntercept, and it is always logged under the one step name
                // syncCustomerCare.
                syncWarehouseIntercept();
            }
        });
    }

    /**
     * Second customer-care request, reached only after the first one succeeded.
     */
    private void syncCareCustomers() {
        apiClient.syncCareCustomer(new BaseSyncReqModel(0), new ResultCallback<CareSyncCustomerResModel>() {
            @Override
            public void onSuccess(CareSyncCustomerResModel resModel) {
                if (resModel != null && resModel.data != null) {
                    DaoManager.getDaoSession().getCustomerDao().deleteAll();
                    DaoManager.getDaoSession().getCustomerDao().insertInTx(resModel.data);
                }
                syncCareCustomerTags();
            }

            @Override
            public void onError(NetException e) {
                onStepFailed("syncCustomerCare", e);
                syncWarehouseIntercept();
            }
        });
    }

    /**
     * Last customer-care request; both of its outcomes continue to syncWarehouseIntercept.
     */
    private void syncCareCustomerTags() {
        apiClient.syncCareCustomerTag(new BaseSyncReqModel(0), new ResultCallback<CareSyncCustomerTagResModel>() {
            @Override
            public void onSuccess(CareSyncCustomerTagResModel resModel) {
                if (resModel != null && resModel.data != null) {
                    DaoManager.getDaoSession().getCustomerTagDao().deleteAll();
                    DaoManager.getDaoSession().getCustomerTagDao().insertInTx(resModel.data);
                }
                syncWarehouseIntercept();
            }

            @Override
            public void onError(NetException e) {
                onStepFailed("syncCustomerCare", e);
                syncWarehouseIntercept();
            }
        });
    }

    public void syncWarehouseIntercept() {
        apiClient.getInterceptTags(new ResultCallback<List<InterceptTag>>() {
            @Override
            public void onSuccess(List<InterceptTag> tags) {
                // Cleared before the null check, so a null response leaves no intercept tags
                // stored.
                DaoManager.getDaoSession().getInterceptTagDao().deleteAll();
                if (tags != null) {
                    DaoManager.getDaoSession().getInterceptTagDao().insertInTx(tags);
                }
                syncOther();
            }

            @Override
            public void onError(NetException e) {
                onStepFailed("syncWarehouseIntercept", e);
                syncOther();
            }
        });
    }

    /**
     * The home page's functions.
     */
    public void syncOther() {
        apiClient.syncHomeFunctions(new SyncHomeFunctionReqModel(), new ResultCallback<List<HomeFunction>>() {
            @Override
            public void onSuccess(List<HomeFunction> functions) {
                // As with the intercept tags, a null response empties the home function table.
                DaoManager.getDaoSession().getHomeFunctionDao().deleteAll();
                if (functions != null) {
                    DaoManager.getDaoSession().getHomeFunctionDao().insertInTx(functions);
                }
                // Last step; finishSync chooses between onSyncSuccess and onSyncFailed.
                finishSync();
            }

            @Override
            public void onError(NetException e) {
                onStepFailed("syncOther", e);
                finishSync();
            }
        });
    }

    /**
     * No site is chosen, so the site's data cannot be synced: by default the sync ends as failed.
     */
    public void checkSiteSelect() {
        // No exception exists here, so the log reads "syncSiteInfo: null". An override that does
        // not call super fires neither onSyncSuccess nor onSyncFailed.
        onStepFailed("syncSiteInfo", null);
        finishSync();
    }

    /**
     * Every step has run and all succeeded.
     */
    public void onSyncSuccess() {
    }

    /**
     * Every step has run and at least one failed. The data of the steps that succeeded is stored,
     * so by default the sync ends as onSyncSuccess does.
     */
    public void onSyncFailed() {
        // Overriding onSyncSuccess therefore also changes what a failed run does, unless
        // onSyncFailed is overridden too.
        onSyncSuccess();
    }

    private void finishSync() {
        // The flag is cleared before the callbacks run, so a callback that starts syncBasicData
        // again begins with a clean flag.
        boolean failed = syncFailed;
        syncFailed = false;
        if (failed) {
            onSyncFailed();
        } else {
            onSyncSuccess();
        }
    }

    private void onStepFailed(String step, NetException e) {
        // e is null when this is called from checkSiteSelect; string concatenation then prints
        // "null" rather than throwing.
        syncFailed = true;
        AppLog.error("BaseStatusPresenter", step + ": " + e);
    }

    /**
     * The server's rule key as the local key that UpdateCodeRuleReqModel maps back, e.g.
     * "shelfIncrease" is stored as "ruleAutoIncrease".
     */
    private static String toLocalRuleKey(String key) {
        // A missing key stays null.
        if (key == null) {
            return null;
        }
        switch (key) {
            case "billCode":
                return "ruleBillCode";
            case "shelfIncrease":
                return "ruleAutoIncrease";
            case "increase":
                return "ruleOnlyIncrease";
            case "phone":
                return "rulePhone";
            case "dateIncrease":
                return "ruleDateIncrease";
            case "dateIncreaseWithShelf":
                return "ruleDateShelfIncrease";
            default:
                // Keys outside the table, including ones already in local form, pass through
                // unchanged.
                return key;
        }
    }

    private String getSiteCode() {
        // Read on each call, so rows get the site saved at that moment; null when no site is
        // stored.
        SiteInfo siteInfo = AccountUtil.getInstance().getSiteInfo();
        return siteInfo == null ? null : siteInfo.serviceSiteCode;
    }
}
