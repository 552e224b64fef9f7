/*
 * Lists the printable label templates, each with a key string and a Chinese description. Both
 * values are set in the constructor and exposed only through getters, and no lookup from a key
 * back to a constant is defined here.
 */
package com.ixvoro.android.bsprinter.common;

public enum BTTemplate {

    //100_76订单模板
    TEMPLATE_100_76("100_76","100_76订单模板"),
    //130_76百世模板
    TEMPLATE_130_76("130_76","130_76百世模板"),
    //130_76通用模板
    TEMPLATE_130_76_1("130_76_1","130_76通用模板"),
    //130_76底单模板
    TEMPLATE_130_76_BOTTOM("130_76_BOTTOM","130_76底单模板"),
    //160_76订单模板
    TEMPLATE_160_76("160_76","160_76订单模板"),
    //180_76订单模板
    TEMPLATE_180_76("180_76","180_76订单模板"),
    //100_76回单
    TEMPLATE_100_76_RECEIPT_01("100_76_RECEIPT_01","100_76回单");

    /**
     * Each key equals the constant name without its TEMPLATE_ prefix, for example
     * TEMPLATE_130_76_BOTTOM has the key "130_76_BOTTOM".
     */
    BTTemplate(String template, String desc) {
        this.template = template;
        this.desc = desc;
    }

    //<editor-fold desc="Field">
    //模板名称
    private String template;
    //模板描述
    private String desc;
    //</editor-fold>

    public String getTemplate() {
        return template;
    }

    public String getDesc() {
        return desc;
    }
}
