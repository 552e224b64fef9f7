/*
 * Formats recipient phone numbers in TextViews and checks template lists for the "yunhu" message
 * type. Both phone methods render the number through MoneyFormatter.formatMobile. They color it
 * with R.color.status_reject only when the viewer lacks unmasked permission and isUnmasked fails,
 * that is, when the number is null or contains '*'.
 */
package com.ixvoro.android.laiqu.util

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.ixvoro.android.laiqu.R
import com.ixvoro.android.laiqu.base.util.MoneyFormatter
import com.ixvoro.android.laiqu.model.request.InBoundReqModel
import com.ixvoro.android.laiqu.model.request.SmsSendReqModel

/**
 * Helpers for rendering recipient phone numbers and detecting yunhu templates.
 */
object MessageTextHelper {

    /** 明文判定：非 null 且不含 '*'。 */
    @JvmStatic
    fun isUnmasked(phone: String?): Boolean = phone != null && !phone.contains('*')

    /**
     * Recipient-phone text. 无权用户且号码已脱敏（或为 null）时整串标红；
     * 其余情况使用 normalColor。
     */
    @JvmStatic
    fun setColoredPhone(textView: TextView, phone: String?, hasUnmaskedPermission: Boolean, normalColor: String) {
        // normalColor must be a string Color.parseColor accepts, such as "#333333", and it is
        // parsed only on the normal branch.
        textView.setTextColor(
            if (hasUnmaskedPermission || isUnmasked(phone)) {
                Color.parseColor(normalColor)
            } else {
                textView.context.resources.getColor(R.color.status_reject)
            },
        )
        textView.text = MoneyFormatter.formatMobile(phone)
    }

    @JvmStatic
    fun highlightSecretPhone(textView: TextView, content: String?, phoneNumber: String?, hasUnmaskedPermission: Boolean) {
        // On blank input the TextView keeps whatever text it already had.
        if (content.isNullOrEmpty() || phoneNumber.isNullOrBlank()) {
            return
        }
        val secretPhone = MoneyFormatter.formatMobile(phoneNumber)
        // Every occurrence of phoneNumber in content is replaced by its formatted form.
        val textStr = content.replace(phoneNumber, secretPhone)
        val span = SpannableStringBuilder(textStr)
        // 无权用户下，脱敏号整段标红；位置在原始 content 中查找
        if (!hasUnmaskedPermission && !isUnmasked(phoneNumber)) {
            val start = content.indexOf(secretPhone)
            val end = start + secretPhone.length
            if (start >= 0) {
                // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted later right at end takes the red
                // color, but text inserted at start does not.
                span.setSpan(ForegroundColorSpan(textView.context.resources.getColor(R.color.status_reject)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        textView.text = span
    }

    @JvmStatic
    fun hasYunhuStoreTemplate(templateList: List<InBoundReqModel.StoreGoodsTemplate>): Boolean {
        // TextUtils.equals accepts a null messageType, so such entries simply don't match, and an
        // empty list gives false.
        return templateList.any {
            TextUtils.equals(it.messageType, "yunhu")
        }
    }

    @JvmStatic
    fun hasYunhuSmsTemplate(templateList: List<SmsSendReqModel.SendSmsTemplate>): Boolean {
        return templateList.any {
            TextUtils.equals(it.messageType, "yunhu")
        }
    }
}
