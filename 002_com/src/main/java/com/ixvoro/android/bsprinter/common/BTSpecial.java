/*
 * Maps the numeric ids 1 to 6 of special waybill markings to the Chinese label printed for each.
 * getName(int) finds a label by searching the constants.
 */
package com.ixvoro.android.bsprinter.common;

/**
 * <p>
 * 打印信件字段枚举 : 代收货款  货到付款  保价  国际件  回  返
 */

public enum BTSpecial {

    BT_SPECIAL_DSHK(1,"代收货款"),
    BT_SPECIAL_HDFK(2,"货到付款"),
    BT_SPECIAL_BJ(3,"保价"),
    BT_SPECIAL_GJJ(4,"国际件"),
    BT_SPECIAL_HD(5,"回"),
    BT_SPECIAL_FD(6,"返");


    BTSpecial(int id,String name) {
        this.id = id;
        this.name = name;
    }

    //<editor-fold desc="Field">
    //字段id
    private int id;
    //字符串
    private String name;
    //</editor-fold>

    //<editor-fold desc="Method">
    public static String getName(int id){
        // Linear scan in declaration order, and the first constant whose id matches wins, so an id
        // such as 0 or 7 matches nothing.
        for(BTSpecial tmp : BTSpecial.values()){
            if(id == tmp.id){
                return tmp.getName();
            }
        }
        // An unknown id returns an empty string, not null.
        return "";
    }
    //</editor-fold>

    //<editor-fold desc="Getter">
    public int getId() {
        return id;
    }

    /**
     * These setters change the shared enum constant itself, so every user and later getName(int)
     * lookups see the new value.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    //</editor-fold>

}
