/*
 * Holds the title, body, button texts and notice flag a real-name certification dialog shows, and
 * maps a type key to a filled-in instance. getModel builds a new model for each of eight keys,
 * "false1" to "false4" and "true1" to "true4". For the keys ending in 2, 3 and 4, hasAllDelivery
 * chooses between two variants. Some variants put leftDay into HTML markup and parse it with
 * Html.fromHtml, which is why content is a CharSequence rather than a String. Any other key
 * returns the receiver unchanged.
 */
package com.ixvoro.android.laiqu.model.view

import android.text.Html

/**
 * 实名认证弹框model
 */
class CertificateDialogModel(var type: String,//弹框类型
                             var title: String,//弹框标题
                             var content: CharSequence,//弹框内容
                             var showNotice: Boolean,//是否显示提示
                             var txtPosButton: String,//确认按钮的文字内容
                             var txtNegButton: String) {//取消按钮的文字内容

    /**
     * Empty strings and false are the starting point that every getModel branch overwrites inside
     * apply.
     */
    constructor() : this("", "", "", false, "", "")

    // false*：需联系店主认证；true*：可自行去认证。未知类型返回自身
    fun getModel(type: String,
                 leftDay: Int,
                 hasAllDelivery: Boolean): CertificateDialogModel {
        // For a key no branch matches, such as "true5" or "", this captured receiver is returned
        // and no model is created.
        val baseModel = this
        when (type) {
            "false1" -> return CertificateDialogModel().apply {
                // The explicit this targets the new model's property, because the bare name type
                // resolves to the function parameter.
                this.type = type
                title = "实名认证"
                content = "未完成认证的服务点将无法进行入库操作，\n请先联系店主进行实名认证。"
                txtPosButton = ""
                txtNegButton = "知道了"
                showNotice = false
            }
            "false2" -> return if (hasAllDelivery) CertificateDialogModel().apply {
                this.type = type
                content = Html.fromHtml("请尽快联系店主完成实名认证-<font color=\"#d13d38\">【服务点形象认证】</font>。<br/>以免影响服务点的入库操作。")
                title = "实名认证"
                txtPosButton = ""
                txtNegButton = "知道了"
                showNotice = false
            } else CertificateDialogModel().apply {
                // %d takes leftDay as given, so leftDay = 7 yields "7天" inside the red font tag
                // before Html.fromHtml parses it.
                val tempText = String.format("请尽快联系店主完成实名认证-<font color=\"#d13d38\">【服务点形象认证】</font>。<br/><font color=\"#d13d38\">%d天</font>后还未完成认证的服务点将无法进行入库操作。", leftDay)
                this.type = type
                content = Html.fromHtml(tempText)
                title = "实名认证"
                txtPosButton = ""
                txtNegButton = "知道了"
                showNotice = true
            }
            "false3" -> return if (hasAllDelivery) CertificateDialogModel().apply {
                this.type = type
                title = "实名认证失败"
                content = "实名认证未通过，请联系店主修改后重新提交。"
                txtPosButton = ""
                txtNegButton = "关闭"
                showNotice = false
            } else CertificateDialogModel().apply {
                this.type = type
                title = "实名认证失败"
                content = "实名认证未通过，请联系店主修改后重新提交。\n未认证通过前无法进行入库操作。"
                txtPosButton = ""
                txtNegButton = "关闭"
                showNotice = false
            }
            "false4" -> return if (hasAllDelivery) CertificateDialogModel().apply {
                this.type = type
                title = "实名认证"
                content = "请尽快联系店主完成实名认证。\n以免影响服务点的入库操作。"
                txtPosButton = ""
                txtNegButton = "知道了"
                showNotice = false
            } else CertificateDialogModel().apply {
                this.type = type
                content = Html.fromHtml(String.format("请尽快联系店主完成实名认证。<br/><font color=\"#d13d38\">%d天</font>后还未完成认证的服务点将无法进行入库操作。", leftDay))
                title = "实名认证"
                txtPosButton = ""
                txtNegButton = "知道了"
                showNotice = true
            }
            "true1" -> return CertificateDialogModel().apply {
                this.type = type
                title = "实名认证"
                content = "未完成认证的服务点将无法进行入库操作，\n请先进行实名认证。"
                txtPosButton = "去认证"
                txtNegButton = "稍后认证"
                showNotice = false
            }
            "true2" -> return if (hasAllDelivery) CertificateDialogModel().apply {
                this.type = type
                content = Html.fromHtml("请尽快完成实名认证-<font color=\"#d13d38\">【服务点形象认证】</font>。<br/>以免影响服务点的入库操作。")
                title = "实名认证"
                txtPosButton = "去认证"
                txtNegButton = "稍后认证"
                showNotice = false
            } else CertificateDialogModel().apply {
                val tempText = String.format("请尽快完成实名认证-<font color=\"#d13d38\">【服务点形象认证】</font>。<br/><font color=\"#d13d38\">%d天</font>后还未完成认证的服务点将无法进行入库操作。", leftDay)
                this.type = type
                content = Html.fromHtml(tempText)
                title = "实名认证"
                txtPosButton = "去认证"
                txtNegButton = "稍后认证"
                showNotice = true
            }
            "true3" -> return if (hasAllDelivery) CertificateDialogModel().apply {
                this.type = type
                title = "实名认证失败"
                content = "实名认证未通过，请修改后重新提交。"
                txtPosButton = "去修改"
                txtNegButton = "关闭"
                showNotice = false
            } else CertificateDialogModel().apply {
                this.type = type
                title = "实名认证失败"
                content = "实名认证未通过，请修改后重新提交。\n未认证通过前无法进行入库操作。"
                txtPosButton = "去修改"
                txtNegButton = "关闭"
                showNotice = false
            }
            "true4" -> return if (hasAllDelivery) CertificateDialogModel().apply {
                this.type = type
                title = "实名认证"
                content = "请尽快完成实名认证。\n以免影响服务点的入库操作。"
                txtPosButton = "去认证"
                txtNegButton = "稍后认证"
                showNotice = false
            } else CertificateDialogModel().apply {
                // leftDay is not range-checked here, so 0 or a negative value is formatted exactly
                // as passed.
                val tempText = String.format("请尽快完成实名认证。<br/><font color=\"#d13d38\">%d天</font>后还未完成认证的服务点将无法进行入库操作。", leftDay)
                this.type = type
                content = Html.fromHtml(tempText)
                title = "实名认证"
                txtPosButton = "去认证"
                txtNegButton = "稍后认证"
                showNotice = true
            }
        }

        // Reached only when the when matches none of the eight keys.
        return baseModel
    }
}
