/*
 * Response listing appointments, each holding its id and a list of WaybillListItemResModel goods
 * next to a WeChat avatar and nickname.
 */
package com.ixvoro.android.laiqu.model.response;

import java.util.List;

public class AppointmentListResModel {

    public List<AppointmentList> appointmentList;

    /**
     * One appointment entry; its goods reuse the waybill list item model instead of a type of
     * their own.
     */
    public static class AppointmentList {
        /**
         * 预约id
         */
        public String appointmentId;

        /**
         * 预约列表
         */
        public List<WaybillListItemResModel> goodsList;

        /**
         * 微信头像
         */
        public String wxAvatar;

        /**
         * 微信昵称
         */
        public String wxNickname;
    }

}
