/*
 * Status lookup result for one bill, with result code and description, express info, receiver and
 * two display flags. doProblem and agencySign stay true when the response omits them, and
 * expressCode reads the expressCompanyCode key.
 */
package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BillStatusResModel{

    public int resultCode; //返回状态码：0-普通提示（查询不存在，只提示），1-异常提示

    //返回结果中有 智能提示的时候会把智能提示整理解析到这个
    public String resultDesc;

    //打包单号
    public String billCode;

    //物流厂家编码
    @JsonProperty(value = "expressCompanyCode")
    public String expressCode;

    //物流厂家名称
    public String expressName;


    //代理点任务标签，true显示，false不显示
    public boolean doProblem = true;

    //代理点的回执标签，true显示，false不显示
    public boolean agencySign = true;

    public String receiverName;
    public String receiverPhone;

}
