/*
 * Paged communication history with total and records counts and a list of rows, one for each sent
 * message, with shelf, bill, receiver, template and result fields.
 */
package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CommunHistoryResModel {

    public int total;
    public int records;
    public List<rowData> rows;

    public static class rowData {
        public String shelfName;
        public String shelfNumber;
        public String expressCode;
        public String expressName;
        public String billCode;
        public String receiverPhone;
        /**
         * hasFullPhone is read from the JSON key fieldB, as in the other bill models.
         */
        @JsonProperty(value = "fieldB")
        public boolean hasFullPhone;
        public String messageType; //TEXT 发送的文字内容  AUDIO 发送的语音tts内容   AUDIO_FILE 发送的音频文件内容
        /**
         * templateId is boxed, so it stays null when the JSON carries no value.
         */
        public Long templateId;
        public String templateName;
        public String templateContent;
        public int messageResult; //1: 成功   0:失败
        public int smsCount; //短信数
        public String sendTime;
        public long recordId;
        public String templateType; //模板类型 LAIQU==> 自定义，SYSTEM ==>系统模板

    }
}
