/*
 * Wraps the "config" preferences in a lazily built singleton, each method pairing one key with a
 * default: "" for strings, false for flags, 0 for times. Some keys carry a suffix (the user id, a
 * shelf name, a Bluetooth address), so one key name holds a value per owner. Objects and lists
 * pass through JsonUtils as JSON strings. Writes use apply, which updates the in-memory values at
 * once and saves to disk in the background.
 */
package com.ixvoro.android.laiqu.base.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvoro.android.laiqu.application.BaseApplication;
import com.ixvoro.android.laiqu.base.model.BtAuth;
import com.ixvoro.android.laiqu.base.model.OCRImgUploadConfig;
import com.ixvoro.android.laiqu.base.model.ProblemTypeModel;
import com.ixvoro.android.laiqu.base.model.Rejection;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.JsonUtils;

import java.util.List;

/**
 * App settings and caches kept in SharedPreferences. Account values (token, password, login type,
 * user and site) live in {@link AccountUtil}.
 */
public class SPConfig2 {
    private static final String PREF_NAME = "config";

    private static SPConfig2 instance;

    private final SharedPreferences sp;

    private SPConfig2(Context context) {
        sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPConfig2 getInstance() {
        if (instance == null) {
            instance = new SPConfig2(BaseApplication.getContext());
        }
        return instance;
    }

    /**
     * Numeric keys are stored under "key_" plus the number, so putString(3, "x") and getString(3)
     * share the entry "key_3"; none of the named keys in this class starts with "key_".
     */
    public String getString(int key) {
        return sp.getString("key_" + key, "");
    }

    public void putString(int key, String value) {
        sp.edit().putString("key_" + key, value).apply();
    }

    // site chosen for site login, kept per user

    public String getSiteLoginJson() {
        // The key uses whichever user id AccountUtil holds now: user "42" reads "site_login_42",
        // and a null id gives "site_login_null".
        return sp.getString("site_login_" + AccountUtil.getInstance().getUserId(), "");
    }

    public void saveSiteLoginJson(String json) {
        saveSiteLoginJson(AccountUtil.getInstance().getUserId(), json);
    }

    /**
     * Takes the user id explicitly, so a site can be stored for a given user rather than the
     * current one.
     */
    public void saveSiteLoginJson(String userId, String json) {
        sp.edit().putString("site_login_" + userId, json).apply();
    }

    public boolean isAgreementAccepted() {
        return sp.getBoolean("agreement_accepted", false);
    }

    public void setAgreementAccepted(boolean accepted) {
        sp.edit().putBoolean("agreement_accepted", accepted).apply();
    }

    public void setRelogin(boolean relogin) {
        sp.edit().putBoolean("relogin", relogin).apply();
    }

    public void setSiteVerified(boolean verified) {
        sp.edit().putBoolean("site_verified", verified).apply();
    }

    // shelf numbering: per shelf, date-increasing and only-increasing

    public void setShelfNum(String shelfName, int num) {
        // Shelf values are kept per shelf name: shelf "A" uses "shelf_num_A" and
        // "shelf_batch_time_A", and the date variants put "date_" in front.
        sp.edit().putInt("shelf_num_" + shelfName, num).apply();
    }

    public void setShelfBatchTime(String shelfName, long batchTime) {
        sp.edit().putLong("shelf_batch_time_" + shelfName, batchTime).apply();
    }

    public void setDateShelfNum(String shelfName, int num) {
        sp.edit().putInt("date_shelf_num_" + shelfName, num).apply();
    }

    public void setDateShelfBatchTime(String shelfName, long batchTime) {
        sp.edit().putLong("date_shelf_batch_time_" + shelfName, batchTime).apply();
    }

    /**
     * The date-increase and only-increase counters are single values shared by all shelves.
     */
    public void setDateIncreaseShelfNum(int num) {
        sp.edit().putInt("date_increase_shelf_num", num).apply();
    }

    public void setDateIncreaseBatchTime(long batchTime) {
        sp.edit().putLong("date_increase_batch_time", batchTime).apply();
    }

    public void setOnlyIncreaseShelfNum(int num) {
        sp.edit().putInt("only_increase_shelf_num", num).apply();
    }

    public void setOnlyIncreaseBatchTime(long batchTime) {
        sp.edit().putLong("only_increase_batch_time", batchTime).apply();
    }

    public boolean getScanModeSetting() {
        return sp.getBoolean("scan_mode_setting", false);
    }

    public String getReturnHousePhone() {
        return sp.getString("return_house_phone", "");
    }

    public OCRImgUploadConfig getOcrImgUploadConfig() {
        // Read with a null default, so a missing entry hands null to JsonUtils.fromJson and the
        // result is whatever that gives for null.
        return JsonUtils.fromJson(sp.getString("ocr_img_upload_config", null), OCRImgUploadConfig.class);
    }

    public BtAuth getAuth(String address) {
        // One authorization per device address, stored under "bt_auth_" plus the address.
        return JsonUtils.fromJson(sp.getString("bt_auth_" + address, null), BtAuth.class);
    }

    public void setProblemTypes(List<ProblemTypeModel> problemTypes) {
        // The list is saved as one JSON string from JsonUtils.toJson and replaces the previous
        // list whole.
        sp.edit().putString("problem_types", JsonUtils.toJson(problemTypes)).apply();
    }

    public void setReturnTypes(List<Rejection> returnTypes) {
        sp.edit().putString("return_types", JsonUtils.toJson(returnTypes)).apply();
    }

    public String getScanRateJson() {
        return sp.getString("scan_rate_json", "");
    }

    public void setLocationArea(String area) {
        sp.edit().putString("location_area", area).apply();
    }

    // call settings

    public boolean isBeforeCallEnabled() {
        return sp.getBoolean("before_call_enabled", false);
    }

    public boolean isVirtualCallEnabled() {
        return sp.getBoolean("virtual_call_enabled", false);
    }

    public boolean isSecretPhoneEnabled() {
        return sp.getBoolean("secret_phone_enabled", false);
    }

    public boolean isSecretPhoneSwitchUploaded() {
        return sp.getBoolean("secret_phone_switch_uploaded", false);
    }

    public void setSecretPhoneSwitchUploaded(boolean uploaded) {
        sp.edit().putBoolean("secret_phone_switch_uploaded", uploaded).apply();
    }

    public String getSpeakVolume() {
        // The volume is kept as a string and reads "7" when never set.
        return sp.getString("speak_volume", "7");
    }

    public String getTtsStatsDate() {
        return sp.getString("tts_stats_date", "");
    }

    public void setTtsStatsDate(String date) {
        sp.edit().putString("tts_stats_date", date).apply();
    }

    /**
     * 0 means no time has been stored yet.
     */
    public long getGlideCacheClearTime() {
        return sp.getLong("glide_cache_clear_time", 0L);
    }

    public void setGlideCacheClearTime(long time) {
        sp.edit().putLong("glide_cache_clear_time", time).apply();
    }

    public long getVicunaTimeStamp() {
        return sp.getLong("vicuna_time_stamp", 0L);
    }

    public void setVicunaTimeStamp(long timeStamp) {
        sp.edit().putLong("vicuna_time_stamp", timeStamp).apply();
    }

    // message templates

    public String getLastSyncDate() {
        return sp.getString("last_sync_date", "");
    }

    public void setLastSyncDate(String date) {
        sp.edit().putString("last_sync_date", date).apply();
    }

    /**
     * Empty string when no template has been cached, so callers must handle that before parsing.
     */
    public String getTemplateCache() {
        return sp.getString("template_cache", "");
    }

    public void setTemplateCache(String json) {
        sp.edit().putString("template_cache", json).apply();
    }

    public void setKeywordValues(String json) {
        sp.edit().putString("keyword_values", json).apply();
    }

    public void setKeywordDefaults(String json) {
        sp.edit().putString("keyword_defaults", json).apply();
    }

    public void setOperateTime(String operateTime) {
        sp.edit().putString("operate_time", operateTime).apply();
    }
}
