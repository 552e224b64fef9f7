/*
 * Request naming a single appointment id; the empty constructor leaves the id null until it is
 * assigned.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 描述 删除派件管家请求model
 */

public class AppointmentDeleteReqModel {

    public AppointmentDeleteReqModel() {
    }

    public AppointmentDeleteReqModel(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String appointmentId;
}
