/*
 * Request creating an interception tag from the name given to the constructor.
 */
package com.ixvoro.android.laiqu.model.request.customintercept;

public class AddInterceptTagReqModel {

    //拦截标签名称
    public String interceptName;


    public AddInterceptTagReqModel(String interceptName) {
        this.interceptName = interceptName;
    }
}
