/*
 * Turns the voice prompt named by code off with 0 or on with 1.
 */
package com.ixvoro.android.laiqu.model.request;

public class VoiceSwitchModel {
    /*
    0关 1 开
     */
    public int status;
    /*
     E.g."REGISTER_SITE_SUCC","VOICE_RECEIVE_TEXT_"
     */
    public String code;
}
