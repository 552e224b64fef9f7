/*
 * Carries two price values and a list of AreaItem entries, and joins the provinces of those
 * entries into one display string.
 */
package com.sydelix.mobile.module.bean;

import java.util.List;

/**
 * 计价信息
 */
public class PriceInfoItem {

    private double firstWeightPrice;
    private double additionalWeightPrice;
    private List<AreaItem> areas;

    public double getFirstWeightPrice() {
        return firstWeightPrice;
    }

    public void setFirstWeightPrice(double firstWeightPrice) {
        this.firstWeightPrice = firstWeightPrice;
    }

    public double getAdditionalWeightPrice() {
        return additionalWeightPrice;
    }

    public void setAdditionalWeightPrice(double additionalWeightPrice) {
        this.additionalWeightPrice = additionalWeightPrice;
    }

    public List<AreaItem> getAreas() {
        return areas;
    }

    public void setAreas(List<AreaItem> areas) {
        this.areas = areas;
    }

    /**
     * 获取地区名字字符串
     */
    public String getAreasNameStr(){
        // Each province name is followed by 、 and the last separator is then cut off: areas A and
        // B give "A、B、", which is returned as "A、B". A null or empty list leaves the buffer empty
        // and returns an empty string.
        StringBuffer buffer = new StringBuffer();
        if(areas != null){
            for(AreaItem item : areas){
                buffer.append(item.getArea().getProvinceName()).append("、");
            }
        }
        String result = buffer.toString();
        if(result.length() > 0){
            result = result.substring(0,result.length()-1);
        }
        return result;
    }
}
