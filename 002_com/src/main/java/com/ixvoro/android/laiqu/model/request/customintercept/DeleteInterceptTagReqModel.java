/*
 * Request deleting one interception tag by the id given to the constructor.
 */
package com.ixvoro.android.laiqu.model.request.customintercept;

public class DeleteInterceptTagReqModel {

    public  String interceptId;

    public DeleteInterceptTagReqModel(String interceptId) {
        this.interceptId = interceptId;
    }
}
