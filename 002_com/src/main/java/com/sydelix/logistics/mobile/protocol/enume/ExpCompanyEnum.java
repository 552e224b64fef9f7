/*
 * Lists the supported express carriers, each with a code, short name, full name and icon address.
 * The three static finders scan the constants in declaration order and match one field exactly.
 * They return the first hit, or null when the key is null or nothing matches.
 */
package com.sydelix.logistics.mobile.protocol.enume;

public enum ExpCompanyEnum {
    ZTO("ZTO","中通","中通快递","https://ss1.baidu.com/6ONXsjip0QIZ8tyhnq/it/u=880505626,1785031558&fm=58"),
    YTO("YTO","圆通","圆通快递","http://www.yto.net.cn/favicon.ico"),
    SF("SF","顺丰","顺丰快递","http://www.sf-express.com/.galleries/favicon.ico"),
    HTKY("HTKY","百世快递","百世快递","http://www.800best.com/favicon.ico"),
    EMS("EMS","EMS","中国邮政EMS","https://ss0.baidu.com/6ONWsjip0QIZ8tyhnq/it/u=177261420,1311372968&fm=58"),
    /**
     * EYB reuses the same icon address as EMS, so both carriers show one icon.
     */
    EYB("EYB","EYB","中国邮政经济快件","https://ss0.baidu.com/6ONWsjip0QIZ8tyhnq/it/u=177261420,1311372968&fm=58"),
    TTKDEX("TTKDEX","天天快递","天天快递","http://www.ttkdex.com/favorite/favicon.ico"),
    /**
     * Carriers without an icon hold an empty string rather than null, so getIconUrl never returns
     * null for a declared constant.
     */
    FAST("FAST","快捷","快捷快递",""),
    ZJS("ZJS","宅急送","宅急送快递",""),
    UC("UC","优速","优速快递",""),
    STO("STO","申通","申通快递",""),
    QFKD("QFKD","全峰","全峰快递",""),
    POSTB("POSTB","邮政小包","邮政小包",""),
    GTO("GTO","国通","国通快递",""),
    YUNDA("YUNDA","韵达","韵达快递",""),
    DBKD("DBKD","德邦","德邦快递",""),
    CAINIAO("CAINIAO","菜鸟","菜鸟快递","https://ss0.baidu.com/6ONWsjip0QIZ8tyhnq/it/u=434000220,1849426848&fm=58"),
    SENDER_COPY("SENDER_COPY","底单","底单",""),
    PDD("PDD","拼多多","拼多多",""),
    ;

    private String code;
    private String shortName;
    private String name;
    private String iconUrl;

    ExpCompanyEnum(String code, String shortName,String name,String iconUrl) {
        this.code = code;
        this.shortName = shortName;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * The null check sits inside the loop, so a null code scans every constant and ends with null
     * instead of throwing; the match is case-sensitive.
     */
    public static ExpCompanyEnum getEnum(String code) {
        for (ExpCompanyEnum e : ExpCompanyEnum.values()) {
            if(code!=null && e.getCode().equals(code)) {
                return e;
            }
        }
        return null;
    }


    /**
     * Every short name is unique today, so at most one constant can match; if a duplicate were
     * added, the one declared earlier would always win.
     */
    public static ExpCompanyEnum getEnumByShortName(String shortName) {
        for (ExpCompanyEnum e : ExpCompanyEnum.values()) {
            if(shortName!=null && e.getShortName().equals(shortName)) {
                return e;
            }
        }
        return null;
    }

    /**
     * For HTKY, the short name and the full name hold the same text, so that text matches through
     * this finder and through getEnumByShortName.
     */
    public static ExpCompanyEnum getEnumByName(String name) {
        for (ExpCompanyEnum e : ExpCompanyEnum.values()) {
            if(name!=null && e.getName().equals(name)) {
                return e;
            }
        }
        return null;
    }
}
