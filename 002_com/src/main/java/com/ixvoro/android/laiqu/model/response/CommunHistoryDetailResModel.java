/*
 * Communication history for one bill: shelf, express, receiver, status and virtual-number info,
 * followed by a list of details for each message.
 */
package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class CommunHistoryDetailResModel {

    public String shelfName;
    public String shelfNumber;
    public String billCode;
    public String expressName;
    public String expressCode;
    public String receiverPhone;
    public String statusCode;
    public String statusName;
    public int virtualBill; //0无号码 1无绑定 2已绑定
    public String virtualNumber;
    public List<detailData> details;

    /**
     * One sent message with its type, template, result, counts and send time; isPlay is local
     * state that Jackson skips because of JsonIgnore.
     */
    public static class detailData {
        public String messageType; // TEXT 发送的文字内容, AUDIO 发送的语音tts内容, AUDIO_FILE 发送的音频文件内容
        public long recordId; //消息记录id
        public String batchSeq; //消息batchSeq
        public Long templateId;
        public String templateType; //模板类型 LAIQU==> 自定义, SYSTEM ==> 系统配置
        public String templateName;
        public int messageResult; //1成功
        public int smsCount;
        public int duration;
        public String failInfo; //失败原因
        public String templateContent; //模板内容
        public String sendTime;
        public int templateCount;
        @JsonIgnore
        public boolean isPlay;//是否播放

        /**
         * Returns an empty string instead of null, so callers can compare or join batchSeq without
         * a null check.
         */
        public String getBatchSeq() {
            return this.batchSeq == null ? "" : this.batchSeq;
        }
    }

}
