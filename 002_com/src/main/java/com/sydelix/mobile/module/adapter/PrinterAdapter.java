/*
 * Binds each Printer to one row of a BaseQuickAdapter list, showing the machine code and name, an
 * online or offline status with its colour, a time line, a report row and a WiFi row. The
 * printer's online flag picks which texts, colours and visibilities are applied. A permission
 * check on the printer decides the visibility of the row that shows the WiFi SSID and password.
 */
package com.sydelix.mobile.module.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydelix.logistics.mobile.protocol.entity.Printer;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.common.DateUtil;
import com.sydelix.mobile.module.utils.PermissionUtils;
import com.sydelix.mobile.module.utils.StringUtils;

public class PrinterAdapter extends BaseQuickAdapter<Printer, BaseViewHolder> {
    public PrinterAdapter() {
        super(R.layout.view_printer_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Printer item) {
        if (item != null) {
            helper.setText(R.id.printer_code_tv, StringUtils.getString(item.getMachineCode()));
            helper.setText(R.id.printer_name_tv, StringUtils.getString(item.getMachineName()));
            // 是否在线
            if (item.isOnLine()) {
                // Each branch sets the status text, colour, time label and background, so a
                // recycled row never keeps the look of the other state.
                helper.setText(R.id.printer_status_tv, "在线");
                helper.setTextColor(R.id.printer_status_tv, Color.parseColor("#00cc00"));
                helper.setText(R.id.printer_time_dec_tv, "在线时长：");
                helper.setText(R.id.printer_time_tv, StringUtils.getString(item.getOnlineTime()));
                helper.setGone(R.id.printer_report_ll, true);
                // The report text is only written for online printers; offline rows pass false for
                // the report row and leave its text as it was.
                helper.setText(R.id.printer_report_tv, StringUtils.getString(item.getReport()));
                helper.setBackgroundColor(R.id.view_printer_ll, Color.WHITE);
            } else {
                helper.setText(R.id.printer_status_tv, "离线");
                helper.setTextColor(R.id.printer_status_tv, Color.parseColor("#ff0000"));
                helper.setText(R.id.printer_time_dec_tv, "上次在线：");
                helper.setText(R.id.printer_time_tv, DateUtil.toString(item.getLastHart()));
                helper.setGone(R.id.printer_report_ll, false);
                helper.setBackgroundColor(R.id.view_printer_ll, Color.LTGRAY);
            }
            // 是否提示修改WiFi
            helper.setGone(R.id.printer_wifi_ll, PermissionUtils.isWifiPermission(mContext, item));
            helper.setText(R.id.printer_wifi_tv, StringUtils.getString(item.getWifiSsid()) + "/" + StringUtils.getString(item.getWifiPassword()));
        }
    }

}
