/*
 * Request wrapping a list of HomeFunction entries; the field is package-private, so outside code
 * reads it through getData.
 */
package com.ixvoro.android.laiqu.model.request;

import com.ixvoro.android.laiqu.base.greendao.entity.HomeFunction;

import java.util.List;

public class EditHomeFunctionReqModel {

    public EditHomeFunctionReqModel(List<HomeFunction> data) {
        this.data = data;
    }

    List<HomeFunction> data;

    public List<HomeFunction> getData() {
        return data;
    }
}
