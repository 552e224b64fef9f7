/*
 * Builds a BeforeCallInfoModel from the device call log. It runs only when both call-log and
 * phone-state permissions are granted. It scans the two most recent calls for a number containing
 * rawContact and fills either the before-call or the virtual-call fields, depending on which
 * setting is enabled. Without permission, a cursor or a match, it returns an empty model.
 */
package com.ixvoro.android.laiqu.util;

import android.Manifest;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CallLog;
import android.util.Log;

import com.ixvoro.android.laiqu.base.AppConfig;
import com.ixvoro.android.laiqu.base.config.SPConfig2;
import com.ixvoro.android.laiqu.base.util.PermissionUtil;
import com.ixvoro.android.laiqu.model.request.BeforeCallInfoModel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CallLogUtil {

    public static BeforeCallInfoModel queryCallLog(ContentResolver resolver, String rawContact) {
        BeforeCallInfoModel model = new BeforeCallInfoModel();
        if (PermissionUtil.hasPermissions(AppConfig.getContext(), new String[]{Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE})) {
            Cursor cursor = resolver.query(
                    // 系统存放通话记录的uri
                    CallLog.Calls.CONTENT_URI,
                    new String[]{CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DURATION, CallLog.Calls.DATE},
                    null,
                    // 传入查询条件中的占位符的实际内容
                    null,
                    // 按通话时间从近到远排序，只取前两条
                    "date DESC");
            if (cursor != null) {
                int rows = 0;
                // rows++ is tested before moveToNext, so at most two rows are read even when the
                // log holds more, and a match on the first row ends the loop early.
                while (rows++ < 2 && cursor.moveToNext()) {
                    String number = cursor.getString(cursor
                            .getColumnIndex(CallLog.Calls.NUMBER));// 通话号码
                    // 通话类型:1为呼入,2为呼出,3为未接
                    int type = cursor
                            .getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
                    // 通话时长
                    int duration = cursor.getInt(cursor
                            .getColumnIndex(CallLog.Calls.DURATION));
                    // This is a containment test, not equality, so a stored number with extra
                    // prefix digits still matches a shorter rawContact.
                    if (number.contains(rawContact)) {
                        long date = cursor.getLong(cursor
                                .getColumnIndex(CallLog.Calls.DATE));
                        // Before-call takes precedence, and the virtual-call fields are set only
                        // when it is disabled. When both settings are off, nothing is filled, yet
                        // the loop still stops at the match.
                        if (SPConfig2.getInstance().isBeforeCallEnabled()) {
                            model.beforeCallTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(date));
                            // Status is 1 only for an outgoing call that lasted: an outgoing call
                            // of 30 seconds gives 1, while a missed call, any incoming call or a
                            // zero-duration call gives 0.
                            model.beforeCallStatus = duration <= 0 || type == CallLog.Calls.MISSED_TYPE || type == CallLog.Calls.INCOMING_TYPE ? 0 : 1;
                            model.phoneNum = number;
                        } else if (SPConfig2.getInstance().isVirtualCallEnabled()) {
                            model.virtualCallTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(date));
                            model.virtualCallStatus = duration <= 0 || type == CallLog.Calls.MISSED_TYPE || type == CallLog.Calls.INCOMING_TYPE ? 0 : 1;
                            // Commas in the number become hyphens, so "123,45" is stored as
                            // "123-45".
                            model.virtualPhoneNum = number.replace(",", "-");
                        }
                        break;
                    }
                    // Reached only for rows that did not match, because a match breaks out before
                    // this line.
                    Log.e("CallLogUtil", number + "contractType" + type + "contractDuration" + duration);
                }
                cursor.close();
            }
        }
        return model;
    }
}
