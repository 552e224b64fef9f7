package com.ixvoro.android.laiqu.model.response;

/**
 * 业务设置查询 返回信息
 */
public class PickupNoticeResModel {
    /**
     * 是否开启取件通知(0 开启 1关闭)
     */
    public int pushSwitch;
}
