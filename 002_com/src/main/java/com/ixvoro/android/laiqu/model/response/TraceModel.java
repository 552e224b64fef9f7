/*
 * Holds one tracking step: time, place, scan type and remark, with a readable toString.
 */
package com.ixvoro.android.laiqu.model.response;

public class TraceModel {
    //    accetpTime":"2016-03-10 22:49:27","acceptAddress":"列车09车","remark":"已从韶关发往新乔"
    public String acceptTime;
    public String acceptAddress;
    public String scanType;
    public String remark;

    /**
     * Builds a debug string. For example, time "t", address "a", type "s" and remark "r" give
     * Trace{acceptTime='t', acceptAddress='a', scanType='s', remark='r'}.
     */
    @Override
    public String toString() {
        return "Trace{" +
                "acceptTime='" + acceptTime + '\'' +
                ", acceptAddress='" + acceptAddress + '\'' +
                ", scanType='" + scanType + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
