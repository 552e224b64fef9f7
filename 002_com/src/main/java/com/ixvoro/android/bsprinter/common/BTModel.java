package com.ixvoro.android.bsprinter.common;

import android.text.TextUtils;

/**
 * <p>
 * 光电打印机型号枚举
 */
public enum BTModel {

    HM_A300("HM-A300", "汉印A300", "CPCL"),
    HM_A300_12C4("HM-A300-12C4", "汉印A300-12C4", "CPCL"),
    JLP_352("JLP352","济强JLP352", "JLP352"),
    XT4131A("XT4131A","芝柯XT4131A", "XT413");

    //<editor-fold desc="Properties">
    /**
     * 型号
     */
    private String model;
    /**
     * 型号名称
     */
    private String name;
    /**
     * 默认打印指令
     */
    private String command;

    /**
     * 构造函数
     *
     * @param model 型号（蓝牙名称（全））
     * @param name 型号名称 汉字
     * @param command 默认打印指令
     */
    BTModel(String model, String name, String command) {
        this.model = model;
        this.name = name;
        this.command = command;
    }
    //</editor-fold>

    //<editor-fold desc="获取设备型号">

    /**
     * 通过型号/蓝牙名称 获取设备信息
     *
     * @param info 型号
     * @return 匹配的型号，未匹配时默认 HM_A300，为空时返回 null
     */
    public static BTModel searchModel(String info) {
        if (TextUtils.isEmpty(info)) {
            return null;
        }
        // The exact match must stay ahead of the HM-A300 substring test, or the 12C4 model would
        // resolve to HM_A300.
        if(info.equals(BTModel.HM_A300_12C4.getModel())) {
            return BTModel.HM_A300_12C4;
        }
        if (info.contains(BTModel.HM_A300.getModel())) {
            return BTModel.HM_A300;
        }
        if(info.equals(BTModel.XT4131A.getModel())) {
            return BTModel.XT4131A;
        }

        // Only HM-A300 and JLP352 match as substrings; XT4131A must match exactly.
        if(info.contains(BTModel.JLP_352.getModel())) {
            return BTModel.JLP_352;
        }

        // Any non-empty unmatched name falls back to HM_A300; only null or empty returns null.
        return BTModel.HM_A300;
    }

    //</editor-fold>

    //<editor-fold desc="Getter">
    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getCommand() {
        return command;
    }
    //</editor-fold>

}
