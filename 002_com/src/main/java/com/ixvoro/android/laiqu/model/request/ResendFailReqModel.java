/*
 * Describes a resend: waybills with their own message and template types and SMS id, plus a
 * top-level message type and SMS id list.
 */
package com.ixvoro.android.laiqu.model.request;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, as the nested Waybills type does, so the whole object graph can go
 * through Java serialization.
 */
public class ResendFailReqModel implements Serializable {

    public List<Waybills> waybills;

    public String messageType;

    public List<Long> smsIds;

    public static class Waybills implements Serializable {
        public String billCode;

        public String expressCode;

        public String messageType;

        public String templateType;

        public Long smsId;
    }
}
