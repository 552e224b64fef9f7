/*
 * Fetches the real-name certificate status and turns it into a display code. syncStatus requests
 * the status for a type, optionally wrapped in a loading dialog, and answers the view through
 * onStatusSuccess in both callbacks, passing null on failure. getStatusType decides over the
 * model's fields, the caller's type and, for type 0 only, the last show date stored in SPConfig.
 * It always returns one of the five companion codes.
 */
package com.ixvoro.android.laiqu.ui.base.certificate

import android.text.TextUtils
import com.ixvoro.android.laiqu.api.ApiClient
import com.ixvoro.android.laiqu.base.config.SPConfig
import com.ixvoro.android.laiqu.base.log.AppLog
import com.ixvoro.android.laiqu.base.util.LoadingUtil
import com.ixvoro.android.laiqu.base.net.NetException
import com.ixvoro.android.laiqu.model.response.certificate.CertificateStatusResModel
import com.ixvoro.android.laiqu.ui.base.status.BaseStatusPresenter
import org.joda.time.DateTime

/**
 * 实名认证获取逻辑类
 */
open class SyncCertificatePresenter<T : CertificateStatusContract.StatusView>(view: T) : BaseStatusPresenter<T>(view), CertificateStatusContract.StatusPresenter {

    /**
     * The only values getStatusType returns; CODE_NOT_SHOW is the result for a null model and for
     * every case the branches below do not match.
     */
    companion object {
        /**
         * 不需要认证
         */
        private const val CODE_NOT_SHOW = 0
        /**
         * 需要认证
         */
        private const val CODE_NEED_AUTH = 1
        /**
         * 需要认证 - 但是剩余出单次数大于0
         */
        private const val CODE_SEND_LIMIT = 2
        /**
         * 下次再认证
         */
        private const val CODE_AUTH_LATER = 3
        /**
         * 认证中
         */
        private const val CODE_AUTHING = 4
    }

    /**
     * 启动
     */
    override fun start() {

    }

    /**
     * 停止
     */
    override fun stop() {

    }

    /**
     * 同步实名制认证状态
     */
    override fun syncStatus(showLoading: Boolean, type: Int) {
        // The dialog is shown and dismissed only when showLoading is true, so a silent sync makes
        // no LoadingUtil calls.
        if (showLoading) {
            LoadingUtil.show(view.viewContext, "正在同步认证状态...")
        }
        apiClient.getCertificateStatus(type, object : ApiClient.ResultCallback<CertificateStatusResModel> {
            override fun onSuccess(model: CertificateStatusResModel?) {
                if (showLoading) {
                    LoadingUtil.dismiss()
                }
                view.onStatusSuccess(model)
            }

            override fun onError(e: NetException?) {
                if (showLoading) {
                    LoadingUtil.dismiss()
                }
                AppLog.error("SyncCertificatePresenter", e.toString())
                // Failures are logged and reported as a null model, so the view cannot tell a
                // failed request from a success with a null body.
                view.onStatusSuccess(null)
            }
        })
    }

    /**
     * 认证类型,目前认证状态需要组合。单一字段显示不了真实状态。
     */
    override fun getStatusType(model: CertificateStatusResModel?, type: Int): Int {
        model?.let {
            // Only type 0 applies the reminder interval. A daysInterval of -1 always hides the
            // prompt; otherwise it stays hidden until daysInterval days after the stored
            // lastShowDate.
            if (type == 0) {
                if (it.daysInterval == -1) {
                    return CODE_NOT_SHOW
                } else {
                    //只有本地缓存没有或者时间弹窗时间+设置时间小于现在才可以
                    val sp = SPConfig.getInstance()
                    var lastShowDate = sp.lastShowDate
                    // An empty stored date means no earlier prompt was recorded, so the checks
                    // below decide.
                    if (!TextUtils.isEmpty(lastShowDate)) {
                        // Example: lastShowDate three days ago with daysInterval 7 gives a next
                        // time four days ahead, so CODE_NOT_SHOW. With daysInterval 2 that time is
                        // already past, and the later checks run.
                        val nextTime = DateTime(lastShowDate).plusDays(it.daysInterval)
                        if (nextTime.isAfterNow) {
                            return CODE_NOT_SHOW
                        }
                    }
                }
            }
            // 非实名制地区或认证状态不为0时不显示
            if (!it.certificateArea || it.certificateStatus != 0) {
                return CODE_NOT_SHOW
            }
            if (it.noAuthCanInstorage) {
                // When noAuthCanInstorage is set, types 1 and 3 never get a prompt.
                if (type == 1 || type == 3) {
                    return CODE_NOT_SHOW
                }
                // realUserStatus 4 defers to realServiceSiteStatus, where only 1 and 3 give a
                // visible code.
                when (it.realUserStatus) {
                    1, 2 -> {
                        return CODE_AUTHING
                    }
                    3 -> {
                        return CODE_AUTH_LATER
                    }
                    4 -> {
                        when (it.realServiceSiteStatus) {
                            1 -> {
                                return CODE_SEND_LIMIT
                            }
                            3 -> {
                                return CODE_AUTH_LATER
                            }
                            else -> {
                                return CODE_NOT_SHOW
                            }
                        }
                    }
                    else -> {
                        return CODE_NOT_SHOW
                    }
                }
            } else {
                // 只处理站点类型0和1
                if (it.serviceSiteType == 0 || it.serviceSiteType == 1) {
                    // Here the result depends first on realUserStatus and then on
                    // realServiceSiteStatus. dayLimit and type split the cases where sends remain.
                    when (it.realUserStatus) {
                        1 -> {
                            // 只有站点类型0在剩余出单次数大于0时区分来源
                            return if (it.serviceSiteType == 0 && it.dayLimit > 0) {
                                if (type == 0) {
                                    CODE_AUTHING
                                } else {
                                    CODE_NOT_SHOW
                                }
                            } else {
                                CODE_NEED_AUTH
                            }
                        }
                        2 -> {
                            return CODE_NEED_AUTH
                        }
                        3 -> {
                            return CODE_AUTH_LATER
                        }
                        4 -> {
                            when (it.realServiceSiteStatus) {
                                1, 2 -> {
                                    // Site status 1 or 2 with sends left shows CODE_SEND_LIMIT
                                    // only to type 0 and hides it from other types; with dayLimit
                                    // 0 or less every type gets CODE_NEED_AUTH.
                                    return if (it.dayLimit > 0) {
                                        if (type == 0) {
                                            CODE_SEND_LIMIT
                                        } else {
                                            CODE_NOT_SHOW
                                        }
                                    } else {
                                        CODE_NEED_AUTH
                                    }
                                }
                                3 -> {
                                    // Site status 3 uses the same dayLimit split, but falls back
                                    // to CODE_AUTH_LATER instead of CODE_NEED_AUTH.
                                    return if (it.dayLimit > 0) {
                                        if (type == 0) {
                                            CODE_SEND_LIMIT
                                        } else {
                                            CODE_NOT_SHOW
                                        }
                                    } else {
                                        CODE_AUTH_LATER
                                    }
                                }
                                else -> {
                                    return CODE_NOT_SHOW
                                }
                            }
                        }
                        else -> {
                            return CODE_NOT_SHOW
                        }
                    }
                } else {
                    return CODE_NOT_SHOW
                }
            }
        }
        // Reached only for a null model, since every path inside the let block returns.
        return CODE_NOT_SHOW
    }
}
